/*
 * Backs the user side of a live room with seven server calls: the room detail, getGz and
 * getGzCancel, getCg with a warning reason, sending a gift, the LiwuBean list, and quitting by
 * scene id. Each reply is an envelope in which error code 200 means success. Only the detail load
 * passes through the view's bindToLife transformer; the rest subscribe directly and report mostly
 * through ToastUtils. getCg and getSendLiwu also end with the view's onComplete after either a
 * reply or a network error.
 */
package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.bean.LiveDetailBean;
import com.wb.wobang.mode.bean.LiwuBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.LiveUserContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LiveUserPresenter extends BasePresenter<LiveUserContract.View> implements LiveUserContract.Presenter {
    @Override
    public void getLiveDetail(String rsceneId, String roomId) {
        // This method takes rsceneId before roomId, and passes them to ServerApi in that order,
        // while the other methods here take roomId first.
        ServerApi.getLiveDetail(rsceneId, roomId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LiveDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LiveDetailBean> httpResponse) {
                        // On 200 the view gets showSuccess then setLive. Any other code gives
                        // showEmpty, and a network failure gives showError. onComplete is empty,
                        // so the view's onComplete is never called for this load.
                        if (httpResponse.getError_code() == 200){
                            mView.showSuccess();
                            LiveDetailBean data = httpResponse.getData();
                            mView.setLive(data);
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

    /**
     * getGz sends roomId, coachId and rsceneId, while getGzCancel sends only roomId and coachId.
     */
    @Override
    public void getGz(String roomId, String coachId, String rsceneId) {
        ServerApi.getGz(roomId, coachId, rsceneId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // The code is not checked, so a success also shows whatever text the
                        // server puts in error_msg, and the view is not called.
                        ToastUtils.showShort(simpleResponse.getError_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("处理失败了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGzCancel(String roomId, String coachId) {
        ServerApi.getGzCancel(roomId, coachId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // As with getGz, every reply is toasted and no view callback runs.
                        ToastUtils.showShort(simpleResponse.getError_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("处理失败了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCg(String roomId, String warnReason) {
        ServerApi.getCg(roomId, warnReason)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // warnReason is captured from the argument and handed back only on 200, so
                        // the view learns which reason was accepted. The server's message is
                        // toasted in both cases.
                        if (simpleResponse.getError_code() == 200){
                            mView.setCgSuc(warnReason);
                        }
                        ToastUtils.showShort(simpleResponse.getError_msg());
                    }

                    // One of onError or onComplete ends every request, so the view's onComplete
                    // runs once whether the call failed on the network or got a reply.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("处理失败了");
                        if (mView != null) {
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
    public void getSendLiwu(String roomId, String rsceneId, String giftId, String price, String giftName, String giftImg) {
        // Only the three ids go to the server. price, giftName and giftImg are captured by
        // the observer and handed back to the view once the gift is accepted.
        ServerApi.getSendLiwu(roomId, rsceneId, giftId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // On 200 the captured price, giftName and giftImg are returned unchanged.
                        // A refusal only shows the toast, and the view is not told which gift was
                        // refused.
                        if (simpleResponse.getError_code() == 200){
                            mView.setSendLiwu(price, giftName, giftImg);
                        }
                        ToastUtils.showShort(simpleResponse.getError_msg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("处理失败了");
                        if (mView != null) {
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
    public void getLiwuList() {
        ServerApi.getLiwuList()
                .subscribe(new Observer<HttpResponse<List<LiwuBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<LiwuBean>> listHttpResponse) {
                        // setLiwu is called only when the code is 200 and the data is non-null and
                        // non-empty. An empty list, a refusal or a network failure all leave
                        // setLiwu uncalled, with no toast.
                        if (listHttpResponse.getError_code() == 200 && listHttpResponse.getData() != null && !listHttpResponse.getData().isEmpty()){
                            mView.setLiwu(listHttpResponse.getData());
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
    public void getQuit(String rsceneId) {
        // The reply and any error are discarded, so nothing from this request reaches the view or
        // a toast.
        ServerApi.getQuit(rsceneId)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> s) {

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
