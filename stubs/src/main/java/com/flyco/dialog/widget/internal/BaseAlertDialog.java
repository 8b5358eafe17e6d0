// Stand-in for FlycoDialog (com.flyco.dialog) BaseAlertDialog: title, content and up to three buttons built as real views.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Buttons are kept in slots 0 = left, 1 = right, 2 = middle. One text, colour or listener goes to the
 * middle button; two go to left and right; three to left, right and middle. A tapped button runs its
 * listener, or dismisses the dialog when it has none.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    private String mTitle = "温馨提示", mContent = "";
    private boolean mTitleShow = true;
    private int mBtnNum = 2, mContentGravity = Gravity.CENTER_VERTICAL;
    private float mCornerRadius = 3;
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private final int[] mBtnColors = {0xFF333333, 0xFF333333, 0xFF333333};
    private final OnBtnClickL[] mListeners = new OnBtnClickL[3];
    private final TextView[] mBtns = new TextView[3];
    private LinearLayout mRoot;
    private TextView mTvTitle, mTvContent;

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    private static int slot(int i, int count) {
        return count == 1 ? 2 : i;
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T isTitleShow(boolean show) {
        mTitleShow = show;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    /** Corner radius in dp. */
    public T cornerRadius(float radius) {
        mCornerRadius = radius;
        return self();
    }

    public T btnNum(int num) {
        mBtnNum = num;
        return self();
    }

    public T btnText(String... texts) {
        // More than three texts keep only the first three, and an empty call changes nothing here;
        // FlycoDialog throws IllegalStateException when the count is outside 1 to 3. The same
        // holds for btnTextColor and setOnBtnClickL.
        for (int i = 0; i < texts.length && i < 3; i++) mBtnTexts[slot(i, texts.length)] = texts[i];
        return self();
    }

    public T btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < 3; i++) mBtnColors[slot(i, colors.length)] = colors[i];
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < 3; i++) mListeners[slot(i, listeners.length)] = listeners[i];
    }

    private int dp(float v) {
        return (int) (v * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View onCreateView() {
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(18);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setPadding(dp(20), dp(15), dp(20), 0);
        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(15);
        mTvContent.setTextColor(0xFF383838);
        mTvContent.setPadding(dp(20), dp(15), dp(20), dp(15));
        mRoot.addView(mTvTitle);
        mRoot.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(mContext);
        for (int s : new int[]{0, 2, 1}) {
            // Buttons get no pressed-state colour here, whereas FlycoDialog gives them one through
            // btnPressColor.
            TextView b = new TextView(mContext);
            b.setGravity(Gravity.CENTER);
            b.setTextSize(15);
            b.setPadding(0, dp(12), 0, dp(12));
            b.setOnClickListener(v -> {
                if (mListeners[s] != null) mListeners[s].onBtnClick();
                else dismiss();
            });
            mBtns[s] = b;
            bar.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mRoot.addView(bar);
        return mRoot;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(mCornerRadius));
        mRoot.setBackground(bg);
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        for (int s = 0; s < 3; s++) {
            mBtns[s].setText(mBtnTexts[s]);
            mBtns[s].setTextColor(mBtnColors[s]);
            mBtns[s].setVisibility(s == 2 ? (mBtnNum != 2 ? View.VISIBLE : View.GONE) : (mBtnNum > 1 ? View.VISIBLE : View.GONE));
        }
    }
}
