/*
 * Backs the order screens with five server calls: the paged order list, a recharge payment for a
 * course order, changing an order's class time, fetching a virtual mobile number, and applying for
 * a refund. All pass through the view's bindToLife transformer, so the view must be attached when
 * each is called. In every reply, error code 200 means success. The list reports page state, while
 * each other call invokes its own view method on success. All but getVirtualMobile show the
 * server's message on a refusal: getRechargePay through ToastUtils, the rest through the view's
 * showToast.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.bean.VirtualMobileBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.MyOrdersContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyOrdersPresenter extends BasePresenter<MyOrdersContract.View> implements MyOrdersContract.Presenter {

    @Override
    public void getUserOrders(int type, int page) {
        // type and page go to the server unchanged. On success setUserOrders gets the list inside
        // MyOrdersBean, not the bean itself.
        ServerApi.getUserOrders(type, page)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MyOrdersBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MyOrdersBean> myOrdersBeanHttpResponse) {
                        // On 200 the view gets showSuccess then setUserOrders. Any other code
                        // gives showEmpty, and a network failure gives showError. onComplete
                        // follows only a reply.
                        if (myOrdersBeanHttpResponse.getError_code() == 200) {
                            mView.showSuccess();
                            List<MyOrdersBean.ListBean> data = myOrdersBeanHttpResponse.getData().getList();
                            mView.setUserOrders(data);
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
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getRechargePay(String courseId, String coachId, String orderPrice, String classNum, String payWay) {
        // All five arguments are strings sent through ServerApi.getChongzhi as given, including
        // orderPrice and classNum, so any number formatting happens in the caller.
        ServerApi.getChongzhi(courseId, coachId, orderPrice, classNum, payWay)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<RechargePayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RechargePayBean> rechargePayBeanHttpResponse) {
                        // A refusal is toasted through ToastUtils. A network failure shows a
                        // fixed message, and the view's onComplete is not reached.
                        if (rechargePayBeanHttpResponse.getError_code() == 200) {
                            mView.setRechargePay(rechargePayBeanHttpResponse.getData());
                        } else {
                            ToastUtils.showShort(rechargePayBeanHttpResponse.getError_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("处理失败了");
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
    public void getOrdersUpdateTime(String orderId, String classTime) {
        // classTime is sent as a string in whatever format the caller builds. On success
        // setOrdersUpdateTime is called with no data. onComplete is empty, so the view's
        // onComplete is never called for this request.
        ServerApi.getOrdersUpdateTime(orderId, classTime)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        if (simpleResponse.getError_code() == 200) {
                            mView.setOrdersUpdateTime();
                        } else {
                            // Failures here go through the view's showToast rather than
                            // ToastUtils. A network error shows a fixed message.
                            mView.showToast(simpleResponse.getError_msg());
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

    @Override
    public void getVirtualMobile(String orderId) {
        ServerApi.getVirtualMobile(orderId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<VirtualMobileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<VirtualMobileBean> virtualMobileBeanHttpResponse) {
                        // Only a 200 reply reaches the view, and only as the mobile string from
                        // VirtualMobileBean. A refusal is silent. A network failure calls
                        // showError, the same callback the order list uses for a failed load.
                        if (virtualMobileBeanHttpResponse.getError_code() == 200) {
                            String mobile = virtualMobileBeanHttpResponse.getData().getMobile();
                            mView.getVirtualMobile(mobile);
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
     * 申请退款
     *
     * @param orderId
     */
    @Override
    public void refund(String orderId, int refundType,String applyReason) {
        // refundType and applyReason go to ServerApi.refound with the order id. On 200 the view
        // gets refundSuccess; otherwise it gets the server's message through showToast, or a fixed
        // message after a network failure. The view's onComplete is not called here.
        ServerApi.refound(orderId,refundType,applyReason)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        if (simpleResponse.getError_code() == 200) {
                            mView.refundSuccess();
                        } else {
                            mView.showToast(simpleResponse.getError_msg());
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
