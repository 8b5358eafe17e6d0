/*
 * Runs the phone-and-code login screen. A click on the send-code button disables it and asks
 * LoginPresenter for a code; the presenter answers through setCode or setCodeError. A click on
 * login checks both fields and asks the presenter to log in, which calls back setLogin with the
 * account data. setLogin then logs that user into the live-room service. Only when that second
 * login succeeds does the screen store the login, broadcast success, close itself and open
 * MainActivity.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.contract.LoginContract;
import com.wb.wobang.mode.presenter.LoginPresenter;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.CountDownTimerUtils;
import com.wb.wobang.utils.EventBusUtil;
import com.wb.wobang.utils.SystemUtil;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

public class LoginActivity extends BaseActivtiy<LoginPresenter> implements LoginContract.View{


    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.et_phone)
    BLEditText etPhone;
    @BindView(R.id.et_code)
    BLEditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;

    /**
     * Countdown returned by SystemUtil.sendCode once a code is sent; kept only so onDestroy can
     * cancel it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Created in initLoadBefore. It is shown before each presenter request and dismissed by
     * onComplete or by the live-room callbacks.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        titleInfo.setText("快捷登录");
        mLoadingDialog = new LoadingDialog(this);
        rlTitle.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        ivTitleBack.setImageResource(R.mipmap.title_back);
    }

    @Override
    protected void initView() {

        // The presenter is created here, so every presenter call in onClick depends on initView
        // having run first.
        mPresenter = new LoginPresenter();

    }

    @Override
    protected void initData() {

    }

    /**
     * Receives the server login result, but the user is not treated as logged in yet. The
     * user-side ID and signature from loginBean are passed to the live-room login, and only its
     * success path saves loginBean.
     */
    @Override
    public void setLogin(LoginBean loginBean) {
        LoginInfo loginInfo = new LoginInfo();
        // Tencent IM SDKAppID placeholder
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = loginBean.getU_UserID();
        loginInfo.userSig = loginBean.getU_UserSig();
        MLVBLiveRoom.sharedInstance(this).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // On a live-room failure the dialog is closed and the raw error code and text are
                // shown, for example "6014--..." for errCode 6014. Nothing is saved and the screen
                // stays open.
                mLoadingDialog.dismiss();
                ToastUtils.showShort(errCode+"--"+errInfo);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                // Stores the login first, then posts the string that MainActivity.onMessageEvent
                // matches to reload user info. After that this screen closes and MainActivity is
                // started.
                SystemUtil.updataLoginInfo(loginBean);
                EventBusUtil.post(new String[]{"登录成功"});
                finish();
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
            }
        });
    }

    @Override
    public void setCode() {
        // Replaces any earlier countdown reference with the new one, so only the latest countdown
        // is cancelled on destroy.
        mCountDownTimerUtils = SystemUtil.sendCode(tvSendCode);
    }

    @Override
    public void setCodeError() {
        // Restores the button text and re-enables the button that the send-code click disabled, so
        // the user can ask again.
        tvSendCode.setText("获取验证码");
        tvSendCode.setEnabled(true);
    }

    @Override
    public void onComplete() {
        // Null check because the dialog is created in initLoadBefore.
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }

    }

    @OnClick({R.id.iv_title_back,R.id.tv_login,R.id.tv_send_code})
    public void onClick(View view){
        switch (view.getId()){
           case R.id.iv_title_back:
               onBackPressed();
           break;
           case R.id.tv_login:

               // Trimmed checks reject input that is empty or only spaces; the values sent to the
               // presenter are the untrimmed field texts.
               if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                   ToastUtils.showShort("请输入手机号");
                   return;
               }
               if(TextUtils.isEmpty(etCode.getText().toString().trim())){
                   ToastUtils.showShort("请输入验证码");
                   return;
               }
               mLoadingDialog.show();
               mPresenter.getLogin(etPhone.getText().toString(),etCode.getText().toString());

           break;
           case R.id.tv_send_code:

               if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                   ToastUtils.showShort("请输入手机号");
                   return;
               }
               // Disabled before the request so repeated taps cannot ask for several codes;
               // setCode or setCodeError decides what the button shows next.
               tvSendCode.setEnabled(false);
               mLoadingDialog.show();
               mPresenter.getCode(etPhone.getText().toString());

           break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown so it no longer updates tvSendCode after the screen is gone.
        if(mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }

    }
}
