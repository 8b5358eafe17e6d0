/*
 * MVP contract for SMS login: getCode asks for a code for a mobile number and is answered by
 * setCode or setCodeError, and getLogin sends the number with the code and is answered by
 * setLogin.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.LoginBean;

public interface LoginContract {

    interface View extends BaseContract.Baseview {

        void setLogin(LoginBean loginBean);

        void setCode();

        void setCodeError();

        void onComplete();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getLogin(String mobile, String sms);

        void getCode(String mobile);
    }

}
