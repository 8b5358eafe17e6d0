/*
 * MVP contract whose presenter ends a live room given its room id and scene id; the view adds
 * nothing to the base view.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;

public interface LiveContract {


    interface View extends BaseContract.Baseview {

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getEndLiveRoom(String roomId, String rsceneId);
    }

}
