/*
 * Supplies the base activity with the activity_live_coach_detail_order layout and adds no setup of
 * its own.
 */
package com.wb.wobang.ui.activity;

import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;

public class LiveCoachDetailOrderActivity extends BaseActivtiy{

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_coach_detail_order;
    }
}
