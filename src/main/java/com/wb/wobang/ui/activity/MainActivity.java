/*
 * Hosts the four bottom-tab screens in one container and shows one at a time by hiding the others
 * inside a single fragment transaction. The fragments are created on first use and tagged, so a
 * recreated activity finds them again through the fragment manager. App.mIsNativeCoach decides
 * which tabs exist: coaches see the live tab and My, while other users see the plaza tab, the
 * coach tab and My. On start, a logged-in user is signed into the live-room service and user info
 * is fetched. EventBus messages can switch to the My tab, reload user info after a login, or open
 * the video-call screen. Two back presses within two seconds close the whole app.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaeger.library.StatusBarUtil;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.rtc.RTCUserActivity;
import com.wb.wobang.ui.fragment.LiveCoachFragment;
import com.wb.wobang.ui.fragment.LiveFragment;
import com.wb.wobang.ui.fragment.LivePlazaFragment;
import com.wb.wobang.ui.fragment.MyFragment;
import com.wb.wobang.utils.SystemUtil;
import com.wb.wobang.utils.UpdateApkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivtiy {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigation;
    /**
     * Each field stays null until its tab is first shown, or until it is recovered by tag. Every
     * null check below relies on that.
     */
    private LivePlazaFragment mLivePlazaFragment;
    private LiveCoachFragment mLiveCoachFragment;
    private MyFragment mMyFragment;
    private LiveFragment mLiveFragment;
    /**
     * Must be assigned before checkStatus runs, because checkStatus uses it to add fragments.
     */
    private FragmentManager mSupportFragmentManager;

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to EventBus delivery, which is how onMessageEvent receives the login, refresh
        // and call messages.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return   R.layout.activity_main;
    }

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        mSupportFragmentManager = getSupportFragmentManager();
        // A recreated screen gets its tab fragments back from the saved state: take them up again.
        mLivePlazaFragment = (LivePlazaFragment) mSupportFragmentManager.findFragmentByTag("LivePlazaFragment");
        mLiveCoachFragment = (LiveCoachFragment) mSupportFragmentManager.findFragmentByTag("LiveCoachFragment");
        mMyFragment = (MyFragment) mSupportFragmentManager.findFragmentByTag("MyFragment");
        mLiveFragment = (LiveFragment) mSupportFragmentManager.findFragmentByTag("LiveFragment");
        // Status 1 selects the first tab for the current role. It runs after the tag lookups, so
        // recovered fragments are reused instead of added twice.
        checkStatus(1);

        if(App.isLogin()){
            LoginInfo loginInfo = new LoginInfo();
            // Tencent IM SDKAppID placeholder
            if(App.mIsNativeCoach){
                loginInfo.sdkAppID = 0L;
                loginInfo.userID = App.mLoginBean.getC_UserID();
                loginInfo.userSig = App.mLoginBean.getC_UserSig();
            }else {
                loginInfo.sdkAppID = 0L;
                loginInfo.userID = App.mLoginBean.getU_UserID();
                loginInfo.userSig = App.mLoginBean.getU_UserSig();
            }

            MLVBLiveRoom.sharedInstance(this).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    showToast("登录失败--" + errInfo);
                    System.out.println("sss");
                }
                @Override
                public void onSuccess() {
                    System.out.println("sss");
                }
            });
        }

    }

    @Override
    protected void initView() {

        bottomNavigation.enableAnimation(false);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Every fragment that exists is hidden first, then only the selected one is added
                // or shown. Both steps go into one transaction so the switch is applied at once.
                FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
                hideFragments(transaction);

                switch (menuItem.getItemId()) {
                    case R.id.item_gc:
                        if (mLivePlazaFragment == null) {
                            mLivePlazaFragment = LivePlazaFragment.newInstance();
                            transaction.add(R.id.fragment, mLivePlazaFragment, "LivePlazaFragment");
                        } else {
                            transaction.show(mLivePlazaFragment);
                        }
                        break;
                    case R.id.item_sj:
                        if (mLiveCoachFragment == null) {
                            mLiveCoachFragment = LiveCoachFragment.newInstance();
                            transaction.add(R.id.fragment, mLiveCoachFragment, "LiveCoachFragment");
                        } else {
                            transaction.show(mLiveCoachFragment);
                        }
                        break;
                    case R.id.item_my:
                        if (mMyFragment == null) {
                            mMyFragment = MyFragment.newInstance();
                            transaction.add(R.id.fragment, mMyFragment, "MyFragment");
                        } else {
                            // Shown again rather than created, so the My tab reloads its data each
                            // time it is selected.
                            mMyFragment.initData();
                            transaction.show(mMyFragment);
                        }
                        break;
                    case R.id.item_zb:
                        if (mLiveFragment == null) {
                            mLiveFragment = LiveFragment.newInstance();
                            transaction.add(R.id.fragment, mLiveFragment, "LiveFragment");
                        } else {
                            transaction.show(mLiveFragment);
                        }
                        break;
                }
                // Allows the commit even after the activity state has been saved; a tab change
                // made then may be missing after the activity is recreated.
                transaction.commitAllowingStateLoss();

                return true;
            }
        });






    }

    @Override
    protected void initData() {
        // The update check runs on every start, a guest's too.
        ServerApi.getNewstVersion().subscribe(response -> {
            // Only error_code 200 passes the version data on to the forced-update helper. Network
            // errors are ignored.
            if (response.getError_code() == 200) UpdateApkUtil.initMustUpdateApp(this, response.getData());
        }, e -> { });
        // The user-info request below needs a login, so the method stops here for a guest.
        if(!App.isLogin())return;
        ServerApi.getUserInfo().compose(bindToLife()).subscribe(new Observer<HttpResponse<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<UserBean> httpResponse) {
                if (httpResponse.getError_code() == 200){
                    // A successful response replaces the stored user info through SystemUtil;
                    // other codes and errors leave it unchanged.
                    SystemUtil.updateUserInfo(httpResponse.getData());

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


    /**
     * Status 1 opens the role's home tab: the live tab at index 0 for a coach, the plaza tab at
     * index 1 otherwise. Any other value opens the My tab at index 3, creating it if needed or
     * else hiding the rest and showing it. The role also sets the bar background and which menu
     * items are visible. For example, checkStatus(2) as a coach shows My and leaves only the live
     * and My items visible.
     */
    public void checkStatus(int status){
        if(App.mIsNativeCoach){
            // Semi-transparent black bar for the coach layout, against plain white for other
            // users.
            bottomNavigation.setBackgroundColor(Color.parseColor("#80000000"));
            if(status==1){
                if (mLiveFragment == null) {
                    mLiveFragment = LiveFragment.newInstance();
                    mSupportFragmentManager.beginTransaction().add(R.id.fragment, mLiveFragment, "LiveFragment").commitAllowingStateLoss();
                }
                bottomNavigation.setCurrentItem(0);
            }else {
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.newInstance();
                    mSupportFragmentManager.beginTransaction().add(R.id.fragment, mMyFragment, "MyFragment").commitAllowingStateLoss();
                } else {
                    FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
                    hideFragments(transaction);
                    transaction.show(mMyFragment);
                    transaction.commitAllowingStateLoss();
                }

                bottomNavigation.setCurrentItem(3);
            }
            // Menu visibility is set on every call, so a role change followed by checkStatus
            // brings the tabs into line.
            bottomNavigation.getMenu().findItem(R.id.item_zb).setVisible(true);
            bottomNavigation.getMenu().findItem(R.id.item_gc).setVisible(false);
            bottomNavigation.getMenu().findItem(R.id.item_sj).setVisible(false);
        }else {
            bottomNavigation.setBackgroundColor(Color.parseColor("#ffffff"));
            if(status==1){
                if (mLivePlazaFragment == null) {
                    mLivePlazaFragment = LivePlazaFragment.newInstance();
                    mSupportFragmentManager.beginTransaction().add(R.id.fragment, mLivePlazaFragment, "LivePlazaFragment").commitAllowingStateLoss();
                }
                bottomNavigation.setCurrentItem(1);
            }else {
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.newInstance();
                    mSupportFragmentManager.beginTransaction().add(R.id.fragment, mMyFragment, "MyFragment").commitAllowingStateLoss();
                } else {
                    FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
                    hideFragments(transaction);
                    transaction.show(mMyFragment);
                    transaction.commitAllowingStateLoss();
                }

                bottomNavigation.setCurrentItem(3);
            }
            bottomNavigation.getMenu().findItem(R.id.item_zb).setVisible(false);
            bottomNavigation.getMenu().findItem(R.id.item_gc).setVisible(true);
            bottomNavigation.getMenu().findItem(R.id.item_sj).setVisible(true);
        }
    }



    /** TCUtils asks for the record permissions on this activity; LiveFragment handles the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result only if the live tab exists; otherwise the answer is handled by the
        // base class alone.
        if (mLiveFragment != null) mLiveFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Null checks are needed because tabs are created lazily; a tab never opened has no fragment
     * to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mLivePlazaFragment != null) {
            transaction.hide(mLivePlazaFragment);
        }
        if (mLiveCoachFragment != null) {
            transaction.hide(mLiveCoachFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
        if (mLiveFragment != null) {
            transaction.hide(mLiveFragment);
        }

    }

    @Override
    public void onMessageEvent(String[] msg) {
        super.onMessageEvent(msg);

        // The first string picks the action. The refresh message jumps to the My tab, and the
        // message posted after a live-room login reloads user info.
        if(msg[0].equals("刷新状态")){
            checkStatus(2);
        }else if (msg[0].equals("登录成功")){
            getUserData();
        }else if(msg[0].equals("CustomCmdVideoCall")){
            // A video-call message must carry at least three strings, because the third is passed
            // to RTCUserActivity as the MESSAGE extra.
            SystemUtil.startVibrator();
            Intent intent = new Intent(MainActivity.this,RTCUserActivity.class);
            intent.putExtra("MESSAGE",msg[2]);
            startActivity(intent);
        }
    }

    private void getUserData() {
        // Same request and update as in initData, but it is called after a fresh login, when the
        // earlier call had returned early for a guest.
        ServerApi.getUserInfo().subscribe(new Observer<HttpResponse<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<UserBean> httpResponse) {
                if (httpResponse.getError_code() == 200){
                    SystemUtil.updateUserInfo(httpResponse.getData());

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
    protected void onRestart() {
        super.onRestart();
        // Reloads the My tab when the user comes back to this screen, only if that tab exists and
        // someone is logged in.
        if (mMyFragment != null&&App.isLogin()) {
            mMyFragment.initData();
        }
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * falls into the toast branch.
     */
    private long firstTime=0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms with firstTime 0 is more than 2000 ms later, so it shows
        // the toast, stores 10000 and consumes the key. A press at 11500 ms is only 1500 ms later,
        // so it clears sticky events, closes all screens and lets the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime=System.currentTimeMillis();
            if (secondTime-firstTime > 2000) {
                Toast.makeText(this,"在按一次退出登录", Toast.LENGTH_SHORT).show();
                //更新时间
                firstTime=secondTime;
                return true;
            } else {
                EventBus.getDefault().removeAllStickyEvents();
                App.closeAll();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
