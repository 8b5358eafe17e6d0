package com.wb.wobang.mode.contract;

import com.wb.wobang.base.BaseContract;
import com.wb.wobang.mode.bean.Message;

import java.util.List;

public interface MessageContract {

    interface View extends BaseContract.Baseview {

        void setMessageList(List<Message.ListBean> listBeans);

        void onComplete();

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * Caller supplies both message type and page number; setMessageList receives one page's
         * items.
         */
        void getMessageList(int messageType, int page);
    }

}
