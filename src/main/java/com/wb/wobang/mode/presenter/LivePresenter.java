package com.wb.wobang.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BasePresenter;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.mode.contract.LiveContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LivePresenter extends BasePresenter<LiveContract.View> implements LiveContract.Presenter {

    @Override
    public void getEndLiveRoom(String roomId, String rsceneId) {
        // A refusal or a network error shows a toast; the room is exited either way. The request
        // is not composed with the view's bindToLife, and its answer may come after this screen
        // is gone, so the toasts need no view.
        ServerApi.getEndLiveRoom(roomId, rsceneId).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> s) {
                if (s.getError_code() != 200) {
                    ToastUtils.showShort(s.getError_msg());
                }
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

}
