/*
 * Shows a popup as wide as the screen that lists sort options as tappable text rows, one for each
 * CoachSortBean in the list given at construction. onCreatePopupView inflates the layout and binds
 * llSort. setUiBeforShow then widens llSort and rebuilds its rows, and this order matters because
 * llSort is null until binding has run. A tap passes the chosen bean's id to the PopupListener set
 * through setPopupCommentListener, if there is one, and then dismisses the popup.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CoachSortBean;

import java.util.List;

public class CoachSortPopup extends BasePopup<CoachSortPopup> {
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * The list is stored as the passed reference, so any change to its beans' opt flags made
     * before initView runs shows up in the row colours.
     */
    private List<CoachSortBean> mList;
    public CoachSortPopup(Context context, List<CoachSortBean> list) {
        super(context);
        this.mList = list;
    }
    @Override
    public View onCreatePopupView() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_coach_sort, null);
        ButterKnife.bind(this,popupView);
        return popupView;
    }
    @Override
    public void setUiBeforShow() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT is overwritten with the absolute screen width in pixels, so the container
        // is sized to the full screen rather than to its parent.
        params.width = ScreenUtils.getScreenWidth();
        llSort.setLayoutParams(params);
        initView();
    }
    private void initView() {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // set.
        llSort.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(mList.get(i).getName());
            textView.setTextSize(15);
            textView.setPadding(SizeUtils.dp2px(40), SizeUtils.dp2px(10),SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            // The bean flagged opt is drawn in main_color as the current choice; every other row
            // uses black_3b.
            if (mList.get(i).isOpt()) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
            }
            // The loop index is copied into an effectively final local so the anonymous listener
            // can capture it, so each row reports its own bean.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupListener != null){
                        mPopupListener.setOnClick(mList.get(finalI).getId());
                    }
                    // The popup closes after every tap, whether or not a listener is set.
                    dismiss();
                }
            });
            llSort.addView(textView);
        }
    }
    /**
     * Null until setPopupCommentListener is called; until then a tap only dismisses.
     */
    public PopupListener mPopupListener;
    public void setPopupCommentListener(PopupListener popupCommentListener) {
        this.mPopupListener = popupCommentListener;
    }
    public interface PopupListener{
        void setOnClick(String filter_id);
    }
}
