/*
 * Runs a two-step login. getCode asks the server to send a code to a mobile number, and getLogin
 * sends the number and that code to get a LoginBean. Both pass through the view's bindToLife
 * transformer, so a view must be attached when they are called. The code request reports through
 * setCode or setCodeError, and the login through setLogin. Refusals in both show the server's
 * message through ToastUtils.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.LoginContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    @Override
    public void getCode(String mobile) {
        ServerApi.getCode(mobile)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        if (simpleResponse.getError_code() == 200) {
                            mView.setCode();
                        } else {
                            ToastUtils.showShort(simpleResponse.getError_msg());
                            // A network error also calls setCodeError, but without a toast, so the
                            // view handles a refused request and a failed one the same way apart
                            // from the message.
                            mView.setCodeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setCodeError();
                    }

                    @Override
                    public void onComplete() {
                        // This runs only after a reply, including a refused one, because RxJava
                        // ends a stream with onError or onComplete but never both.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getLogin(String mobile, String sms) {
        ServerApi.getLogin(mobile, sms)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LoginBean> loginBeanHttpResponse) {
                        // On success the view's onComplete is not called; only refusals and
                        // network errors call it. setLogin is therefore the view's only signal
                        // that a successful request ended.
                        if (loginBeanHttpResponse.getError_code() == 200){
                            LoginBean loginBean = loginBeanHttpResponse.getData();
                            mView.setLogin(loginBean);
                        }else {
                            mView.onComplete();
                            ToastUtils.showShort(loginBeanHttpResponse.getError_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
