/*
 * Template for screens on RxAppCompatActivity. Subclasses supply the layout and hooks, and the
 * base wires presenter attach and detach, optional EventBus registration, the LoadSir state
 * switches and the Rx lifecycle binding. The state methods do nothing until showLoading has
 * registered a view.
 */
package com.wb.wobang.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wb.wobang.mode.callback.EmptyCallback;
import com.wb.wobang.mode.callback.ErrorCallback;
import com.wb.wobang.mode.callback.LoadingCallback;
import com.wb.wobang.ui.activity.LoginActivity;
import com.wb.wobang.utils.EventBusUtil;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: layout, bindings, EventBus when asked, then initLoadBefore, initView,
 * the presenter's attach and initData. The LoadSir page set by showLoading backs the
 * showSuccess/showEmpty/showError states.
 */
public abstract class BaseActivtiy<P extends BasePresenter> extends RxAppCompatActivity implements BaseContract.Baseview {

    /**
     * Must be assigned in initLoadBefore or initView; if it is null at the attach check, no
     * presenter is attached or detached.
     */
    protected P mPresenter;
    /**
     * Null until showLoading runs, which keeps the show* methods as no-ops.
     */
    private LoadService mLoadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The views stay bound after onDestroy: the screens' own timers still touch them then.
        ButterKnife.bind(this);
        // isRegisterEventBus is checked again in onDestroy, so an override must return the same
        // value both times or registration and unregistration get out of step.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Order matters: initLoadBefore can call showLoading on the bound views, initView can set
        // mPresenter, and initData can then use the attached presenter.
        initLoadBefore();
        initView();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initLoadBefore();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Empty default so every registering subclass has a subscriber method, which EventBus
     * requires; subclasses override it to receive string-array events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] msg) {
    }

    /**
     * Puts the loading page over the view; a tap on the error page loads again.
     */
    public void showLoading(View view) {
        // Calling showLoading again replaces mLoadService, so the state methods then act only on
        // the last registered view.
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
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
