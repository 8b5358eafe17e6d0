/*
 * MVP contract for a user's orders. The presenter loads orders by type and page, starts a payment,
 * requests a refund, changes class time and fetches a virtual number, and the view has a matching
 * callback for each.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.bean.RechargePayBean;

import java.util.List;

public interface MyOrdersContract {


    interface View extends BaseContract.Baseview {

        void onComplete();

        void setUserOrders(List<MyOrdersBean.ListBean> userOrders);

        void setRechargePay(RechargePayBean rechargePayBean);

        void refundSuccess();

        void setOrdersUpdateTime();

        /**
         * Named like a getter, but it is the view callback that receives the number.
         */
        void getVirtualMobile(String mobile);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getUserOrders(int type, int page);

        /**
         * Same five-String signature as in LiveCoachDetailContract; the price is a String here too.
         */
        void getRechargePay(String courseId, String coachId, String orderPrice, String classNum, String payWay);

        /**
         * type is an int, while the order id and the refund cause are Strings.
         */
        void refund(String pkOrder, int type, String cause);

        /**
         * Both values are Strings; the view's setOrdersUpdateTime callback carries no data back.
         */
        void getOrdersUpdateTime(String orderId,String classTime);

        void getVirtualMobile(String pkOrder);
    }

}
