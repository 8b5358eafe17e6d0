// Stand-in for FlycoDialog (com.flyco.dialog) NormalDialog: an alert with title, content and buttons (see BaseAlertDialog).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }
}
