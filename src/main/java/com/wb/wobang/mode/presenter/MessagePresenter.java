/*
 * Loads one page of messages of a given type and passes the list inside the reply's Message to the
 * view. The request passes through the view's bindToLife transformer. The result sets page state:
 * showSuccess then setMessageList on 200, showEmpty on any other code, and showError on a network
 * failure.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.Message;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.MessageContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    @Override
    public void getMessageList(int messageType, int page) {
        ServerApi.getMessageList(messageType, page)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<Message> messageHttpResponse) {
                        if (messageHttpResponse.getError_code() == 200) {
                            mView.showSuccess();
                            // On 200 the data is read without a null check, and only its inner
                            // list reaches setMessageList.
                            mView.setMessageList(messageHttpResponse.getData().getList());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // This follows every reply, refused or not, but not a network failure,
                        // where showError is the only callback the view gets.
                        mView.onComplete();
                    }
                });
    }
}
