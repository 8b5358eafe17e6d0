/*
 * Fragment counterpart of the screen base. The layout is inflated and bound in onCreateView, then
 * initView, presenter attach and initData run in that order. onDestroyView detaches the presenter
 * and releases the ButterKnife bindings. The LoadSir state methods behave as in the activity base
 * and stay no-ops until showLoading registers a view.
 */
package com.wb.wobang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.wb.wobang.mode.callback.EmptyCallback;
import com.wb.wobang.mode.callback.ErrorCallback;
import com.wb.wobang.mode.callback.LoadingCallback;
import com.wb.wobang.ui.activity.LoginActivity;

import io.reactivex.ObservableTransformer;

/**
 * Base of the tab and page fragments: mContext is the host Activity; isFirst stays true until
 * the view is bound and the first initData has run.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseContract.Baseview {

    /**
     * Assign it in initView at the latest, because the attach check runs right after it.
     */
    protected P mPresenter;
    /**
     * Set in onAttach, so it is available from onCreateView onward.
     */
    protected Context mContext;
    /**
     * Because it turns false after the first initData, a later reload from the error page sees
     * false.
     */
    protected boolean isFirst = true;
    private Unbinder mUnbinder;
    private LoadService mLoadService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
        isFirst = false;
        // When the loading page was put over the root view, the page's container is the view.
        return rootView.getParent() == null ? rootView : (View) rootView.getParent();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    public void showLoading(View view) {
        // The reload listener runs initData again without resetting isFirst.
        mLoadService = LoadSir.getDefault().register(view, v -> {
            mLoadService.showCallback(LoadingCallback.class);
            initData();
        });
    }

    @Override
    public void showSuccess() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLife() {
        return bindToLifecycle();
    }

    protected void startLogin() {
        // Uses the host Activity context saved in onAttach.
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbinding on every onDestroyView pairs with the fresh bind in the next onCreateView when
        // the fragment's view is recreated.
        mUnbinder.unbind();
    }
}
