/*
 * Draws one top-up choice as a card showing the coin amount and its price in RMB. A border marks
 * whether the item is the chosen one, using its weight and colour. The choice is read from the
 * item's isOpt flag on each bind, so moving the highlight needs that flag changed and the rows
 * rebound.
 */
package com.wb.wobang.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.CoinInfoBean, BaseViewHolder> {
    public RechargeAdapter(@Nullable List<RechargeBean.CoinInfoBean> data) {
        super(R.layout.adapter_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.CoinInfoBean item) {
        helper.setText(R.id.tv_item_jinbi,item.getClive_coin_wb_coin())
                .setText(R.id.tv_item_money,"￥" +item.getClive_coin_RMB());
        LinearLayout linearLayout=helper.getView(R.id.ll_item);

        // A selected item gets a 2dp main-colour stroke; any other gets a 1dp grey one. Both use
        // 4dp corners. dp2px turns these sizes into pixels for the screen density, so 2dp becomes
        // 6px at density 3. A new drawable is built on every bind.
        if (item.isOpt()){
            Drawable drawable=new DrawableCreator.Builder()
                    .setStrokeWidth(SizeUtils.dp2px(2.f))
                    .setStrokeColor(ContextCompat.getColor(mContext,R.color.main_color))
                    .setCornersRadius(SizeUtils.dp2px(4.f))
                    .build();
            linearLayout.setBackground(drawable);
        }else {
            Drawable drawable=new DrawableCreator.Builder()
                    .setStrokeWidth(SizeUtils.dp2px(1.f))
                    .setStrokeColor(ContextCompat.getColor(mContext,R.color.black_89))
                    .setCornersRadius(SizeUtils.dp2px(4.f))
                    .build();
            linearLayout.setBackground(drawable);
        }

    }
}
