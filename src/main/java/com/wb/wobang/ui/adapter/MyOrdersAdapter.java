/*
 * Fills each row of an order list: course name, coach, duration and cover image first, then the
 * buttons, labels and icons that depend on the order's state. convert first resets every part that
 * a branch may change, because a recycled row still shows the previous order's look. It then
 * branches on the order status string, and for status "2" also on a second code. The five buttons
 * are not handled here; they are only registered as child clicks for the list's owner.
 */
package com.wb.wobang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.SystemUtil;

import java.util.List;

/**
 * Binds one order row. The status code picks which of the five action buttons show and what the
 * time and status labels read. Codes other than "1" to "7" change none of the buttons or the
 * status text, and leave the time line empty.
 */
public class MyOrdersAdapter extends BaseQuickAdapter<MyOrdersBean.ListBean, BaseViewHolder> {
    /**
     * Every row uses adapter_my_orders. A null data list is allowed, and the base adapter then
     * starts with an empty list.
     */
    public MyOrdersAdapter(@Nullable List<MyOrdersBean.ListBean> data) {
        super(R.layout.adapter_my_orders, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersBean.ListBean item) {
        // The duration goes into tv_2 with an "m" suffix, so 45 shows "45m". Status "3" later
        // overwrites this same view.
        helper.setText(R.id.tv_title, item.getClive_course_name())
                .setText(R.id.tv_1, item.getCoach_name())
                .setText(R.id.tv_2, item.getClive_course_time() + "m");
        RoundedImageView view=helper.getView(R.id.riv_img);
        GlideAppUtil.loadImage(mContext,item.getList_img(),R.mipmap.default_head,view);
        // tv_time_info is the same view, tv_2, that holds the duration text set above.
        TextView tv_time_info=helper.getView(R.id.tv_2);
        TextView tv_time=helper.getView(R.id.tv_3);
        TextView tv_status=helper.getView(R.id.tv_4);

        TextView tv_op1=helper.getView(R.id.tv_btn_1);
        TextView tv_op2=helper.getView(R.id.tv_btn_2);
        TextView tv_op3=helper.getView(R.id.tv_btn_3);
        TextView tv_op4=helper.getView(R.id.tv_btn_4);
        TextView tv_op5=helper.getView(R.id.tv_btn_5);

        // All five ids are registered on every bind, whatever their visibility. The owner's
        // child-click listener therefore gets taps from any shown button and must tell them apart
        // by view id.
        helper.addOnClickListener(R.id.tv_btn_1)
                .addOnClickListener(R.id.tv_btn_2)
                .addOnClickListener(R.id.tv_btn_3)
                .addOnClickListener(R.id.tv_btn_4)
                .addOnClickListener(R.id.tv_btn_5);

        // Statuses "4", "6" and "7" hide the whole button bar with setGone(..., false). Without
        // this reset, a recycled row would keep the bar hidden for an order that needs buttons.
        helper.setVisible(R.id.ll_item_btn,true);
        // The time line and the status colour start plain, as some branches below leave them.
        tv_time.setText("");
        SystemUtil.setTextViewLeftDrawable(tv_time,0);
        tv_time.setTextColor(helper.itemView.getResources().getColor(R.color.black_3b));
        helper.setTextColor(R.id.tv_4,helper.itemView.getResources().getColor(R.color.black_3b));

        // The status string is called on directly, so it must not be null. Status "1" leaves only
        // button 3 in use. Buttons 1 and 2 are INVISIBLE and keep their space, while 4 and 5 are
        // GONE and take none.
        if (item.getClive_order_status().equals("1")){
            tv_op1.setVisibility(View.INVISIBLE);
            tv_op2.setVisibility(View.INVISIBLE);
            tv_op3.setVisibility(View.VISIBLE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            tv_status.setText("未付款");
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_wfk);
            helper.setTextColor(R.id.tv_4,helper.itemView.getResources().getColor(R.color.main_color));
            helper.addOnClickListener(R.id.tv_btn_3);
        }else if (item.getClive_order_status().equals("2")){
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_yfk);
            tv_op1.setVisibility(View.VISIBLE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.GONE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            // This text is only a default. Sub-codes "0", "1" and "3" replace it below, so it
            // stays only for sub-code "2" or for a code not listed.
            if (StringUtils.isEmpty(item.getClive_order_class_time())){
                tv_time.setText("设置时间");
            }else {
                tv_time.setText(item.getClive_order_class_time());
            }

            // The second code is compared with "0".equals, so a null value matches no branch.
            // Codes "0", "1" and "3" show buttons 2 and 4 next to button 1, and give the time line
            // the main colour and a calendar icon. Code "0" shows a placeholder instead of the
            // time.
            if ("0".equals(item.getClive_user_is_call_coach())){

                tv_op2.setVisibility(View.VISIBLE);
                tv_op4.setVisibility(View.VISIBLE);
                SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili_opt);
                tv_time.setTextColor(helper.itemView.getResources().getColor(R.color.main_color));
                tv_time.setText("待设置");
                tv_status.setText("待上课");

            }else if ("1".equals(item.getClive_user_is_call_coach())){

                tv_op2.setVisibility(View.VISIBLE);
                tv_op4.setVisibility(View.VISIBLE);
                SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili_opt);
                tv_time.setTextColor(helper.itemView.getResources().getColor(R.color.main_color));
                tv_time.setText(item.getClive_order_class_time());
                tv_status.setText("待确认上课时间");

            }else if ("2".equals(item.getClive_user_is_call_coach())){

                // Sub-code "2" shows buttons 1 and 5. Button 3 is INVISIBLE rather than GONE, so
                // it still takes space in the bar.
                tv_op5.setVisibility(View.VISIBLE);
                tv_op3.setVisibility(View.INVISIBLE);
                tv_status.setText("待上课");

            }else if ("3".equals(item.getClive_user_is_call_coach())){

                tv_op2.setVisibility(View.VISIBLE);
                tv_op4.setVisibility(View.VISIBLE);
                SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili_opt);
                tv_time.setTextColor(helper.itemView.getResources().getColor(R.color.main_color));
                tv_status.setText("时间被拒绝");
                tv_time.setText(item.getClive_order_class_time());

            }

        }else if (item.getClive_order_status().equals("3")){

            // Status "3" swaps the duration in tv_2 for the remaining time, so a surplus of 30
            // shows the label followed by "30m". The next bind of this row rewrites tv_2 at the
            // top of convert.
            tv_time_info.setText("剩余时间：" +item.getSurplus_time()+"m");
            SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili);
            tv_time.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_person);
            tv_status.setText("上课中");
            tv_op1.setVisibility(View.VISIBLE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.INVISIBLE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.VISIBLE);
        }else if (item.getClive_order_status().equals("4")){
            // Statuses "4" through "7" hide all five buttons. "4", "6" and "7" also hide the bar
            // itself, while "5" leaves the empty bar visible.
            tv_op1.setVisibility(View.GONE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.GONE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili);
            tv_time.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_person_ok);
            helper.setGone(R.id.ll_item_btn,false);
            tv_status.setText("已完成");
        }else if (item.getClive_order_status().equals("5")){
            tv_op1.setVisibility(View.GONE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.GONE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili);
            tv_time.setText(item.getClive_order_class_time());
            tv_status.setText("退款中");
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_person);
        }else if (item.getClive_order_status().equals("6")){
            tv_op1.setVisibility(View.GONE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.GONE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili);
            tv_time.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_person);
            tv_status.setText("已失效");
            helper.setGone(R.id.ll_item_btn,false);
        }else if (item.getClive_order_status().equals("7")){
            tv_op1.setVisibility(View.GONE);
            tv_op2.setVisibility(View.GONE);
            tv_op3.setVisibility(View.GONE);
            tv_op4.setVisibility(View.GONE);
            tv_op5.setVisibility(View.GONE);
            SystemUtil.setTextViewLeftDrawable(tv_time,R.mipmap.orders_rili);
            tv_time.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_status,R.mipmap.orders_person);
            tv_status.setText("已退款");
            helper.setGone(R.id.ll_item_btn,false);
        }



    }
}
