/*
 * MVP contract for starting a live stream: imageUpload answers through setImageUpload with an
 * ImageBean, and getCreateLiveRoom answers with a LiveStartBean.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.LiveStartBean;

public interface LiveStartContract {


    interface View extends BaseContract.Baseview {
        void setLiveStartBean(LiveStartBean liveStartBean);

        void onComplete();

        void setImageUpload(ImageBean imageBean);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void imageUpload(String filePath);

        /**
         * Title comes first, then cover, and both are Strings.
         */
        void getCreateLiveRoom(String title, String cover);
    }

}
