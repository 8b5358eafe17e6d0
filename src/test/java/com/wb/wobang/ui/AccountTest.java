/*
 * Drives account flows through the real screens under Robolectric, against the test server the
 * base class keeps in `server`. The flows are phone-and-code login, the login screen's input
 * checks, a coach switching modes, and logging out. Each test checks both what the screen shows
 * and shared state: the static login fields on App, the SPUtils preferences, and the server's user
 * record. The online helper logs a second live-room client into the hub and pings a user ID. A
 * delivered ping is taken as proof that the app's own client is logged in under that ID.
 */
package com.wb.wobang.ui;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.ui.activity.LoginActivity;
import com.wb.wobang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void logInFromTheMyTab() {
        MainActivity main = myTab();
        // The login screen opened from the my tab is the activity next(main) hands back.
        click(main.findViewById(R.id.tv_login));
        LoginActivity login = next(main);
        String mobile = newMobile();
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        TextView send = login.findViewById(R.id.tv_send_code);
        // Sending a code disables the button and starts a countdown from 60 s.
        click(send);
        assertFalse(send.isEnabled());
        assertEquals("60 s", send.getText().toString());
        // Idling the main looper for exactly 60 s of fake time runs the countdown out, so the
        // button is enabled again with the retry label.
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("点击重试", send.getText().toString());
        ((TextView) login.findViewById(R.id.et_code)).setText(server.lastCode(mobile));
        // The code typed is the one the test server last issued for this mobile, so the login goes
        // through.
        click(login.findViewById(R.id.tv_login));

        // The token in App.mLoginBean must equal the server's, and the stored login_token string
        // need only contain it.
        assertEquals(user(mobile).getString("token"), App.mLoginBean.getToken());
        assertTrue(SPUtils.getInstance().getString("login_token").contains(App.mLoginBean.getToken()));
        // A successful login also signs the app into the live-room hub under the user-side ID.
        assertTrue(online(App.mLoginBean.getU_UserID()));
        String nickname = user(mobile).getString("nickname");
        assertEquals(nickname, App.mUserBean.getUser_info().getUser_nickname()); // fetched by main on "登录成功"
        assertTrue(login.isFinishing());
        assertSame(main, next(login)); // the one home screen comes back to the front
        click(main.findViewById(R.id.item_my));
        assertEquals(nickname, ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loginChecksThePhoneAndTheCode() {
        LoginActivity login = open(LoginActivity.class);
        TextView phone = login.findViewById(R.id.et_phone), send = login.findViewById(R.id.tv_send_code);
        // With the phone field empty, the first check fires before any format check.
        click(send);
        assertEquals("请输入手机号", toast());
        phone.setText("12345");
        click(send);
        assertEquals("手机号格式不正确", toast());
        // A five-digit number fails the format check and leaves the button enabled, so no
        // countdown began.
        assertTrue(send.isEnabled());
        String mobile = newMobile();
        phone.setText(mobile);
        click(send);
        // Login is pressed while the code field is still empty.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", toast());
        // The wrong code is picked to differ from the real one: 111111 if the server issued
        // 000000, else 000000.
        String code = server.lastCode(mobile);
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        assertEquals("验证码错误", toast());
        // A refused code leaves the app logged out and the login screen open.
        assertFalse(App.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anApprovedCoachSwitchesToCoachModeAndBack() {
        // A fixed mobile is used here rather than newMobile(), and no makeCoach call follows; the
        // test expects its record to offer the coach switch.
        login("13900000001");
        MainActivity main = myTab();
        TextView status = main.findViewById(R.id.tv_status);
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals("我是教练", status.getText().toString());
        click(status);
        // Coach mode sets both the in-memory flag and the persisted is_coach preference.
        assertTrue(App.mIsNativeCoach && SPUtils.getInstance().getBoolean("is_coach"));
        // Entering coach mode also logs the coach-side ID into the hub.
        assertTrue(online(App.mLoginBean.getC_UserID())); // the live sign was fetched
        assertEquals("我是用户", status.getText().toString());
        // In coach mode only item_zb and item_my remain in the bottom menu; switching back
        // restores item_gc and hides item_zb.
        assertTrue(menu.findItem(R.id.item_zb).isVisible() && menu.findItem(R.id.item_my).isVisible());
        assertFalse(menu.findItem(R.id.item_gc).isVisible() || menu.findItem(R.id.item_sj).isVisible());
        click(status);
        assertFalse(App.mIsNativeCoach || SPUtils.getInstance().getBoolean("is_coach"));
        assertEquals("我是教练", status.getText().toString());
        assertTrue(menu.findItem(R.id.item_gc).isVisible() && !menu.findItem(R.id.item_zb).isVisible());
    }

    @Test
    public void loggingOutShowsTheGuestView() {
        login(newMobile());
        MainActivity main = myTab();
        // Quitting clears the login in App, empties the stored token, drops mUserBean, swaps the
        // tab to the guest layout and opens the login screen.
        click(main.findViewById(R.id.tv_quit_login));
        assertFalse(App.isLogin());
        assertEquals("", SPUtils.getInstance().getString("login_token"));
        assertNull(App.mUserBean);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tourist).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_person_info).getVisibility());
        assertTrue(next(main) instanceof LoginActivity);
    }

    /** Whether another phone on the live-room hub can reach this user. */
    private static boolean online(String userId) {
        // The peer's own login result is ignored. Only the send callback sets reached, through a
        // one-element array the anonymous class can write. idle() runs the queued work so that
        // callback has fired before the result is read; an undelivered ping leaves it false.
        MLVBLiveRoom peer = MLVBLiveRoom.createPeer(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.userID = "peer";
        info.userSig = "sig";
        boolean[] reached = {false};
        peer.login(info, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { }
            public void onSuccess() { }
        });
        peer.sendC2CCCMsg(userId, "{\"cmd\":\"ping\"}", new IMLVBLiveRoomListener.SendC2CCustomMsgCallback() {
            public void onError(int errCode, String errInfo) { }
            public void onSuccess() { reached[0] = true; }
        });
        idle();
        return reached[0];
    }
}
