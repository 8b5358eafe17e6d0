/*
 * Colours each live-room comment by its numeric type and shows its content in tv_item_content.
 */
package com.wb.wobang.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.LiveCommentBean;

import java.util.List;

public class LiveCommentAdapter extends BaseQuickAdapter<LiveCommentBean, BaseViewHolder> {
    public LiveCommentAdapter(List<LiveCommentBean> data) {
        super(R.layout.adapter_live_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCommentBean item) {
        // Types 1, 2 and 3 map to #FCDC5C, #ffffff and #FC645C. Any other type sets no colour, so
        // the row keeps the colour its view already had.
        if (item.getType() == 1) {
            helper.setTextColor(R.id.tv_item_content, Color.parseColor("#FCDC5C"));
        } else if (item.getType() == 2) {
            helper.setTextColor(R.id.tv_item_content, Color.parseColor("#ffffff"));
        } else if (item.getType() == 3) {
            helper.setTextColor(R.id.tv_item_content, Color.parseColor("#FC645C"));
        }
        helper.setText(R.id.tv_item_content, item.getContent());
    }
}
