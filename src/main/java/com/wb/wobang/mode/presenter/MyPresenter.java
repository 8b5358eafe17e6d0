/*
 * Loads the user's UserBean and a live sign that comes back as a LoginBean. Only getUserInfo
 * passes through the view's bindToLife transformer, and it reports page state: showSuccess then
 * setUserInfo on 200, showEmpty on any other code, and showError on a network failure. getLiveSign
 * subscribes directly and hands its bean to setLiveSign on success.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.MyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {
    @Override
    public void getUserInfo() {
        ServerApi.getUserInfo()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserBean> userBeanHttpResponse) {
                        if (userBeanHttpResponse.getError_code() == 200) {
                            UserBean data = userBeanHttpResponse.getData();
                            // showSuccess is called before setUserInfo receives the data.
                            // onComplete is empty, so the view's onComplete is never called for
                            // this load.
                            mView.showSuccess();
                            mView.setUserInfo(data);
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

                    }
                });
    }


    @Override
    public void getLiveSign() {
        // The live sign arrives in the same LoginBean type the login request returns. A network
        // failure shows a fixed message through the view's showToast.
        ServerApi.getLiveSign()
                .subscribe(new Observer<HttpResponse<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LoginBean> loginBeanHttpResponse) {
                        // Non-200 replies are dropped without telling the view.
                        if (loginBeanHttpResponse.getError_code() == 200) {
                            mView.setLiveSign(loginBeanHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("处理失败了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
