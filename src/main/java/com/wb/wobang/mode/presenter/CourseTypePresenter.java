/*
 * Fetches the course types once and hands them to the view with the first entry marked selected,
 * so the view starts with a default choice. A 200 code with a non-empty list shows content. A 200
 * code with null or empty data shows the empty state. Any other code shows the server message and
 * then the empty state. A thrown error shows the error state.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.CourseType;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.CourseTypeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CourseTypePresenter  extends BasePresenter<CourseTypeContract.View> implements CourseTypeContract.Presenter {
    @Override
    public void getCourseList() {

        ServerApi.courseTypeList().compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<List<CourseType>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<CourseType>> bean) {
                if (bean.getError_code() == 200) {
                    // The null and size checks guard the get(0) below, which would throw on an
                    // empty list.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        List<CourseType> datas = bean.getData();
                        // the first course type starts out selected
                        datas.get(0).setSelected(true);

                        mView.setCourseList(datas);
                        mView.showSuccess();
                    } else {
                        mView.showEmpty();
                    }
                } else {
                    mView.showToast(bean.getError_msg());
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
}
