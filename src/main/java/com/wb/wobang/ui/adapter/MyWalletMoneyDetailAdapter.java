/*
 * Shows one wallet entry with its origin text, its creation time and a signed amount in yuan.
 */
package com.wb.wobang.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.MyWalletMoneyDetailBean;

import java.util.List;

public class MyWalletMoneyDetailAdapter extends BaseQuickAdapter<MyWalletMoneyDetailBean.ListBean, BaseViewHolder> {
    public MyWalletMoneyDetailAdapter(@Nullable List<MyWalletMoneyDetailBean.ListBean> data) {
        super(R.layout.adapter_my_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletMoneyDetailBean.ListBean item) {
        helper.setText(R.id.tv_item_name,item.getOrigin_info())
                .setText(R.id.tv_item_time,item.getCreate_time());
        // Change type "1" is shown as income with a plus. Any other value gets a minus, so amount
        // 20 with type "2" reads "-20元". The amount is appended as given, with no formatting.
        if (item.getChange_type().equals("1")){
            helper.setText(R.id.tv_item_money,"+"+item.getAmount() + "元");
        }else {
            helper.setText(R.id.tv_item_money,"-"+item.getAmount() + "元");
        }

    }
}
