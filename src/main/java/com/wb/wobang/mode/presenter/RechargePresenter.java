/*
 * Loads recharge info and starts recharge payments for a RechargeContract.View. Each method makes
 * one ServerApi request whose stream is tied to the view through bindToLife. Each response is
 * judged by its error_code. A code of 200 passes the data to the view. Other codes show an empty
 * state or a toast, and a request that fails with a Throwable shows an error state or a fixed
 * toast.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.RechargeBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.RechargeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Override
    public void getRechargeInfo() {
        // The page outcome has three branches. A 200 response shows success and then hands its
        // RechargeBean to setRechargeInfo. Any other error_code shows the empty state, and a
        // request ending in onError shows the error state.
        ServerApi.getRechargeInfo()
                .compose(mView.<HttpResponse<RechargeBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<RechargeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RechargeBean> httpResponse) {
                        if (httpResponse.getError_code() == 200) {
                            mView.showSuccess();
                            RechargeBean data = httpResponse.getData();
                            mView.setRechargeInfo(data);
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
    public void getRechargePay(int payWay, String coinId) {
        // Requests payment for coinId with the given payWay. Only a 200 response reaches
        // setRechargePay. Other codes show the server's error_msg as a toast, and a failed
        // request a fixed one.
        ServerApi.getRechargePay(payWay, coinId)
                .compose(mView.<HttpResponse<RechargePayBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<RechargePayBean>>() {
                    // The Disposable is not stored, so this presenter never cancels the payment
                    // request itself.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RechargePayBean> httpResponse) {
                        if (httpResponse.getError_code() == 200) {
                            mView.setRechargePay(httpResponse.getData());
                        } else
                            ToastUtils.showShort(httpResponse.getError_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete end in mView.onComplete. RxJava delivers at
                        // most one of them, so the view's completion handler runs once however the
                        // stream ends.
                        mView.showToast("处理失败了");
                        mView.onComplete();
                    }

                    // Runs only when the stream ends without error; onError ends the view's
                    // loading state itself.
                    @Override
                    public void onComplete() {
                        if (null != mView)
                            mView.onComplete();
                    }
                });
    }
}
