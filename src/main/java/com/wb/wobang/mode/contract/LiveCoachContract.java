package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.CoachFilterBean;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.mode.bean.CoachSortBean;

import java.util.List;

public interface LiveCoachContract {


    interface View extends BaseContract.Baseview {
        void setListData(List<CoachListBean.ListBean> listBeans);

        void onComplete();

        void setSortData(List<CoachSortBean> sortBeans);

        void setFilterData(CoachFilterBean filterBeans);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * Six Strings then page; the Strings share one type, so swapping two still compiles, and
         * callers must keep this order.
         */
        void getCoachList(String sort, String priceMin, String priceMax, String fitPeople, String courseTime, String cateId, int page);

        void getSort();

        void getFilter();

        /**
         * Search takes only the keyword and page.
         */
        void getSearch(String keyword, int pageNo);
    }

}
