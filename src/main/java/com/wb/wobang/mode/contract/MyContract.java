/*
 * MVP contract for the user's own page: getUserInfo feeds setUserInfo, and getLiveSign is answered
 * by setLiveSign.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.UserBean;

public interface MyContract {


    interface View extends BaseContract.Baseview {

        void setUserInfo(UserBean userBean);

        /**
         * Uses LoginBean as its result type, not a bean of its own.
         */
        void setLiveSign(LoginBean loginBean);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getUserInfo();

        void getLiveSign();
    }

}
