package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.LiveDetailBean;
import com.wb.wobang.mode.bean.LiwuBean;

import java.util.List;

public interface LiveUserContract {


    interface View extends BaseContract.Baseview {
        void setLive(LiveDetailBean liveDetailBean);

        void setLiwu(List<LiwuBean> liwuBeens);

        void onComplete();

        /**
         * Delivers three separate Strings rather than a bean.
         */
        void setSendLiwu(String color, String liwuId, String flower);

        void setCgSuc(String msg);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getLiveDetail(String roomId, String userId);

        void getLiwuList();

        void getGzCancel(String userId, String targetId);

        /**
         * getGz takes a third argument that getGzCancel does not.
         */
        void getGz(String userId, String targetId,String yuming);

        void getCg(String roomId,String userId);

        void getQuit(String roomId);

        /**
         * Six String arguments in fixed order; swapping any still compiles because all share one
         * type.
         */
        void getSendLiwu(String liwuId, String gift,String count,String mobile,String userStr,String roomId);
    }

}
