/*
 * MVP contract for recharging: getRechargeInfo feeds setRechargeInfo, and getRechargePay is
 * answered by setRechargePay.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.RechargeBean;
import com.wb.wobang.mode.bean.RechargePayBean;

public interface RechargeContract {


    interface View extends BaseContract.Baseview {

        void setRechargeInfo(RechargeBean rechargeBean);

        void setRechargePay(RechargePayBean rechargePayBean);

        void onComplete();

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getRechargeInfo();

        /**
         * Unlike the five-String getRechargePay in the order contracts, payWay here is an int and
         * only a coin id String goes with it.
         */
        void getRechargePay(int payWay, String coinId);
    }

}
