/*
 * Shows a bottom dialog from the dialog_rtc layout with two text views. A tap on tv_dialog1
 * dismisses the dialog, and a long press on tv_dialog2 calls the OnLongClickListener, if one is
 * set. The long-press handler is attached in setUiBeforShow, after onCreateView has bound
 * tvDialog2.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.wb.wobang.R;

public class RTCDialog extends BottomBaseDialog<RTCDialog> {

    @BindView(R.id.tv_dialog2)
    TextView tvDialog2;
    private OnLongClickListener onLongClickListener;

    /**
     * This variant passes animateView on to the base dialog; the other constructor uses the base
     * defaults.
     */
    public RTCDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public RTCDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rtc, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvDialog2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null){
                    onLongClickListener.onLongClick();
                }
                // Returning false leaves the long press unconsumed, so Android may also treat the
                // press as an ordinary click when it is released.
                return false;
            }
        });
    }

    @OnClick(R.id.tv_dialog1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog1:
                dismiss();
                break;
        }
    }


    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClick();
    }
}
