/*
 * Shows one course subcategory per row, putting each CourseType.Child's category name into the
 * tv_course_type text of an item_course_type row.
 */
package com.wb.wobang.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CourseType;

import java.util.List;

public class CourseTypeContentAdapter extends BaseQuickAdapter<CourseType.Child, BaseViewHolder> {

    public CourseTypeContentAdapter(List<CourseType.Child> data) {
        super(R.layout.item_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseType.Child item) {
        helper.setText(R.id.tv_course_type, item.getClive_cos_cate_name());

    }
}
