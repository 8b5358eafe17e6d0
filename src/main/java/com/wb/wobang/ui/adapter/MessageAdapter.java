/*
 * Shows each message's content and a formatted time, falling back to the raw time string when it
 * can't be parsed.
 */
package com.wb.wobang.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.Message;
import com.wb.wobang.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<Message.ListBean, BaseViewHolder> {
    /**
     * Pattern of the stored create time: year年month月day日 followed by 24-hour hours and minutes.
     * One instance is held per adapter and reused for every row.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public MessageAdapter(List<Message.ListBean> data) {
        super(R.layout.item_message_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message.ListBean item) {
        helper.setText(R.id.tv_message_content, item.getLive_unews_content());
        // The raw string is assigned first, so a ParseException leaves it as the displayed time. A
        // parsed Date goes through DateUtil.convertTime.
        String time = item.getLive_unews_create_time();
        try {
            time = DateUtil.convertTime(sdf.parse(item.getLive_unews_create_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_message_time, time);
    }
}
