// Stand-in for FlycoDialog (com.flyco.dialog) ActionSheetDialog: a bottom sheet with a title, a list of items and a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private String mTitle = "提示";
    private boolean mTitleShow = true;
    private OnOperItemClickL mListener;
    private TextView mTvTitle;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        mItems = items;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    /** Tapping item i calls the listener with position i; without a listener the sheet just closes. */
    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, 30, 0, 30);
        mTvTitle.setTextColor(0xFF8F8F8F);
        ListView list = new ListView(mContext);
        // Rows use the platform's simple_list_item_1 layout instead of the library's own styled
        // item rows.
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItems));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onOperItemClick(parent, view, position, id);
            else dismiss();
        });
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 40, 0, 40);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(mTvTitle);
        root.addView(list);
        root.addView(cancel);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
    }
}
