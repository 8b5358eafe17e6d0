/*
 * Renders the course category menu: each CourseType row shows its item name, on a #E5E5E5
 * background when the item reports itself selected and on white otherwise.
 */
package com.wb.wobang.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CourseType;

import java.util.List;

public class CourseTypeMenuAdapter extends BaseQuickAdapter<CourseType, BaseViewHolder> {
    public CourseTypeMenuAdapter(List<CourseType> data) {
        super(R.layout.item_course_type_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseType item) {
        // Both branches set a colour, so a recycled row never keeps the highlight of an item that
        // was selected before.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.tv_course_type_menu, Color.parseColor("#E5E5E5"));
        } else {
            helper.setBackgroundColor(R.id.tv_course_type_menu, Color.WHITE);
        }
        helper.setText(R.id.tv_course_type_menu, item.getItem_name());
    }
}
