// Stand-in for FlycoDialog (com.flyco.dialog) BasePopup: an undimmed BaseDialog placed below (or above) an anchor view.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private final View mPopupView;
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;

    public BasePopup(Context context) {
        super(context);
        dimEnabled(false);
        // As in the library, the popup view exists right after construction (before any show).
        mPopupView = onCreatePopupView();
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return mPopupView;
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    /** Gravity.BOTTOM shows the popup below the anchor, Gravity.TOP above it. */
    public T gravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView == null) return;
        int[] loc = new int[2];
        mAnchorView.getLocationOnScreen(loc);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        boolean above = mGravity == Gravity.TOP;
        lp.gravity = (above ? Gravity.BOTTOM : Gravity.TOP) | Gravity.START;
        lp.x = 0;
        lp.y = above ? mContext.getResources().getDisplayMetrics().heightPixels - loc[1] : loc[1] + mAnchorView.getHeight();
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        getWindow().setAttributes(lp);
    }
}
