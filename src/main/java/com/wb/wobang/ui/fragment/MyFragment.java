/*
 * Builds the personal page in one of three layouts: guest, learner or coach. Guests get the layout
 * set directly, while logged-in users get it only after the presenter returns user info to
 * setUserInfo. The mode lives in App.mIsNativeCoach and is saved under "is_coach" with SPUtils.
 * Each mode change is broadcast as the "刷新状态" event. Switching to coach mode requires a
 * registered, approved coach; it also requests a live sign, whose result setLiveSign uses to log
 * into the MLVB live room.
 */
package com.wb.wobang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.mode.contract.MyContract;
import com.wb.wobang.mode.presenter.MyPresenter;
import com.wb.wobang.ui.activity.MessageActivity;
import com.wb.wobang.ui.activity.MyOrdersActivity;
import com.wb.wobang.ui.activity.MySendCourseActivity;
import com.wb.wobang.ui.activity.MyUserWalletActivity;
import com.wb.wobang.ui.activity.MyWalletActivity;
import com.wb.wobang.ui.activity.MyXfRecordActivity;
import com.wb.wobang.ui.activity.UserCoachActivity;
import com.wb.wobang.ui.activity.UserNormalActivity;
import com.wb.wobang.utils.EventBusUtil;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.SystemUtil;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {


    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;
    @BindView(R.id.ll_tourist)
    LinearLayout llTourist;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.tv_live_dashang)
    TextView tvLiveDashang;
    @BindView(R.id.tv_live_long_time)
    TextView tvLiveLongTime;
    @BindView(R.id.tv_live_attention)
    TextView tvLiveAttention;
    @BindView(R.id.tv_live_preson_num)
    TextView tvLivePresonNum;
    @BindView(R.id.ll_live_data)
    LinearLayout llLiveData;
    @BindView(R.id.tv_yc_sr)
    TextView tvYcSr;
    @BindView(R.id.tv_yc_sk_num)
    TextView tvYcSkNum;
    @BindView(R.id.tv_yc_fw)
    TextView tvYcFw;
    @BindView(R.id.tv_yc_good)
    TextView tvYcGood;
    @BindView(R.id.ll_yc_data)
    LinearLayout llYcData;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_xfjl)
    RelativeLayout rlXfjl;
    @BindView(R.id.iv_zhibo)
    ImageView ivZhibo;
    @BindView(R.id.iv_yuancheng)
    ImageView ivYuancheng;
    @BindView(R.id.ll_coach_ic)
    LinearLayout llCoachIc;
    @BindView(R.id.rl_wfbd)
    RelativeLayout rlWfbd;

    /**
     * Set only by setUserInfo and null until then; the status and avatar handlers read it without
     * a null check.
     */
    private UserBean mUserBean;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView) {
        this.mPresenter = new MyPresenter();
        // The loading state covers the scroll view until a later call shows success.
        this.showLoading(this.scrollView);
    }

    @Override
    public void initData() {
        // When logged in, the layout waits for setUserInfo; the guest branch below sets it at
        // once.
        if (App.isLogin()) {
            this.mPresenter.getUserInfo();
        } else {
            // Guest layout: shows the login prompt and the consumption-record row, and hides
            // profile, logout, status text, statistics and the coach-only row.
            showSuccess();
            ivStatus.setVisibility(View.GONE);
            llTourist.setVisibility(View.VISIBLE);
            rlPersonInfo.setVisibility(View.GONE);
            tvQuitLogin.setVisibility(View.GONE);
            tvStatus.setText("");
            llLiveData.setVisibility(View.GONE);
            llYcData.setVisibility(View.GONE);
            rlXfjl.setVisibility(View.VISIBLE);
            rlWfbd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_quit_login, R.id.tv_status, R.id.rl_wdqb, R.id.rl_wddd, R.id.rl_xfjl, R.id.rl_wfbd, R.id.riv_head,
            R.id.tv_yc_fw, R.id.tv_login, R.id.rl_my_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wdqb:
                if (!App.isLogin()) {
                    startLogin();

                } else {
                    // Coach and learner have separate wallet screens.
                    if(App.mIsNativeCoach){
                        startActivity(new Intent(mContext, MyWalletActivity.class));
                    }else{
                        startActivity(new Intent(mContext, MyUserWalletActivity.class));
                    }
                }
                break;
            case R.id.rl_wddd:
                if (!App.isLogin()) {
                    startLogin();
                } else {
                    if(App.mIsNativeCoach){
                        // The order screen gets type 1 for coach and 2 for learner; the message
                        // screen below uses the opposite numbering.
                        MyOrdersActivity.setup(this.getActivity(),1);
                    }else{
                        MyOrdersActivity.setup(this.getActivity(),2);
                    }

                }
                break;
            case R.id.rl_my_message:
                if (App.mIsNativeCoach) {
                    MessageActivity.setup(this.getActivity(), 2);
                } else {
                    MessageActivity.setup(this.getActivity(), 1);
                }
                break;
            case R.id.tv_login:
                startLogin();
                break;
            case R.id.tv_quit_login:
                // Stored user info is removed before initData runs, so initData re-reads the login
                // state and redraws the guest layout. Login then opens, and the broadcast lets
                // other screens refresh.
                SystemUtil.removeUserInfo();
                initData();
                startLogin();
                EventBusUtil.post(new String[]{"刷新状态"});
                break;
            case R.id.tv_status:
                // checkUserStatus shows "我是教练" only in learner mode, so a tap with that text means
                // switching to coach; any other text switches back to learner.
                if (tvStatus.getText().equals("我是教练")) {
                    // An Is_reg_coach value other than 1 opens the coach form with TYPE 1.
                    if (this.mUserBean.getUser_info().getIs_reg_coach() == 1) {
                            // Coach status "1" enables coach mode, requests the live sign, saves
                            // the flag and redraws. Status "0" only shows a toast. Any other value
                            // shows a toast and reopens the coach form with TYPE 2.
                            if (this.mUserBean.getUser_info().getCoach_status().equals("1")) {
                                App.mIsNativeCoach = true;
                                this.mPresenter.getLiveSign();
                                SPUtils.getInstance().put("is_coach", App.mIsNativeCoach);
                                initData();
                                EventBusUtil.post(new String[]{"刷新状态"});
                            } else if (mUserBean.getUser_info().getCoach_status().equals("0")) {
                                ToastUtils.showShort("您的资料正在审核中,请耐心等待,联系客服咨询审核进度");
                            } else {
                                ToastUtils.showShort("您的提交已被拒绝,请重新提交");
                                Intent intent = new Intent(mContext, UserCoachActivity.class);
                                intent.putExtra("TYPE", 2);
                                startActivity(intent);
                            }
                    }else{
                        Intent intent = new Intent(mContext, UserCoachActivity.class);
                        intent.putExtra("TYPE", 1);
                        startActivity(intent);
                    }
                } else {
                    // Returning to learner mode needs no checks; the flag is saved and the layout
                    // redrawn.
                    App.mIsNativeCoach = false;
                    SPUtils.getInstance().put("is_coach", App.mIsNativeCoach);
                    initData();
                    EventBusUtil.post(new String[]{"刷新状态"});
                }
                break;
            case R.id.riv_head:
                // In coach mode the avatar follows the same coach-status branching, with approval
                // opening the form as TYPE 2. In learner mode it opens UserNormalActivity.
                if(App.mIsNativeCoach){
                    if(mUserBean.getUser_info().getCoach_status().equals("1")){
                        Intent intent = new Intent(mContext, UserCoachActivity.class);
                        intent.putExtra("TYPE", 2);
                        startActivity(intent);
                    }else if(mUserBean.getUser_info().getCoach_status().equals("0")){
                        ToastUtils.showShort("您的资料正在审核中,请耐心等待,联系客服咨询审核进度");
                    }else{
                        ToastUtils.showShort("您的提交已被拒绝,请重新提交");
                        Intent intent = new Intent(mContext, UserCoachActivity.class);
                        intent.putExtra("TYPE", 2);
                        startActivity(intent);
                    }
                }else{
                    startActivity(new Intent(mContext, UserNormalActivity.class));
                }
                break;
            case R.id.rl_wfbd:
                // This row is made visible only in coach mode, and the handler itself does no
                // login check.
                startActivity(new Intent(mContext, MySendCourseActivity.class));
                break;
            case R.id.rl_xfjl:
                if(!App.isLogin()){
                    startLogin();
                }else{
                    startActivity(new Intent(mContext, MyXfRecordActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(UserBean bean) {
        this.mUserBean = bean;
        // The fresh bean is stored through SystemUtil before the layout is updated.
        SystemUtil.updateUserInfo(bean);

        llTourist.setVisibility(View.GONE);
        rlPersonInfo.setVisibility(View.VISIBLE);
        tvQuitLogin.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.VISIBLE);
        checkUserStatus(this.mUserBean);
    }

    @Override
    public void setLiveSign(LoginBean bean) {
        // The current session token is copied onto the sign result, so the stored login info keeps
        // it.
        bean.setToken(App.mLoginBean.getToken());
        SystemUtil.updataLoginInfo(bean);
        LoginInfo loginInfo = new LoginInfo();
        // live room SDK app id
        loginInfo.sdkAppID = 0L;
        // The user id and signature for the live room login come from the sign response.
        loginInfo.userID = bean.getC_UserID();
        loginInfo.userSig = bean.getC_UserSig();
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // Login errors only show the numeric code, and success needs no further action.
                ToastUtils.showShort(String.valueOf(errCode));
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void checkUserStatus(UserBean bean) {

        // The guard checks the field; every call in this file passes that same field.
        if(mUserBean == null){
            return;
        }

        if(App.mIsNativeCoach){
            // Approved coach status selects the active remote-course icon, and is_can_live "1"
            // selects the active live icon.
            if(bean.getUser_info().getCoach_status().equals("1")){
                ivYuancheng.setImageResource(R.mipmap.ic_yc_opt);
            }else{
                ivYuancheng.setImageResource(R.mipmap.ic_yc);
            }

            if(bean.getCoach_info().getIs_can_live().equals("1")){
                ivZhibo.setImageResource(R.mipmap.ic_zb_opt);
            }else{
                ivZhibo.setImageResource(R.mipmap.ic_zb);
            }
            llCoachIc.setVisibility(View.VISIBLE);
            // In coach mode the status text offers the way back to learner mode, and the coach
            // statistics rows are shown.
            tvStatus.setText("我是用户");
            ivStatus.setImageResource(R.mipmap.ic_jiaolian);
            rlXfjl.setVisibility(View.GONE);
            rlWfbd.setVisibility(View.VISIBLE);

            llLiveData.setVisibility(View.VISIBLE);
            llYcData.setVisibility(View.VISIBLE);
            // The duration string is parsed as a double and divided by 60, so "90" becomes 1.5
            // before format2 and the hours suffix. A non-numeric value makes parseDouble throw.
            tvLiveLongTime.setText(SystemUtil.format2(Double.parseDouble(bean.getCoach_info().getLive_data().getTotal_duration()) / 60) + "小时");
            // Appending "" turns each value into a String, so setText takes it as text whatever
            // its type.
            tvLiveAttention.setText(bean.getCoach_info().getLive_data().getGeneral_concern() + "");
            tvLiveDashang.setText(bean.getCoach_info().getLive_data().getTotal_reward() + "");
            tvLivePresonNum.setText(bean.getCoach_info().getLive_data().getMax_visit_num() + "");
            tvYcSr.setText(bean.getCoach_info().getLive_course_data().getTotal_income() + "元");
            tvYcSkNum.setText(bean.getCoach_info().getLive_course_data().getTotal_class_num() + "节");
            tvYcFw.setText(bean.getCoach_info().getLive_course_data().getService_num() + "人");
            tvYcGood.setText(bean.getCoach_info().getLive_course_data().getGood_rate() + "%");
            // Coach mode shows the avatar and name from coach_info; learner mode takes them from
            // user_info.
            GlideAppUtil.loadImage(mContext,bean.getCoach_info().getCoach_head_img(),R.mipmap.default_head,rivHead);
            tvName.setText(bean.getCoach_info().getCoach_name());
        }else{
            llCoachIc.setVisibility(View.GONE);
            llLiveData.setVisibility(View.GONE);
            llYcData.setVisibility(View.GONE);
            rlXfjl.setVisibility(View.VISIBLE);
            rlWfbd.setVisibility(View.GONE);
            tvStatus.setText("我是教练");
            ivStatus.setImageResource(R.mipmap.ic_xueyuan);
            GlideAppUtil.loadImage(mContext,bean.getUser_info().getUser_head_img(),R.mipmap.default_head,rivHead);
            tvName.setText(bean.getUser_info().getUser_nickname());
        }
    }
}
