/*
 * MVP contract for the live plaza: getBanner feeds setBanner, and getLive feeds setList one page
 * at a time.
 */
package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.LivePlazaListBannerBean;
import com.wb.wobang.mode.bean.LivePlazaListBean;

public interface LivePlazaListContract {


    interface View extends BaseContract.Baseview {
        void setBanner(LivePlazaListBannerBean livePlazaListBannerBean);

        void setList(LivePlazaListBean livePlazaListBean);

        void onComplete();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getBanner();

        /**
         * The caller chooses both the page number and the page size.
         */
        void getLive(int pageNo, int pageSize);
    }

}
