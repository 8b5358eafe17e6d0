package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;

public interface PublishCourseContract {

    interface View extends BaseContract.Baseview {

        void publishCourseSuccess();

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * All four fields, price included, are Strings in this fixed order.
         */
        void publishCourse(String cateId,String courseTime,String price,String fitPeople);
    }

}
