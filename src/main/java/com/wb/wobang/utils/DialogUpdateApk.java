/*
 * A dialog that cannot be cancelled and shows download progress as a percentage in one TextView.
 */
package com.wb.wobang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wb.wobang.R;

public class DialogUpdateApk extends BaseDialog<DialogUpdateApk> {

    @BindView(R.id.tv_dialog_pro)
    TextView tvDialogPro;

    public DialogUpdateApk(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_apk, null);
        // Binding here fills tvDialogPro, so setProgress works only after the view has been
        // created.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Neither back nor a touch outside closes the dialog, so the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    public void setProgress(int progress) {
        // For example, 42 is shown as "42 %"; the value is displayed as given.
        tvDialogPro.setText(progress+" %");
    }
}
