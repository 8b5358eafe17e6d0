/*
 * MVP contract for a coach's course detail page. getDetail is answered by setDetail, buy by
 * buySuccess and getRechargePay by setRechargePay. onComplete is a separate signal with no data.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.CourseOrdePrerBean;
import com.wb.wobang.mode.bean.LiveCoachDetailBean;
import com.wb.wobang.mode.bean.RechargePayBean;

public interface LiveCoachDetailContract {


    interface View extends BaseContract.Baseview {
        void setRechargePay(RechargePayBean rechargePayBean);

        void setDetail(LiveCoachDetailBean liveCoachDetailBean);

        void onComplete();

        void buySuccess(CourseOrdePrerBean courseOrdePrerBean);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * All five values, price included, are Strings; MyOrdersContract declares the same
         * signature.
         */
        void getRechargePay(String courseId, String coachId, String orderPrice, String classNum, String payWay);

        void getDetail(String courseId);

        /**
         * Takes one id String; the result comes back as a CourseOrdePrerBean in buySuccess.
         */
        void buy(String id);
    }

}
