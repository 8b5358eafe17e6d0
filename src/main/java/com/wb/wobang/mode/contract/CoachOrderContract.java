package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.MyOrdersBean;

import java.util.List;

/**
 * Coach-side order screen contract: the View takes results, the Presenter issues requests.
 */
public interface CoachOrderContract {


    interface View extends BaseContract.Baseview {

        void onComplete();

        void setUserOrders(List<MyOrdersBean.ListBean> userOrders);

        void doClassTimeSuccess();

        void getVirtualMobile(String message);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getCoachOrders(int pageNo, int type);

        /**
         * pkOrder is passed as a String, pkCourse as an int.
         */
        void doClassTime(String pkOrder, int pkCourse);

        void getVirtualMobile(String pkOrder);
    }

}
