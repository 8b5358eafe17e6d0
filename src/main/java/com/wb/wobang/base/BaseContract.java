package com.wb.wobang.base;

import io.reactivex.ObservableTransformer;

/**
 * The parts every screen contract shares: the View's state and lifecycle calls, and the
 * Presenter's attach and detach.
 */
public interface BaseContract {

    interface Baseview {

        void showSuccess();

        void showEmpty();

        void showError();

        void showToast(String msg);

        <T> ObservableTransformer<T, T> bindToLife();
    }

    interface Basepresenter<V> {

        void attachView(V view);

        void detachView();
    }
}
