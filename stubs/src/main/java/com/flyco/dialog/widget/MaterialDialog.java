// Stand-in for FlycoDialog (com.flyco.dialog) MaterialDialog: the same alert as NormalDialog, with square corners.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
        cornerRadius(0);
    }
}
