package com.wb.wobang.base;

/**
 * Holds the attached view; the base screens attach it after initView and detach it on destroy.
 */
public class BasePresenter<V extends BaseContract.Baseview> implements BaseContract.Basepresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
