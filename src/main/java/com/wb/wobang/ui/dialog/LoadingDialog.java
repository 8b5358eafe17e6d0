package com.wb.wobang.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.wb.wobang.R;

/**
 * Modal busy dialog shown while a request runs; dismiss is safe when it is not showing.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
