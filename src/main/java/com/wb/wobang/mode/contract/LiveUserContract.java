/*
 * MVP contract for a viewer in a live room. The presenter loads room detail and the gift list,
 * follows or unfollows the coach, reports, leaves and sends gifts, and the results come back
 * through the view's setters.
 */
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
         * Has the same three String fields, by name and in order, as the last three arguments of
         * getSendLiwu.
         */
        void setSendLiwu(String price, String giftName, String giftImg);

        void setCgSuc(String msg);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * The order is rsceneId then roomId, the reverse of getSendLiwu's roomId then rsceneId.
         */
        void getLiveDetail(String rsceneId, String roomId);

        void getLiwuList();

        void getGzCancel(String roomId, String coachId);

        void getGz(String roomId, String coachId,String rsceneId);

        void getCg(String roomId,String warnReason);

        void getQuit(String rsceneId);

        void getSendLiwu(String roomId, String rsceneId,String giftId,String price,String giftName,String giftImg);
    }

}
