/*
 * Publishes a course from a category id, course time, price and fit-people text. All four are sent
 * as strings, and the request passes through the view's bindToLife transformer. On 200 the view
 * gets publishCourseSuccess. A refusal shows the server's message, and a network failure a fixed
 * publish-failed message, both through the view's showToast.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.PublishCourseContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublishPresenter extends BasePresenter<PublishCourseContract.View> implements PublishCourseContract.Presenter {
    @Override
    public void publishCourse(String cateId, String courseTime, String price, String fitPeople) {
        ServerApi.publishCourse(cateId, courseTime, price, fitPeople)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> s) {
                        if (s.getError_code() == 200) {
                            mView.publishCourseSuccess();

                        } else {
                            mView.showToast(s.getError_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's onComplete is never called here, so publishCourseSuccess and
                        // showToast are the only ends of the request the view sees.
                        mView.showToast("发布失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
