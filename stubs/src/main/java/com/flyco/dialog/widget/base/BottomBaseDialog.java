// Stand-in for FlycoDialog (com.flyco.dialog) BottomBaseDialog: a full-width BaseDialog at the bottom of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /** The animated view of the real library is not used: the sheet appears without animation. */
    public BottomBaseDialog(Context context, View animateView) {
        this(context);
    }
}
