/*
 * Loads a coach's orders page by page, fetches a virtual mobile number for an order and submits a
 * class-time action. Each method makes one ServerApi request, passes the stream through the view's
 * bindToLife transformer and reads it with an anonymous RxJava Observer. A response counts as a
 * success only when its error code equals 200. Other codes and thrown errors become view calls
 * such as showEmpty, showError or showToast. The presenter keeps no state of its own and relies on
 * the mView from BasePresenter being attached before any method runs.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.bean.VirtualMobileBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.CoachOrderContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CoachOderPresenter extends BasePresenter<CoachOrderContract.View> implements CoachOrderContract.Presenter {
    @Override
    public void getCoachOrders(int type, int page) {
        // type and page are forwarded unchanged, and the view receives only the list inside
        // MyOrdersBean.
        ServerApi.getCoachOrders(type, page).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<MyOrdersBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<MyOrdersBean> bean) {
                // showSuccess runs before setUserOrders. Any code other than 200 shows the empty
                // state rather than the error state.
                if (bean.getError_code() == 200) {
                    mView.showSuccess();
                    List<MyOrdersBean.ListBean> datas = bean.getData().getList();
                    mView.setUserOrders(datas);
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
                // RxJava calls onComplete only after a stream ends normally, so after onError the
                // view gets showError but not onComplete.
                if (mView != null) mView.onComplete();
            }
        });
    }

    @Override
    public void getVirtualMobile(String orderId) {
        ServerApi.getVirtualMobile(orderId).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<VirtualMobileBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<VirtualMobileBean> bean) {
                // Only a 200 code passes the mobile string on to the view.
                if (bean.getError_code()==200){
                    mView.getVirtualMobile(bean.getData().getMobile());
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
    public void doClassTime(String orderId, int type) {
        ServerApi.doClassTime(orderId,type).compose(mView.bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> bean) {
                // A non-200 response shows the server's error_msg, while network or parsing
                // failures land in onError and show a fixed message instead.
                if (bean.getError_code() == 200) {
                    mView.doClassTimeSuccess();
                }else {
                    mView.showToast(bean.getError_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.showToast("处理失败了");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
