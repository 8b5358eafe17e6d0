// Stand-in for FlycoTabLayout (com.flyco.tablayout) SlidingTabLayout: one clickable tab per title, kept in step with a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A tab tap selects its page; the selected tab follows the pager. Titles must match the page count. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp.getAdapter() == null || titles == null || titles.length != vp.getAdapter().getCount())
            throw new IllegalStateException("Titles length must be the same as the page count !");
        mViewPager = vp;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        onPageSelected(vp.getCurrentItem());
    }

    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            // The colours are fixed here, whereas FlycoTabLayout takes them from its selected and
            // unselected text colour attributes.
            tab.setTextColor(i == position ? 0xFF333333 : 0xFF999999);
        }
    }

    /**
     * This is empty, so no indicator is drawn, whereas FlycoTabLayout slides its indicator along
     * as the page is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
