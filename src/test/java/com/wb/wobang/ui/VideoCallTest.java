/*
 * Drives one-to-one video calls between the seeded coach and a student with a freshly bought
 * order. The app plays one side. On the other side are createPeer clients of MLVBLiveRoom, which
 * carry call commands as C2C messages, and of TRTCCloud, which holds the media room named by the
 * order id. setUp routes RxJava's computation scheduler to a TestScheduler, so the class log
 * interval fires only when pass or triggerActions moves it, and pass advances the main looper by
 * the same seconds. A test reaches a call through coachCalls, where the coach opens RTCActivity,
 * or through ring, where the student app receives a call command and opens RTCUserActivity.
 * Assertions read the app's TRTC client fields by reflection and read the order's elapsed seconds
 * from server state.
 */
package com.wb.wobang.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.rtc.RTCActivity;
import com.wb.wobang.rtc.RTCUserActivity;
import com.wb.wobang.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-to-one video call on a paid order between coach 4 and a new student. One app runs per
 * test; the other phone is played by peer clients on the live-room (signalling) and TRTC hubs.
 * Orders are bought in setup over the app's buying endpoint (confirm_buy, balance) with the
 * student's token.
 */
public class VideoCallTest extends AppTestBase {
    private static final String COACH = "13900000003"; // user 4: c_4, 周明, coach of course 6
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Virtual clock given to RxJava. It never advances by itself, so interval ticks happen only at
     * advanceTimeBy or triggerActions.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Events seen by the TRTC peers of one test, in arrival order, written as "video <id> <on>" or
     * "exit <id>".
     */
    private final List<String> peerSaw = new ArrayList<>();
    private String student, uid, order;
    /**
     * The student's TRTC peer created by inCall, kept so that a test can switch its camera off and
     * on.
     */
    private TRTCCloud studentCam;

    @Before
    public void setUp() {
        // RTCActivity times the class log with Observable.interval on the computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.getInstance().put("is_yhxy", true);
        // Each test gets a new mobile number and a new order, so elapsed logs from one test never
        // show up in another.
        student = newMobile();
        order = paidOrder(student);
        // The student's signalling and TRTC id is "u_" followed by the server's numeric user id,
        // just as the coach, user 4, is c_4.
        uid = "u_" + user(student).getIntValue("id");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Clears the shared client's listener before destroying the instance, so callbacks from a
        // room left open by the test reach nothing.
        TRTCCloud.sharedInstance(app).setListener(null); // a room a test ended in is left unheard
        TRTCCloud.destroySharedInstance();
    }

    @Test
    public void coachCallsTheStudentInTheOrderRoomAndLeavesWhenRefused() {
        MLVBLiveRoom phone = imPeer(uid);
        RTCActivity rtc = coachCalls();
        // Each received C2C entry is an array whose [0] holds the command and whose [2] holds the
        // JSON payload.
        String[] call = phone.c2cReceived.get(0);
        JSONObject bean = JSON.parseObject(call[2]);
        assertEquals("CustomCmdVideoCall", call[0]);
        assertEquals(Arrays.asList("周明", "c_4", order), Arrays.asList(bean.getString("userName"), bean.getString("userId"), bean.getString("room")));
        assertTrue(bean.getString("userAvatar").endsWith("/img/coach4_head.png"));
        // As caller, the app enters TRTC with the coach sig taken from the login bean.
        assertEquals("the server's sig", App.mLoginBean.getC_UserSig(), trtc("userSig"));

        // The refusal arrives on the coach app's own signalling session. The call screen shows a
        // toast and finishes.
        phone.sendC2CCCMsg("c_4", "{\"cmd\":\"CustomCmdVideoCallRefuse\"}", null);
        idle();
        assertEquals("对方拒绝了视频通话", toast());
        assertTrue(rtc.isFinishing());
    }

    @Test
    public void refusingThePermissionsClosesTheCallScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        RTCActivity rtc = coachCalls();
        // CAMERA is denied, so the screen asks for it. A tap on the camera switch before the call
        // is joined must not fail.
        click(rtc.findViewById(R.id.iv_camear)); // not in the call yet: nothing to switch
        ShadowActivity.PermissionsRequest asked = shadowOf(rtc).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Robolectric shows no permission dialog, so the denial is delivered to the activity
        // directly using the recorded request code.
        rtc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("用户没有允许需要的权限，加入通话失败", toast());
        assertTrue(rtc.isFinishing());
    }

    @Test
    public void studentIsRungAndAcceptingJoinsTheCoachUntilHeHangsUp() {
        MLVBLiveRoom coachPhone = imPeer("c_4");
        // The coach's TRTC peer is in the order's room before the ring, so the student's joining
        // is recorded in peerSaw.
        TRTCCloud coach = trtcPeer("c_4", order);
        RTCUserActivity incoming = ring(coachPhone);
        assertEquals("周明", ((TextView) incoming.findViewById(R.id.tv_name)).getText().toString());
        ImageView head = incoming.findViewById(R.id.iv_head); // the server draws img/<name> in one colour from its name
        // Polls because the avatar loads over the network in real time. The expected pixel is the
        // path's hashCode with its alpha byte forced to 0xFF.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(1, 1) == (0xFF000000 | "img/coach4_head.png".hashCode()));
        click(incoming.findViewById(R.id.iv_item_jt));
        // Accepting stops the vibration and hands over from the incoming screen to RTCActivity.
        assertFalse(vibrating());
        assertTrue(incoming.isFinishing());

        RTCActivity rtc = next(incoming);
        // The only event the coach's peer sees is the student's camera coming on, with the
        // student's u_ id.
        assertEquals(Arrays.asList("video " + uid + " true"), peerSaw);
        // As callee, the app uses the U sig from the login bean, not the C sig that the caller
        // uses.
        assertEquals("the server's sig", App.mLoginBean.getU_UserSig(), trtc("userSig"));
        assertSame(rtc.findViewById(R.id.video_view), remoteView("c_4"));
        // Accepting sends nothing over signalling. The student simply joins the room.
        assertTrue("the callee sends no call", coachPhone.c2cReceived.isEmpty());

        // The coach leaving the TRTC room is enough to end the call on the student's side.
        coach.exitRoom();
        idle();
        assertEquals("视频通话已结束", toast());
        assertTrue(rtc.isFinishing());
        // The student's side never changes elapsed, so it stays 0.
        assertEquals("only the caller logs the class", 0, order().getIntValue("elapsed"));
    }

    @Test
    public void studentRefusingTellsTheCoach() {
        MLVBLiveRoom coachPhone = imPeer("c_4");
        RTCUserActivity incoming = ring(coachPhone);
        click(incoming.findViewById(R.id.iv_item_gd));
        // Refusing sends the refuse command over signalling to the coach.
        assertEquals("CustomCmdVideoCallRefuse", coachPhone.c2cReceived.get(0)[0]);
        assertFalse(vibrating());
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void coachCancellingBeforeAnAnswerTellsTheStudentAndLeaves() {
        MLVBLiveRoom phone = imPeer(uid);
        RTCActivity rtc = coachCalls();
        // Before anyone answers, a long click on the hang-up button cancels the call straight
        // away. In a running call the same action first asks for confirmation.
        rtc.findViewById(R.id.iv_gd).performLongClick();
        idle();
        // Index 1 is used because the entry at index 0 is the original call command.
        String[] cancel = phone.c2cReceived.get(1);
        assertEquals(Arrays.asList("CustomCmdVideoCallCancel", "c_4"), Arrays.asList(cancel[0], JSON.parseObject(cancel[2]).getString("userId")));
        assertTrue(rtc.isFinishing());
        // A peer that joins the room afterwards records no events, which shows the coach is no
        // longer in it.
        trtcPeer(uid, order);
        assertTrue("the coach has left the room", peerSaw.isEmpty());
    }

    @Test
    public void cancelClosesTheStudentsIncomingScreen() {
        MLVBLiveRoom coachPhone = imPeer("c_4");
        RTCUserActivity incoming = ring(coachPhone);
        coachPhone.sendC2CCCMsg(uid, "{\"cmd\":\"CustomCmdVideoCallCancel\",\"userId\":\"c_4\"}", null);
        idle();
        assertEquals("对方取消了视频通话", toast());
        assertFalse(vibrating());
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void inTheCallBothSeeEachOtherTheTimerRunsAndTheCoachLogsEvery120s() {
        RTCActivity rtc = inCall();
        assertEquals("the coach's camera is on in the order's room", Arrays.asList("video c_4 true"), peerSaw);
        assertSame(rtc.findViewById(R.id.video_view), remoteView(uid));
        TextView time = rtc.findViewById(R.id.tv_time);
        // The on-screen timer runs on real seconds, not on the virtual clock, so this waits up to
        // 5 s for it to leave zero.
        waitFor(() -> time.getText().toString().matches("00:00:0[1-9]")); // the timer ticks each real second
        // Once the call starts, the order's status is "3" and the start has been logged with 0
        // elapsed.
        assertEquals("3", order().getString("status"));
        assertEquals(0, order().getIntValue("elapsed"));
        // 120 virtual seconds bring one interval tick, which logs elapsed 120.
        pass(120);
        assertEquals(120, order().getIntValue("elapsed"));
        // Toggling the camera at 180 s must not start a second interval or restart the one
        // running. The tick at 240 s then logs 240, where a restarted interval would leave the
        // value at 120.
        pass(60); // the student's camera goes off and on: still one log, every 120 s
        studentCam.stopLocalPreview();
        studentCam.startLocalPreview(true, new TXCloudVideoView(app));
        idle();
        clock.triggerActions();
        pass(60);
        assertEquals(240, order().getIntValue("elapsed"));
    }

    @Test
    public void hangingUpEndsTheCallOnBothSidesWithTheTimeLogged() {
        RTCActivity rtc = inCall();
        // Hanging up at 150 s logs 150 s on top of the tick already logged at 120 s.
        pass(150);
        rtc.findViewById(R.id.iv_gd).performLongClick();
        // During a call, hang-up opens a confirmation dialog, and tv_dialog2 confirms it, also
        // through a long click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog2).performLongClick();
        idle();
        // The coach's camera-on event is followed by the coach's exit.
        assertEquals(Arrays.asList("video c_4 true", "exit c_4"), peerSaw);
        assertEquals("视频通话已结束", toast());
        assertTrue(rtc.isFinishing());
        assertEquals(150, order().getIntValue("elapsed"));
    }

    /** The coach's call with the student in it: the coach logged the start. */
    private RTCActivity inCall() {
        MLVBLiveRoom phone = imPeer(uid);
        RTCActivity rtc = coachCalls();
        // The student's peer joins the room named in the call command, which is the order id.
        studentCam = trtcPeer(uid, JSON.parseObject(phone.c2cReceived.get(0)[2]).getString("room"));
        // Runs the actions due at virtual time zero without moving the clock, so whatever the
        // screen scheduled at the start takes place.
        clock.triggerActions();
        return rtc;
    }

    /** Lets this many seconds pass on the looper's clock and the interval's. */
    private void pass(long seconds) {
        // Both clocks move by the same amount, so work posted to the looper and the interval ticks
        // stay in step.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }

    /** The seeded coach in coach mode (switched on the my tab) opens the call as the order's "开启视频" does. */
    private RTCActivity coachCalls() {
        login(COACH);
        MainActivity main = myTab();
        // Switching to coach mode on the my tab sets App.mIsNativeCoach, and that flag is checked
        // right after.
        clickText(main.getWindow().getDecorView(), "我是教练");
        assertTrue(App.mIsNativeCoach);
        // The callee is passed as USERID and the order id as ROOMID. ROOMID becomes the TRTC room,
        // so it must parse as an int.
        return open(new Intent(app, RTCActivity.class).putExtra("USERID", uid).putExtra("ROOMID", order).putExtra("FIRST", true));
    }

    /** The student's app, rung by the coach's phone: it vibrates and opens the incoming screen. */
    private RTCUserActivity ring(MLVBLiveRoom coachPhone) {
        login(student);
        MainActivity main = launch();
        // Builds by hand, from the coach's phone, the same call command that the coach-side test
        // checks the app sends.
        coachPhone.sendC2CCCMsg(uid, "{\"cmd\":\"CustomCmdVideoCall\",\"userName\":\"周明\",\"userAvatar\":\"" + server.base()
                + "img/coach4_head.png\",\"msg\":\"向你发起视频通话\",\"userId\":\"c_4\",\"room\":\"" + order + "\"}", null);
        idle();
        assertTrue(vibrating());
        return next(main);
    }

    /** Idles the looper until this holds, for at most 5 s of real time. */
    private static void waitFor(BooleanSupplier condition) {
        // Makes up to 50 rounds of a 100 ms sleep followed by an idle. The final assertTrue fails
        // the test if the condition still does not hold.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean vibrating() {
        // Reads the vibration state from the shadow of the app's Vibrator service, which the
        // incoming screen uses when it rings.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private MLVBLiveRoom imPeer(String userId) {
        // A separate client from the app's shared one, logged in under the given id with a fixed
        // sig and with its callbacks ignored. The idle call lets the login go through.
        MLVBLiveRoom im = MLVBLiveRoom.createPeer(app);
        LoginInfo info = new LoginInfo();
        info.userID = userId;
        info.userSig = "sig";
        im.login(info, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) {
            }

            public void onSuccess() {
            }
        });
        idle();
        return im;
    }

    /** The other phone in the TRTC room, camera on; peerSaw records what it gets. */
    private TRTCCloud trtcPeer(String userId, String room) {
        TRTCCloud t = TRTCCloud.createPeer(app);
        t.setListener(new TRTCCloudListener() {
            public void onUserVideoAvailable(String id, boolean on) {
                peerSaw.add("video " + id + " " + on);
            }

            public void onUserExit(String id, int reason) {
                peerSaw.add("exit " + id);
            }
        });
        TRTCCloudDef.TRTCParams p = new TRTCCloudDef.TRTCParams();
        p.userId = userId;
        // TRTC room ids are ints, so a non-numeric order id would throw NumberFormatException
        // here.
        p.roomId = Integer.parseInt(room);
        p.userSig = "sig";
        t.enterRoom(p, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Turning on the peer's camera makes the other side of the room receive
        // onUserVideoAvailable.
        t.startLocalPreview(true, new TXCloudVideoView(app));
        idle();
        return t;
    }

    /** The view the app's TRTC client shows this user's video in (the stand-in draws none). */
    private TXCloudVideoView remoteView(String userId) {
        // remoteViews maps a user id to the view holding that user's video. It gives null for a
        // user with no entry.
        return this.<Map<String, TXCloudVideoView>>trtc("remoteViews").get(userId);
    }

    /** A field of the app's TRTC client. */
    @SuppressWarnings("unchecked")
    private <T> T trtc(String field) {
        try {
            // Reads the declared field from the shared TRTCCloud instance, the one the app uses. A
            // missing field is thrown again as IllegalStateException.
            java.lang.reflect.Field f = TRTCCloud.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(TRTCCloud.sharedInstance(app));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Scans the orders under the server lock and returns the live JSONObject, not a copy. It
     * returns null if the id is missing.
     */
    private JSONObject order() {
        synchronized (server) {
            for (Object o : server.state().getJSONArray("orders"))
                if (order.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    /** A new student who buys one class of course 6 (30 min) from the balance. */
    private static String paidOrder(String mobile) {
        // Asks for a code, then checks in with the code the server recorded for this mobile number
        // to get a token.
        call("mobile_code/get_mobile_code?mobile=" + mobile);
        String token = call("mobile_code/check_mobile_code?mobile=" + mobile + "&mobile_code=" + server.lastCode(mobile)).getString("token");
        synchronized (server) {
            // The balance is set before buying so that the balance payment, pay way 3, goes
            // through.
            user(mobile).put("user_balance", "79.00");
        }
        // Buys one class, class_num 1, and returns the new order id that the server reports.
        return call("live_private_fit/confirm_buy?token=" + token + "&clive_course_id=6&coach_id=4&class_num=1&clive_order_pay_way=3")
                .getString("clive_order_id");
    }
}
