/*
 * Tests a coach going live from the live tab: cover picking, the agreement, permission handling,
 * the live screen's controls, viewers' events and the end summary. The helpers build on each
 * other. newCoach logs in a coach, liveTab enters coach mode and opens the live tab, pickCover
 * feeds a generated PNG to the picker, and goLive adds the agreement flag and granted permissions
 * to reach LiveActivity. viewer joins a second live-room client to the same room, and listen
 * records its text and custom messages into a list through a dynamic proxy. end closes the live
 * through its confirm dialog, and room reads the server's record for the room under the lock.
 */
package com.wb.wobang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.ui.activity.AgreementActivity;
import com.wb.wobang.ui.activity.LiveActivity;
import com.wb.wobang.ui.activity.LiveEndActivity;
import com.wb.wobang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coach goes live from the live tab, sees the viewers' events and ends the live. */
public class CoachLiveTest extends AppTestBase {

    /**
     * Camera then microphone, the order the permission results are reported in below.
     */
    private static final String[] RECORD = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void coachPicksCoverAgreesAndStartsLive() throws Exception {
        // "1" gives this coach live permission.
        newCoach("1");
        MainActivity main = liveTab();
        pickCover(main);
        ((TextView) main.findViewById(R.id.et_content)).setText("晨练直播");
        click(main.findViewById(R.id.tv_start_live));
        // With is_zhxy not yet set, the first start opens the agreement; agreeing stores the flag
        // and closes it.
        AgreementActivity agreement = next(main);
        assertEquals("恭喜你\n成为喔帮直播家族的一员", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        click(agreement.findViewById(R.id.tv_tongyi));
        assertTrue(SPUtils.getInstance().getBoolean("is_zhxy") && agreement.isFinishing());

        click(main.findViewById(R.id.tv_start_live));
        // The second start asks for the permissions with request code 100.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        // One denied permission out of two is enough to fail with a toast and stay on the tab.
        main.onRequestPermissionsResult(100, RECORD, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("获取权限失败", toast());

        click(main.findViewById(R.id.tv_start_live));
        // The permissions are granted in the shadow application before the result is reported, so
        // a recheck by the app also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD);
        main.onRequestPermissionsResult(100, RECORD, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        LiveActivity live = next(main);
        JSONObject room = room(live);
        synchronized (server) {
            assertEquals("1", room.getString("status"));
            assertEquals("晨练直播", room.getString("name"));
            // The cover was uploaded, so the stored image path begins with /upload/.
            assertTrue(room.getString("img").startsWith("/upload/"));
        }
        end(live);
    }

    @Test
    public void startChecksShowTheirToasts() throws Exception {
        // "0" withholds live permission, so the last check below is the server's refusal.
        newCoach("0");
        MainActivity main = liveTab();
        click(main.findViewById(R.id.tv_start_live));
        assertEquals("请选择封面", toast());
        pickCover(main);
        click(main.findViewById(R.id.tv_start_live));
        assertEquals("请输入直播标题", toast());
        ((TextView) main.findViewById(R.id.et_content)).setText("  ");
        // A title of only spaces counts as empty.
        click(main.findViewById(R.id.tv_start_live));
        assertEquals("请输入直播标题", toast());
        ((TextView) main.findViewById(R.id.et_content)).setText("第一次直播");
        click(main.findViewById(R.id.tv_start_live));
        // The server's refusal message is shown as a toast.
        assertEquals("请联系客服，开启直播权限", toast());
    }

    @Test
    public void liveScreenCountsSwitchesMutesAndComments() throws Exception {
        String mobile = newCoach("1"), me = user(mobile).getString("nickname");
        LiveActivity live = goLive();
        MLVBLiveRoom own = MLVBLiveRoom.sharedInstance(live);
        // The screen hands its pusher view to the shared live-room instance as the preview, read
        // through the private previewView field.
        assertSame(live.findViewById(R.id.pusher_tx_cloud_view), ReflectionHelpers.getField(own, "previewView"));
        List<String> got = new ArrayList<>();
        viewer(live, got);
        // Real time passes as well as looper time, and the timer is expected to read between one
        // and four seconds.
        Thread.sleep(1500);
        idle();
        assertTrue(((TextView) live.findViewById(R.id.tv_time)).getText().toString().matches("00:00:0[1-4]"));

        click(live.findViewById(R.id.iv_camear));
        // One click turns frontCamera off.
        assertFalse(ReflectionHelpers.<Boolean>getField(own, "frontCamera"));
        TextView mic = live.findViewById(R.id.tv_yuyin);
        // Each click flips audioMuted, and the label alternates with it.
        click(mic);
        assertTrue(ReflectionHelpers.<Boolean>getField(own, "audioMuted"));
        assertEquals("开启", mic.getText().toString());
        click(mic);
        assertFalse(ReflectionHelpers.<Boolean>getField(own, "audioMuted"));
        assertEquals("关闭", mic.getText().toString());

        // An empty comment is refused with a toast.
        click(live.findViewById(R.id.tv_comment_send));
        assertEquals("请输入发送内容", toast());
        ((TextView) live.findViewById(R.id.et_comment)).setText("大家好");
        click(live.findViewById(R.id.tv_comment_send));
        // A sent comment shows locally as nickname, colon and text, and reaches the viewer as a
        // room text message carrying the nickname.
        assertNotNull(find(live.findViewById(R.id.rv_comment), me + ": 大家好"));
        assertTrue(got.contains("text " + me + " 大家好"));
        end(live);
    }

    @Test
    public void viewersEventsShow() throws Exception {
        newCoach("1");
        LiveActivity live = goLive();
        MLVBLiveRoom peer = viewer(live, new ArrayList<>());
        // Join and exit lines put the sender's name in front of msg. The other commands show msg
        // as it stands, so their text already carries the name where one is wanted.
        send(peer, "CustomCmdJoinGroup", "进入直播间", null);
        send(peer, "CustomCmdLikeCoach", "小明关注了主播", null);
        send(peer, "CustomCmdSuperManageWarning", "超管", null);
        // The gift message carries an image URL on the test server, which makes iv_liwu visible.
        send(peer, "CustomCmdGiveGift", "小明 赠送 鲜花", server.base() + "img/gift_flower.png");
        View rv = live.findViewById(R.id.rv_comment), gift = live.findViewById(R.id.iv_liwu);
        for (String line : new String[]{"小明进入直播间", "小明关注了主播", "超管", "小明 赠送 鲜花"}) {
            assertNotNull(line, find(rv, line));
        }
        send(peer, "CustomCmdExitGroup", "退出直播间", null);
        assertNotNull(find(rv, "小明退出直播间"));
        assertEquals(View.VISIBLE, gift.getVisibility());
        // The coach ends the live at once: the gift image's 2 s timer runs after the screen is gone.
        end(live);
        // The screen is destroyed before the 2 s gift timer runs, and the timer still hides the
        // image afterwards.
        destroy(live);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, gift.getVisibility());
    }

    /** The coach's other phone holds the room, so this one can't open it; ending must still leave. */
    @Test
    public void endingALiveThatCouldNotOpenLeavesTheScreen() throws Exception {
        String mobile = newCoach("1"), token = user(mobile).getString("token");
        // The coach creates a room through the API and calls update_end_time_to_tab on it. A
        // separate hub client, c_other, then logs in and creates a room with that room ID, so it
        // holds the room before the app tries.
        JSONObject first = call("live_room/create_live_room", "token", token, "clive_room_name", "燃脂训练", "clive_room_img", "");
        call("live_room/update_end_time_to_tab", "token", token, "clive_room_id", first.getString("clive_room_id"), "clive_rscene_id", first.getString("clive_rscene_id"));
        MLVBLiveRoom other = MLVBLiveRoom.createPeer(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.userID = "c_other";
        info.userSig = "sig";
        other.login(info, listen(IMLVBLiveRoomListener.LoginCallback.class, new ArrayList<>()));
        other.createRoom(first.getString("clive_room_id"), "", listen(IMLVBLiveRoomListener.CreateRoomCallback.class, new ArrayList<>()));
        idle();
        LiveActivity live = goLive();
        // Back asks for confirmation. Pressing 确定 must finish the screen and set the server's room
        // status to "0" even though opening failed.
        live.onBackPressed();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(live.isFinishing());
        synchronized (server) {
            assertEquals("0", room(live).getString("status"));
        }
        // The other client leaves the room it was holding.
        other.exitRoom(null);
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough to show the gift list below the figures
    public void endingTheLiveShowsTheHarvest() throws Exception {
        String coach = newCoach("1");
        LiveActivity live = goLive();
        List<String> got = new ArrayList<>();
        viewer(live, got);
        // A second fresh user logs in through the API with the server's last code, joins the live
        // as a viewer and gives gift 1.
        String mobile = newMobile(), room = live.getIntent().getStringExtra(LiveActivity.CLIVE_ROOM_ID),
                scene = live.getIntent().getStringExtra(LiveActivity.CLIVE_RSCENE_ID);
        call("mobile_code/get_mobile_code", "mobile", mobile);
        String token = call("mobile_code/check_mobile_code", "mobile", mobile, "mobile_code", server.lastCode(mobile)).getString("token");
        call("live_room/living", "token", token, "clive_room_id", room, "clive_rscene_id", scene);
        call("live_room/give_gift_to_coach", "token", token, "clive_room_id", room, "clive_rscene_id", scene, "lroom_gift_id", "1");

        end(live);
        // Ending the live sends CustomCmdDeleteGroup to the room.
        assertTrue(got.contains("custom CustomCmdDeleteGroup"));
        assertTrue(live.isFinishing());
        synchronized (server) {
            assertEquals("0", room(live).getString("status"));
        }
        LiveEndActivity end = next(live);
        // The duration shows in single-digit seconds.
        assertTrue(((TextView) end.findViewById(R.id.tv_time)).getText().toString().matches("直播时长：00:00:0\\d"));
        // The name matches what newCoach gave the coach.
        assertEquals("教练" + coach, ((TextView) end.findViewById(R.id.tv_name)).getText().toString());
        // One viewer joined, and tv_ds_num reads 0.50 after the single gift.
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_gk_num)).getText().toString());
        assertEquals("0.50", ((TextView) end.findViewById(R.id.tv_ds_num)).getText().toString());
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_liwu_list).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out
        // The single gift is listed as 鲜花 × 1.
        assertNotNull(find(end.findViewById(R.id.recyclerView), "鲜花 × 1"));
        click(end.findViewById(R.id.iv_close));
        assertTrue(end.isFinishing());
    }

    /** Logs in a fresh user whom the server holds for an approved coach, live permission as given. */
    private String newCoach(String canLive) {
        // Returns the mobile. The user is logged in before makeCoach, with the name 教练 plus the
        // mobile.
        String mobile = newMobile();
        login(mobile);
        makeCoach(mobile, "name", "教练" + mobile, "is_can_live", canLive);
        return mobile;
    }

    /** The app's start as the coach logged in: coach mode on the my tab, then the live tab. */
    private MainActivity liveTab() {
        MainActivity main = myTab();
        // Coach mode is entered by clicking the text in the fragment container rather than a
        // looked-up view.
        clickText(main.findViewById(R.id.fragment), "我是教练");
        click(main.findViewById(R.id.item_zb));
        return main;
    }

    /** Answers the picture picker with a PNG file. */
    private void pickCover(MainActivity main) throws Exception {
        click(main.findViewById(R.id.iv_cover));
        // Taking the picker intent consumes it, so a later next(main) sees only later starts.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(main.getCacheDir(), "cover.png");
        // A small real PNG is written to the cache directory so the app can decode and upload it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** The coach on air through the live tab, once the agreement and the permissions were given. */
    private LiveActivity goLive() throws Exception {
        MainActivity main = liveTab();
        pickCover(main);
        ((TextView) main.findViewById(R.id.et_content)).setText("燃脂训练");
        // Setting is_zhxy skips the agreement screen, and granting RECORD first means the start
        // goes straight to LiveActivity with no permission prompt.
        SPUtils.getInstance().put("is_zhxy", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD);
        click(main.findViewById(R.id.tv_start_live));
        return next(main);
    }

    /** The server's record of the room the live screen is on. */
    private static JSONObject room(LiveActivity live) {
        // Returns null if no room on the server has the screen's room ID.
        String id = live.getIntent().getStringExtra(LiveActivity.CLIVE_ROOM_ID);
        synchronized (server) {
            for (Object r : server.state().getJSONArray("rooms")) {
                if (id.equals(((JSONObject) r).getString("id"))) return (JSONObject) r;
            }
        }
        return null;
    }

    /** Another phone on the hub, in the live room; the messages it receives go to got. */
    private static MLVBLiveRoom viewer(LiveActivity live, List<String> got) {
        // The room listener and every callback share got. The idle after login lets it complete
        // before the client enters the room.
        MLVBLiveRoom peer = MLVBLiveRoom.createPeer(live);
        peer.setListener(listen(IMLVBLiveRoomListener.class, got));
        LoginInfo info = new LoginInfo();
        info.userID = "U_viewer";
        info.userSig = "sig";
        peer.login(info, listen(IMLVBLiveRoomListener.LoginCallback.class, got));
        idle();
        peer.enterRoom(live.getIntent().getStringExtra(LiveActivity.CLIVE_ROOM_ID), "", null,
                listen(IMLVBLiveRoomListener.EnterRoomCallback.class, got));
        idle();
        return peer;
    }

    /** A listener that notes room text and custom messages. */
    private static <T> T listen(Class<T> type, List<String> got) {
        // Every method returns null, so the proxy only suits interfaces whose methods return void.
        // For room text, a[2] is the sender's name and a[4] the text; for custom messages, a[0] is
        // the command.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            if (m.getName().equals("onRecvRoomTextMsg")) got.add("text " + a[2] + " " + a[4]);
            if (m.getName().equals("onRecvRoomCustomMsg")) got.add("custom " + a[0]);
            return null;
        }));
    }

    private static void send(MLVBLiveRoom peer, String cmd, String msg, String giftImg) {
        ImBean bean = new ImBean();
        bean.setCmd(cmd);
        bean.setUserName("小明");
        bean.setMsg(msg);
        bean.setLroom_gift_img(giftImg);
        // The command is sent both as the custom message's command and inside the bean; idle()
        // delivers it before returning.
        peer.sendRoomCustomMsg(cmd, bean, null);
        idle();
    }

    /** Ends the live through the screen's own confirm dialog. */
    private static void end(LiveActivity live) {
        // Fails unless the confirm dialog asks 确定退出直播间吗？ before 确定 is pressed.
        click(live.findViewById(R.id.ll_finish));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "确定退出直播间吗？"));
        clickText(dialog, "确定");
    }
}
