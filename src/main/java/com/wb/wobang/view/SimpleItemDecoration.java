package com.wb.wobang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A 1px line under every row but the last, inset by the left and right padding (in dp).
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private int mPaddingLeft;
    private int mPaddingRight;

    private SimpleItemDecoration() {
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    public static SimpleItemDecoration getInstance(Context context) {
        return new SimpleItemDecoration();
    }

    public void setPaddingLeft(int dp) {
        mPaddingLeft = SizeUtils.dp2px(dp);
    }

    public void setPaddingRight(int dp) {
        mPaddingRight = SizeUtils.dp2px(dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + 1, mPaint);
        }
    }
}
