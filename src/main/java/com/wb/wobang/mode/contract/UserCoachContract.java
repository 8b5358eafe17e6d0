/*
 * Contract for the coach profile. The presenter loads the coach detail, uploads images one at a
 * time tagged with an int code, and submits the whole profile. The view receives each result, a
 * submission call and a completion call.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.CoachDetailBean;
import com.wb.wobang.mode.bean.ImageBean;

public interface UserCoachContract {

    interface View extends BaseContract.Baseview {

        void setCoach(CoachDetailBean bean);

        /**
         * type is the request code passed to imageUpload, echoed back.
         */
        void setImageUpload(ImageBean bean, int type);

        void submitCoachSub();

        void onComplete();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getCoachDetailInfo();

        /**
         * The type given here comes back in setImageUpload, letting the view tell which image slot
         * the result belongs to.
         */
        void imageUpload(String path, int type);

        /**
         * Arguments in ServerApi.submitCoachDetailsInfo's order.
         */
        void submitCoachDetailsInfo(String name, String gender, String height, String weight, String birthday,
                                    String profile, String city_name, String native_place, String work_date,
                                    String specialty_id, String head_img, String id_img, String coach_img,
                                    String cert_img, String type);
    }

}
