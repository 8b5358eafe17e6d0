package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;

public interface PublishCourseContract {

    interface View extends BaseContract.Baseview {

        void publishCourseSuccess();

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * All four fields, momoPrice included, are Strings in this fixed order.
         */
        void publishCourse(String momoProduct,String productTypeCode,String momoPrice,String productGuide);
    }

}
