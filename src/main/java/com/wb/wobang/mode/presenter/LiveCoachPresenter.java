/*
 * Supplies a coach listing screen with its sort options, its filter options and pages of coaches,
 * found either by filter criteria or by keyword search. getSort and getFilter each load option
 * data and pass it to the view only on error code 200, without changing the loading state.
 * getCoachList and getSearch both deliver a CoachListBean page through the same setListData call,
 * with identical success, empty and error handling. As a result the view cannot tell which query
 * produced a page.
 */
package com.wb.wobang.mode.presenter;

import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.CoachFilterBean;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.mode.bean.CoachSortBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.LiveCoachContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LiveCoachPresenter extends BasePresenter<LiveCoachContract.View> implements LiveCoachContract.Presenter {
  @Override
  public void getSort() {

    ServerApi.getCoachSort().compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<List<CoachSortBean>>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(HttpResponse<List<CoachSortBean>> bean) {
        if (bean.getError_code() == 200) {
          mView.setSortData(bean.getData());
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

  @Override
  public void getFilter() {
    ServerApi.getCoachFilter().compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<CoachFilterBean>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(HttpResponse<CoachFilterBean> bean) {
        if (bean.getError_code() == 200) {
          mView.setFilterData(bean.getData());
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

  @Override
  public void getCoachList(String sort , String priceMin , String priceMax , String fitPeople , String courseTime
      , String cateId , int page) {
    // Every filter value is forwarded exactly as given, with page as the only int. The presenter
    // neither builds nor checks them, so an empty string or null reaches ServerApi unchanged.
    ServerApi.getCoachList(sort,priceMin,priceMax,fitPeople,courseTime,cateId,page).compose(mView.bindToLife())
        .subscribe(new Observer<HttpResponse<CoachListBean>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HttpResponse<CoachListBean> bean) {
            // Only the list inside CoachListBean reaches the view, after showSuccess. Any other
            // code shows the empty state, so a server-side failure looks the same as having no
            // results.
            if (bean.getError_code() == 200) {
              mView.showSuccess();
              mView.setListData(bean.getData().getList());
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
            // RxJava skips onComplete after onError, so the view's completion callback follows
            // only a normal end of stream.
            if(mView != null)mView.onComplete();
          }
        });
  }

  @Override
  public void getSearch(String keyword , int page) {
    // keyword and page are forwarded unchanged, and the results go to the same setListData as in
    // getCoachList.
    ServerApi.getSearch(keyword,page).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<CoachListBean>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(HttpResponse<CoachListBean> bean) {
        if (bean.getError_code() == 200) {
          mView.showSuccess();
          mView.setListData(bean.getData().getList());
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
        if(mView != null)mView.onComplete();
      }
    });
  }
}
