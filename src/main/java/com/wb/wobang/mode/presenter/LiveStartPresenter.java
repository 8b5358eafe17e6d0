/*
 * Handles the two requests of the start-live screen: uploading a local image file, and creating a
 * live room from a title and a cover string. Each reply must carry error code 200 before its data
 * goes to the view. The two calls are independent here, so any ordering between them, such as
 * uploading before creating, is left to the caller. Both call the view's onComplete once per
 * request, whether it ends in a reply or a network error.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.LiveStartBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.LiveStartContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LiveStartPresenter extends BasePresenter<LiveStartContract.View> implements LiveStartContract.Presenter {


    @Override
    public void imageUpload(String filePath) {
        // Unlike the list loaders, the requests in this class are not composed with the view's
        // bindToLife before subscribing; an answer that comes after the view is detached is
        // dropped.
        ServerApi.imageUpload(filePath)
                .subscribe(new Observer<HttpResponse<ImageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ImageBean> imageBeanHttpResponse) {
                        // A non-200 upload reply is passed over with no toast, so the view then
                        // gets only onComplete.
                        if (mView != null && imageBeanHttpResponse.getError_code() == 200){
                            mView.setImageUpload(imageBeanHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here both the toast and onComplete go through the view, so a network
                        // failure shows nothing once the view is detached.
                        if (mView != null) {
                            mView.showToast("处理失败了");
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getCreateLiveRoom(String title, String cover) {
        ServerApi.getCreateLiveRoom(title, cover)
                .subscribe(new Observer<HttpResponse<LiveStartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LiveStartBean> httpResponse) {
                        // Returning early also skips the ToastUtils toast for a refusal, so a
                        // reply that comes after detaching is dropped entirely.
                        if (mView == null) return;
                        if (httpResponse.getError_code() == 200){
                            mView.setLiveStartBean(httpResponse.getData());
                        }else {
                            // A refusal shows the server's message through ToastUtils rather than
                            // the view's showToast, while a network error uses the view.
                            ToastUtils.showShort(httpResponse.getError_msg());
                        }
                    }

                    // After a network failure onComplete is not delivered, so the error calls the
                    // view's onComplete itself.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToast("处理失败了");
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
