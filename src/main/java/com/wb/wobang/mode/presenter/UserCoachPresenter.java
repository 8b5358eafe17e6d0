/*
 * Drives a coach profile screen: it loads the coach's details, uploads images and submits the
 * filled-in profile, each through a ServerApi request. Responses are judged by error_code, where
 * 200 means success. Detail loading maps outcomes to success, empty and error states, while the
 * upload and the submit report the server's error_msg as a toast. imageUpload hands type back with
 * its result, so the view can match each ImageBean to the call that made it. The presenter keeps
 * no fields of its own.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.CoachDetailBean;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.UserCoachContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserCoachPresenter extends BasePresenter<UserCoachContract.View> implements UserCoachContract.Presenter {

    @Override
    public void getCoachDetailInfo() {
        // A 200 response shows success and then passes the CoachDetailBean to setCoach. Any other
        // error_code shows the empty state, and a request ending in onError shows the error state.
        ServerApi.getCoachDetailInfo().subscribe(new Observer<HttpResponse<CoachDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CoachDetailBean> coachDetailBeanHttpResponse) {
                if (coachDetailBeanHttpResponse.getError_code() == 200) {
                    mView.showSuccess();
                    CoachDetailBean coachDetailBean = coachDetailBeanHttpResponse.getData();
                    mView.setCoach(coachDetailBean);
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

    /**
     * Uploads the image at path. type is not sent to the server; it is passed back unchanged
     * to setImageUpload with the result.
     */
    @Override
    public void imageUpload(String path, int type) {
        ServerApi.imageUpload(path)
                .compose(mView.<HttpResponse<ImageBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<ImageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ImageBean> httpResponse) {
                        // The if governs only the setImageUpload line. The toast after it runs for
                        // every response: after setImageUpload when the code is 200, and alone for
                        // any other code.
                        if (httpResponse.getError_code() == 200)
                            mView.setImageUpload(httpResponse.getData(), type);
                            ToastUtils.showShort(httpResponse.getError_msg());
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
    public void submitCoachDetailsInfo(String name, String gender, String height, String weight, String birthday, String profile, String city_name, String native_place, String work_date, String specialty_id, String head_img, String id_img, String coach_img, String cert_img, String type) {
        // All fifteen strings are forwarded to ServerApi in parameter order, and the presenter
        // neither checks nor converts any of them.
        ServerApi.submitCoachDetailsInfo(name, gender, height, weight, birthday, profile,
                city_name, native_place, work_date, specialty_id, head_img, id_img,
                coach_img, cert_img, type)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    // The Disposable is not kept, so the submit request is never cancelled from
                    // this presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> httpResponse) {
                        // As with the upload, only submitCoachSub depends on the 200 check, and
                        // the toast on the next line runs for every response. The Void type means
                        // no payload is read, only the code and the message.
                        if (httpResponse.getError_code() == 200)
                            mView.submitCoachSub();
                            ToastUtils.showShort(httpResponse.getError_msg());
                    }

                    // The submit shows no loading dialog, so a failed request is only told.
                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("处理失败了");
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView)
                            mView.onComplete();
                    }
                });
    }
}
