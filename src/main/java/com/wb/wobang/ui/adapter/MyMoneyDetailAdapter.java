/*
 * Lists account records: each row shows the record's origin info, its creation time and its amount
 * in 元, with a sign taken from its change type.
 */
package com.wb.wobang.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.MyXfRecordBean;

import java.util.List;

public class MyMoneyDetailAdapter extends BaseQuickAdapter<MyXfRecordBean.ListBean, BaseViewHolder> {
    public MyMoneyDetailAdapter(List<MyXfRecordBean.ListBean> data) {
        super(R.layout.adapter_my_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyXfRecordBean.ListBean item) {
        helper.setText(R.id.tv_item_name, item.getOrigin_info())
                .setText(R.id.tv_item_time, item.getCreate_time());
        // Change type "1" prefixes "+" and any other value "-"; e.g. an amount of 20 shows "+20元"
        // or "-20元".
        if (item.getChange_type().equals("1")) {
            helper.setText(R.id.tv_item_money, "+" + item.getAmount() + "元");
        } else {
            helper.setText(R.id.tv_item_money, "-" + item.getAmount() + "元");
        }
    }
}
