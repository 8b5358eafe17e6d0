/*
 * Drives a coach detail screen: it loads the detail for one course, requests payment data for a
 * recharge order and places a purchase for a course. Each method makes one ServerApi request
 * through the view's bindToLife transformer and treats error code 200 as success, forwarding the
 * data to the matching view callback. A non-200 code shows the empty state for the detail load and
 * a short toast with the server message for the two payment calls. No state is held between calls.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.CourseOrdePrerBean;
import com.wb.wobang.mode.bean.LiveCoachDetailBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.LiveCoachDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LiveCoachDetailPresenter extends BasePresenter<LiveCoachDetailContract.View> implements
    LiveCoachDetailContract.Presenter {
  @Override
  public void getDetail(String courseId) {
    ServerApi.getCoachDetail(courseId).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<LiveCoachDetailBean>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(HttpResponse<LiveCoachDetailBean> bean) {
        // showSuccess precedes setDetail, and any non-200 code is shown as having no detail rather
        // than as an error.
        if (bean.getError_code() == 200) {
          mView.showSuccess();
          mView.setDetail(bean.getData());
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
      }
    });
  }

  @Override
  public void getRechargePay(String courseId , String coachId , String orderPrice , String classNum , String payWay) {
    // All five arguments are strings forwarded unchanged to getChongzhi. No validation or number
    // parsing happens here, so any formatting of price and class count is left to the caller.
    ServerApi.getChongzhi(courseId,coachId,orderPrice,classNum,payWay)
        .compose(mView.bindToLife())
        .subscribe(new Observer<HttpResponse<RechargePayBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<RechargePayBean> bean) {
            if (bean.getError_code() == 200) {
              mView.setRechargePay(bean.getData());
            }else {
              // This toast goes through ToastUtils directly rather than the view's showToast.
              ToastUtils.showShort(bean.getError_msg());
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {
            if(mView != null)mView.onComplete();
          }
        });
  }

  @Override
  public void buy(String courseId) {

    ServerApi.buy(courseId).compose(mView.bindToLife())
            .subscribe(new Observer<HttpResponse<CourseOrdePrerBean>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(HttpResponse<CourseOrdePrerBean> bean) {
                if (bean.getError_code() == 200) {
                  mView.buySuccess(bean.getData());
                }else {
                  mView.showToast(bean.getError_msg());
                }
              }

              @Override
              public void onError(Throwable e) {
                // Thrown errors show a fixed toast. Because RxJava skips onComplete after onError,
                // the view's onComplete runs only for streams that finish normally.
                mView.showToast("发生错误了");
              }

              @Override
              public void onComplete() {
                mView.onComplete();
              }
            });

  }
}
