/*
 * Contract for editing a user's profile. The presenter loads the current details, uploads one
 * image at a time and submits the edited fields. The view is told of the loaded user, the uploaded
 * image, a successful save and completion.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.UserDetailBean;

public interface UserNormalContract {

    interface View extends BaseContract.Baseview {

        void setUser(UserDetailBean bean);

        void saveSuc();

        void setImageUpload(ImageBean bean);

        void onComplete();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getUser();

        void imageUpload(String path);

        /**
         * Arguments in ServerApi.submintUserDetailsInfo's order.
         */
        void submintUserDetailsInfo(String profile_img, String nickname, String gender, String birthday,
                                    String address, String height, String weight, String favorite_ids,
                                    String tag_ids, String tag_content);
    }

}
