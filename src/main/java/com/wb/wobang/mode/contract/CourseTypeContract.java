/*
 * MVP contract in which the presenter's getCourseList fetches course types and the view's
 * setCourseList receives the whole list at once.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.CourseType;

import java.util.List;

public interface CourseTypeContract {


    interface View extends BaseContract.Baseview {

        void setCourseList(List<CourseType> courseTypeList);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getCourseList();

    }

}
