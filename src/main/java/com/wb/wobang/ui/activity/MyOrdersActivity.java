/*
 * Shows a user's or a coach's orders as three swipeable pages under a sliding tab bar. setup
 * starts the activity with a type extra. initView reads that type, picks the matching three tab
 * titles and builds one fragment per title, giving each its 1-based position. It then gives the
 * fragment list to the ViewPager and binds the tab bar to the pager. When the activity restarts,
 * it asks the fragment under the current tab to refresh.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.ui.adapter.MyFragmentPagerAdapter;
import com.wb.wobang.ui.fragment.MyOrdersFragment;
import com.wb.wobang.ui.fragment.OrderOfCoachFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivtiy {

    private static final String KEY_TYPE = "key_type";

    public static void setup(Context context, @TYPE int type) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    public static final int TYPE_COACH = 1;
    public static final int TYPE_USER = 2;

    /**
     * Source-retained int constraint that limits callers of setup to the two type constants.
     */
    @IntDef({TYPE_COACH, TYPE_USER})
    @Retention(RetentionPolicy.SOURCE)
    private @interface TYPE {

    }

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_info)
    TextView titleInfo;
    private int mType;

    /**
     * Filled in the same order as mCurrentGroups, so a tab index is also an index into this list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] mStrings = {"待上课", "待评价", "全部订单"};
    private String[] mCoachGroups = {"已确认时间", "未确认时间", "已完成"};
    private String[] mCurrentGroups;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("我的订单");
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which is not TYPE_COACH, so it falls into the user branch
        // below.
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        if (mType == TYPE_COACH) {
            mCurrentGroups = mCoachGroups;
            for (int i = 0; i < mCurrentGroups.length; i++) {
                // Titles map to 1, 2, 3 in order; for example 已完成 gets newInstance(3).
                mFragmentList.add(OrderOfCoachFragment.newInstance(i + 1));
            }
        } else {
            mCurrentGroups = mStrings;
            for (int i = 0; i < mCurrentGroups.length; i++) {
                mFragmentList.add(MyOrdersFragment.newInstance(i + 1));
            }
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // All pages keep their views, so a page made visible again always has its bound views.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        tablayout.setViewPager(viewPager, mCurrentGroups);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // getCurrentTab returns a position that matches the list index; only the visible page is
        // refreshed, using whichever of the two fragment types it is.
        if (mFragmentList.get(tablayout.getCurrentTab()) instanceof OrderOfCoachFragment) {
            ((OrderOfCoachFragment) mFragmentList.get(tablayout.getCurrentTab())).refreshData();
        } else if (mFragmentList.get(tablayout.getCurrentTab()) instanceof MyOrdersFragment) {
            ((MyOrdersFragment) mFragmentList.get(tablayout.getCurrentTab())).refreshData();
        }


    }
}
