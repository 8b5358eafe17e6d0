/*
 * MVP contract for a coach's order list: the presenter loads orders by type and page, records
 * class time and fetches a virtual number, and the view gets a matching callback for each.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.MyOrdersBean;

import java.util.List;

public interface CoachOrderContract {


    interface View extends BaseContract.Baseview {

        void onComplete();

        void setUserOrders(List<MyOrdersBean.ListBean> userOrders);

        /**
         * Takes no data; it only signals that doClassTime succeeded.
         */
        void doClassTimeSuccess();

        /**
         * Named like a getter, but it is the view callback that receives the number.
         */
        void getVirtualMobile(String mobile);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getCoachOrders(int type, int page);

        /**
         * orderId is passed as a String, type as an int.
         */
        void doClassTime(String orderId, int type);

        void getVirtualMobile(String pkOrder);
    }

}
