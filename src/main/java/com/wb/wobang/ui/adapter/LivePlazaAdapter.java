/*
 * Fills each live room card with its cover image, room name and coach name. It also fills a status
 * area whose content depends on whether the room status is "1".
 */
package com.wb.wobang.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.LivePlazaListBean;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.SystemUtil;

import java.util.List;

public class LivePlazaAdapter extends BaseQuickAdapter<LivePlazaListBean.ListBean, BaseViewHolder> {
    public LivePlazaAdapter(List<LivePlazaListBean.ListBean> data) {
        super(R.layout.adapter_live_plaza, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePlazaListBean.ListBean item) {
        //图片
        RoundedImageView riv_item_img = helper.getView(R.id.riv_item_img);
        // An empty or null image URL shows the bundled live_empty_img directly, skipping the image
        // loader and its default_img placeholder.
        if(TextUtils.isEmpty(item.getClive_room_img())){
            riv_item_img.setImageResource(R.mipmap.live_empty_img);
        }else{
            GlideAppUtil.loadImage(mContext, item.getClive_room_img(), R.mipmap.default_img, riv_item_img);
        }
        //直播间相关信息
        TextView tv_item_btm_right = helper.getView(R.id.tv_item_btm_right);
        // Status "1" shows the visitor count with the live_person icon and makes tv_live_state
        // visible. Any other status hides tv_live_state and shows 未开播 instead of a count.
        if(item.getClive_room_status().equals("1")){
            SystemUtil.setTextViewLeftDrawable(tv_item_btm_right,R.mipmap.live_person);
            // Appending "" makes the count a String, so if it is a number, setText shows it as
            // text rather than reading it as a resource id.
            tv_item_btm_right.setText( item.getClive_room_visitor_num()+"");
            helper.setGone(R.id.tv_live_state,true);

        }else{
            helper.setGone(R.id.tv_live_state,false);
            tv_item_btm_right.setText("未开播");
        }
        //房间名称，教练名称
        helper.setText(R.id.tv_item_room_name, item.getClive_room_name())
                .setText(R.id.tv_item_name, item.getCoach_name());

    }
}
