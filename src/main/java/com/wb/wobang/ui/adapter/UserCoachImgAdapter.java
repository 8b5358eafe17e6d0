/*
 * Shows each coach image in a rounded view loaded through GlideAppUtil, with a delete icon on
 * every tile.
 */
package com.wb.wobang.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CoachDetailImgBean;
import com.wb.wobang.utils.GlideAppUtil;

import java.util.List;

public class UserCoachImgAdapter extends BaseQuickAdapter<CoachDetailImgBean, BaseViewHolder> {
    public UserCoachImgAdapter(@Nullable List<CoachDetailImgBean> data) {
        super(R.layout.adapter_user_coach_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachDetailImgBean item) {
        RoundedImageView roundedImageView=helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImage(mContext,item.getImg(),R.mipmap.default_img,roundedImageView);
        // This only registers the icon for child clicks. Removing the image is left to the
        // adapter's child-click listener, which receives the row position.
        helper.addOnClickListener(R.id.iv_item_del);
    }
}
