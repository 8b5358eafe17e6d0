/*
 * Runs once at process start. It stores itself as the static context and initialises the utility,
 * network and load-state libraries. It then restores the saved login, user info and coach flag
 * from shared preferences into static fields. Screens read these fields directly. isLogin reports
 * a session whenever the login bean is non-null, and closeAll finishes every open activity.
 */
package com.wb.wobang.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.mode.callback.EmptyCallback;
import com.wb.wobang.mode.callback.ErrorCallback;
import com.wb.wobang.mode.callback.LoadingCallback;

/**
 * Holds the session (restored from the keys SystemUtil writes) and the mode, and sets up the
 * libraries the screens use.
 */
public class App extends Application {

    public static Context mContext;
    public static LoginBean mLoginBean;
    public static UserBean mUserBean;
    /** Coach mode is on. */
    public static boolean mIsNativeCoach;
    /** The WeChat payment in progress is a coin recharge, not a course purchase. */
    public static boolean isRecharge;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        // Registers the three page states that BaseActivtiy and BaseFragment switch between; the
        // loading page is what a newly registered view shows first.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        String login = SPUtils.getInstance().getString("login_token");
        // An absent or empty stored string leaves the session null, so isLogin returns false until
        // a login sets it.
        mLoginBean = TextUtils.isEmpty(login) ? null : JSON.parseObject(login, LoginBean.class);
        String user = SPUtils.getInstance().getString("login_info");
        mUserBean = TextUtils.isEmpty(user) ? null : JSON.parseObject(user, UserBean.class);
        mIsNativeCoach = SPUtils.getInstance().getBoolean("is_coach");
    }

    public static boolean isLogin() {
        return mLoginBean != null;
    }

    public static void closeAll() {
        ActivityUtils.finishAllActivities();
    }
}
