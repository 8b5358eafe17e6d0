/*
 * Drives a user profile screen: it loads the user's details, uploads an image and saves the edited
 * profile through ServerApi. Each stream is bound to the view with bindToLife. An error_code of
 * 200 counts as success. The load maps results to success, empty and error page states, while the
 * upload and the save toast the server's error_msg. The upload and the save also end the view's
 * loading state through onComplete, whether the request finishes or fails.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.UserDetailBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.UserNormalContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserNormalPresenter extends BasePresenter<UserNormalContract.View> implements UserNormalContract.Presenter {

    @Override
    public void getUser() {
        ServerApi.getUserDetailInfo()
                .compose(mView.<HttpResponse<UserDetailBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<UserDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserDetailBean> userDetailBeanHttpResponse) {
                        // The data is read before showSuccess, but the view still sees showSuccess
                        // before setUser. Non-200 codes show the empty state, and a request ending
                        // in onError shows the error state.
                        if (userDetailBeanHttpResponse.getError_code() == 200) {
                            UserDetailBean uerDetailBean = userDetailBeanHttpResponse.getData();
                            mView.showSuccess();
                            mView.setUser(uerDetailBean);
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
    public void imageUpload(String path) {
        ServerApi.imageUpload(path)
                .compose(mView.<HttpResponse<ImageBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<ImageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ImageBean> imageBeanHttpResponse) {
                        // The toast sits after the if, so error_msg is shown for every response,
                        // after setImageUpload when the code is 200. Unlike the coach upload, no
                        // type is passed back, so the view receives only the ImageBean.
                        if(imageBeanHttpResponse.getError_code() == 200){
                            mView.setImageUpload(imageBeanHttpResponse.getData());
                        }
                        ToastUtils.showShort(imageBeanHttpResponse.getError_msg());
                    }

                    // A failed upload is told and ends the view's loading dialog as onComplete does.
                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("处理失败了");
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView)
                            mView.onComplete();
                    }
                });
    }

    @Override
    public void submintUserDetailsInfo(String profile_img, String nickname, String gender, String birthday, String address, String height, String weight, String favorite_ids, String tag_ids, String tag_content) {
        // The ten strings go to ServerApi unchanged and in parameter order, with no checking in
        // the presenter.
        ServerApi.submintUserDetailsInfo(profile_img, nickname, gender, birthday, address, height, weight, favorite_ids, tag_ids, tag_content)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> httpResponse) {
                        // Only the saveSuc call depends on the 200 check. The toast on the next
                        // line runs for every response.
                        if (httpResponse.getError_code() == 200)
                            mView.saveSuc();
                            ToastUtils.showShort(httpResponse.getError_msg());
                    }

                    // A failed save is told and ends the view's loading dialog as onComplete does.
                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("处理失败了");
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The null check guards only this path. For this save, onComplete and
                        // onError both end the loading state, and RxJava calls at most one of
                        // them.
                        if (null != mView)
                            mView.onComplete();
                    }
                });
    }
}
