/*
 * Fills one row of the coach order list for each MyOrdersBean.ListBean. The item's order status
 * string decides which of four action buttons show and what the two info lines, tv_3 and tv_4,
 * hold. The title, user nickname and course minutes are set the same way for every row. Statuses
 * "1" to "6" each have a branch, and any other value hides all buttons and the button bar. Taps on
 * the four buttons are registered as child clicks, so they reach the adapter's item-child-click
 * listener along with the row position.
 */
package com.wb.wobang.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.SystemUtil;

import java.util.List;

public class CoachOrdersAdapter extends BaseQuickAdapter<MyOrdersBean.ListBean, BaseViewHolder> {
    public CoachOrdersAdapter(List<MyOrdersBean.ListBean> data) {
        // Rows inflate adapter_coach_orders, and the list passed in becomes the adapter's data.
        super(R.layout.adapter_coach_orders, data);
    }

    /**
     * Rows are recycled, so each visibility that some branch changes is reset at the top or set
     * again in every branch, and so are the texts and icons of the two info lines.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrdersBean.ListBean item) {
        // tv_2 starts as the course minutes with an "m" suffix, e.g. 30 gives "30m"; status "3"
        // overwrites it later with the remaining time.
        helper.setText(R.id.tv_title, item.getClive_course_name())
                .setText(R.id.tv_1, item.getUser_nickname())
                .setText(R.id.tv_2, item.getClive_course_time() + "m");
        //头像
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        GlideAppUtil.loadImage(mContext, item.getList_img(), R.mipmap.default_head, riv_img);
        //附加信息
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_3);
        TextView tv_4 = helper.getView(R.id.tv_4);
        TextView tv_btn_1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);
        TextView tv_btn_3 = helper.getView(R.id.tv_btn_3);
        TextView tv_btn_4 = helper.getView(R.id.tv_btn_4);

        // The bar is shown here because statuses "4", "5", "6" and unknown values hide it with
        // setGone. A recycled row would otherwise keep it hidden.
        helper.setVisible(R.id.ll_item_btn, true);
        tv_3.setVisibility(View.VISIBLE);
        tv_4.setVisibility(View.VISIBLE);
        // Both info lines are blanked, with 0 given as their left drawable. Branches that leave
        // them alone, such as status "5", then show nothing from an earlier item.
        tv_3.setText("");
        tv_4.setText("");
        SystemUtil.setTextViewLeftDrawable(tv_3, 0);
        SystemUtil.setTextViewLeftDrawable(tv_4, 0);
        // Registering all four button ids up front makes a tap on any visible button report as a
        // child click, whatever the status.
        helper.addOnClickListener(R.id.tv_btn_1);
        helper.addOnClickListener(R.id.tv_btn_2);
        helper.addOnClickListener(R.id.tv_btn_3);
        helper.addOnClickListener(R.id.tv_btn_4);
        // Status "1" shows buttons 1 to 3 and removes button 4 from the layout; the info lines
        // stay blank.
        if (item.getClive_order_status().equals("1")) {
            tv_btn_1.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_3.setVisibility(View.VISIBLE);
            tv_btn_4.setVisibility(View.GONE);
        } else if (item.getClive_order_status().equals("2")) {
            helper.addOnClickListener(R.id.tv_btn_2);
            helper.addOnClickListener(R.id.tv_btn_1);
            helper.addOnClickListener(R.id.tv_btn_3);
            // Within status "2", the call-coach flag picks the button set. INVISIBLE keeps a
            // button's space, while GONE drops it. E.g. flag "2" shows buttons 1 and 4, with 3
            // still holding its slot and 2 gone. Flags "1" to "3" put the class time on tv_3, and
            // flag "0" leaves it blank.
            if ("0".equals(item.getClive_user_is_call_coach())) {
                tv_btn_1.setVisibility(View.VISIBLE);
                tv_btn_2.setVisibility(View.GONE);
                tv_btn_3.setVisibility(View.INVISIBLE);
                tv_btn_4.setVisibility(View.INVISIBLE);
                tv_3.setText("");
            } else if ("1".equals(item.getClive_user_is_call_coach())) {
                tv_btn_1.setVisibility(View.VISIBLE);
                tv_btn_2.setVisibility(View.VISIBLE);
                tv_btn_3.setVisibility(View.VISIBLE);
                tv_btn_4.setVisibility(View.GONE);
                tv_3.setText(item.getClive_order_class_time());
            } else if ("2".equals(item.getClive_user_is_call_coach())) {
                tv_btn_1.setVisibility(View.VISIBLE);
                tv_btn_2.setVisibility(View.GONE);
                tv_btn_3.setVisibility(View.INVISIBLE);
                tv_btn_4.setVisibility(View.VISIBLE);
                tv_3.setText(item.getClive_order_class_time());
            } else if ("3".equals(item.getClive_user_is_call_coach())) {
                tv_btn_1.setVisibility(View.VISIBLE);
                tv_btn_2.setVisibility(View.INVISIBLE);
                tv_btn_3.setVisibility(View.INVISIBLE);
                tv_btn_4.setVisibility(View.GONE);
                tv_3.setText(item.getClive_order_class_time());
            }

            // When no class time is set, tv_3 shows the orders_rili icon with no text; when a time
            // exists, tv_3 gets no icon.
            if (TextUtils.isEmpty(item.getClive_order_class_time())) {
                SystemUtil.setTextViewLeftDrawable(tv_3, R.mipmap.orders_rili);
                tv_3.setText("");
            }

            // Every status "2" row shows the orders_xin icon and the text 无 on tv_4, whatever the
            // call-coach flag.
            SystemUtil.setTextViewLeftDrawable(tv_4, R.mipmap.orders_xin);
            tv_4.setText("无");
        } else if (item.getClive_order_status().equals("3")) {//上课中
            // Status "3" replaces the minutes text with the remaining time, e.g. a surplus of 12
            // gives 剩余时间：12m.
            tv_2.setText("剩余时间：" + item.getSurplus_time() + "m");
            SystemUtil.setTextViewLeftDrawable(tv_3, R.mipmap.orders_rili);
            tv_3.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_4, R.mipmap.orders_person);
            tv_4.setText("上课中");

            tv_btn_1.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.GONE);
            tv_btn_3.setVisibility(View.INVISIBLE);
            tv_btn_4.setVisibility(View.VISIBLE);
        } else if (item.getClive_order_status().equals("4")) {//已完成
            // Statuses "4" and "6" hide all buttons and the bar. They still show the class time on
            // tv_3 and a status label, with its own icon, on tv_4.
            tv_btn_1.setVisibility(View.GONE);
            tv_btn_2.setVisibility(View.GONE);
            tv_btn_3.setVisibility(View.GONE);
            tv_btn_4.setVisibility(View.GONE);

            SystemUtil.setTextViewLeftDrawable(tv_3, R.mipmap.orders_rili);
            tv_3.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_4, R.mipmap.orders_person_ok);
            tv_4.setText("已完成");
            // setGone with false sets the bar to GONE, so the row collapses instead of leaving
            // blank space.
            helper.setGone(R.id.ll_item_btn, false);

        } else if (item.getClive_order_status().equals("5")) {

            // Status "5" hides the buttons and bar and leaves both info lines empty, as reset at
            // the top.
            tv_btn_1.setVisibility(View.GONE);
            tv_btn_2.setVisibility(View.GONE);
            tv_btn_3.setVisibility(View.GONE);
            tv_btn_4.setVisibility(View.GONE);

            helper.setGone(R.id.ll_item_btn, false);
        } else if (item.getClive_order_status().equals("6")) {//已失效
            tv_btn_1.setVisibility(View.GONE);
            tv_btn_2.setVisibility(View.GONE);
            tv_btn_3.setVisibility(View.GONE);
            tv_btn_4.setVisibility(View.GONE);

            SystemUtil.setTextViewLeftDrawable(tv_3, R.mipmap.orders_rili);
            tv_3.setText(item.getClive_order_class_time());
            SystemUtil.setTextViewLeftDrawable(tv_4, R.mipmap.orders_person);
            tv_4.setText("已失效");
            helper.setGone(R.id.ll_item_btn, false);
        } else {
            // Any status outside "1" to "6" is treated the same as "5".
            tv_btn_1.setVisibility(View.GONE);
            tv_btn_2.setVisibility(View.GONE);
            tv_btn_3.setVisibility(View.GONE);
            tv_btn_4.setVisibility(View.GONE);

            helper.setGone(R.id.ll_item_btn, false);
        }
    }
}
