/*
 * Asks for a line of text and hands it to a DialogListener. Confirming with empty input shows a
 * toast and keeps the dialog open; otherwise the text is passed on and the dialog closes, and
 * cancel just closes it.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;

public class ChaoGuanDialog extends BaseDialog<ChaoGuanDialog> {

    @BindView(R.id.et_content)
    BLEditText etContent;

    /**
     * This field is public and is also set through setPopupCommentListener; while it is null,
     * confirmed text goes nowhere.
     */
    public DialogListener mDialogListener;

    public ChaoGuanDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_chaoguan, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            //确定
            case R.id.tv_ok:
                // Only an empty string is rejected; input made only of spaces is passed on
                // unchanged.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    ToastUtils.showShort("内容不能为空");
                    // Returning skips dismiss, so the user can keep typing.
                    return;
                }

                if (mDialogListener != null) {
                    mDialogListener.setOnClick(etContent.getText().toString());
                }
                dismiss();
                break;
        }
    }


    public void setPopupCommentListener(DialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }

    public interface DialogListener {
        void setOnClick(String content);
    }
}
