// Stand-in for FlycoDialog (com.flyco.dialog) BaseDialog: a Dialog whose content is the subclass's onCreateView().
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private float mWidthScale = 1f, mHeightScale;
    private boolean mDim = true;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    /** Builds the content; called once, on the first show. */
    public abstract View onCreateView();

    /** Called on every show, after onCreateView. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart with no show or dismiss animation, whereas FlycoDialog plays the
        // animations set through showAnim and dismissAnim, which this stub lacks.
        setUiBeforShow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        Window w = getWindow();
        w.setLayout((int) (dm.widthPixels * mWidthScale),
                mHeightScale > 0 ? (int) (dm.heightPixels * mHeightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mDim) w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public T dimEnabled(boolean dim) {
        mDim = dim;
        return self();
    }

    public T widthScale(float scale) {
        mWidthScale = scale;
        return self();
    }

    public T heightScale(float scale) {
        mHeightScale = scale;
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
