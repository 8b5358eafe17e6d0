/*
 * Binds coach course cards: each CoachListBean.ListBean supplies the image, course name, coach
 * name, minutes, level, rating and price for an adapter_live_coach row. The image height
 * alternates with position.
 */
package com.wb.wobang.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.utils.GlideAppUtil;

import java.util.List;

public class LiveCoachAdapter extends BaseQuickAdapter<CoachListBean.ListBean, BaseViewHolder> {
    /**
     * Level labels are indexed by fit_people minus one, so the item's value must be "1" to "4";
     * e.g. "3" picks index 2.
     */
    private String[] mStrings = {"入门", "初级", "中级", "高级"};

    public LiveCoachAdapter(List<CoachListBean.ListBean> data) {
        super(R.layout.adapter_live_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachListBean.ListBean item) {
        RoundedImageView riv_item_img = helper.getView(R.id.riv_item_img);
        // Even positions get a 160dp image and odd ones 175dp, so neighbouring cards differ in
        // height. E.g. position 4 gives 160dp and position 5 gives 175dp. New LinearLayout params
        // are built on each bind.
        if (helper.getAdapterPosition() % 2 == 0) {
            riv_item_img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(160)));
        } else {
            riv_item_img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(175)));
        }

        GlideAppUtil.loadImage(mContext, item.getHead_img(), R.mipmap.default_img, riv_item_img);
        // Rating and price get a suffix and a prefix, e.g. a rate of 98 and a price of 50 show
        // "98%好评" and "￥50".
        helper.setText(R.id.tv_item_kc, item.getClive_course_name())
                .setText(R.id.tv_item_name, item.getCoach_name())
                .setText(R.id.tv_item_time, item.getClive_course_time() + "分钟")
                .setText(R.id.tv_item_level, mStrings[Integer.parseInt(item.getClive_course_fit_people()) - 1])
                .setText(R.id.tv_item_good, item.getClive_course_favorable_rate() + "%好评")
                .setText(R.id.tv_item_price, "￥" + item.getClive_course_price());
    }
}
