/*
 * Loads the live plaza screen. It makes two ServerApi requests: a paged list of live rooms, and a
 * banner. In each reply the error code must be 200 before the data reaches the view held in mView.
 * Both requests pass through the view's bindToLife transformer, and mView is read while the
 * request is built, so a view must be attached before either method is called. The list load
 * reports page state through showSuccess, showEmpty or showError. The banner reaches the view only
 * on success.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.LivePlazaListBannerBean;
import com.wb.wobang.mode.bean.LivePlazaListBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.LivePlazaListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LivePlazaListPresenter extends BasePresenter<LivePlazaListContract.View> implements LivePlazaListContract.Presenter{
    @Override
    public void getLive(int page, int pageSize) {
        // page and pageSize go to the server unchanged. On success the whole LivePlazaListBean is
        // handed to setList, not a list taken out of it.
        ServerApi.getLiveList(page, pageSize)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LivePlazaListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LivePlazaListBean> httpResponse) {
                        // Any code other than 200 is treated as an empty result, whatever the data
                        // field holds.
                        if (httpResponse.getError_code() == 200){
                            mView.showSuccess();
                            LivePlazaListBean data = httpResponse.getData();
                            mView.setList(data);
                        }else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // RxJava ends a stream with either onError or onComplete, never both. So
                        // this runs only after a reply has arrived, and a failed request stops at
                        // showError.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getBanner() {
        ServerApi.getLiveBanner()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LivePlazaListBannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LivePlazaListBannerBean> httpResponse) {
                        // A refusal or a network failure leaves setBanner uncalled, and nothing
                        // else is reported.
                        if (httpResponse.getError_code() == 200){
                            mView.setBanner(httpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
