/*
 * Exercises the live plaza's two lists (all lives and followed lives) and the viewer's live room
 * screen against the test server, with live-room peers that act as the coach and as other viewers.
 * coach() signs a fresh coach up through the server's calls; for a live coach it also logs a peer
 * in and creates the room, and the peer's listener records every message the coach hears into
 * heard. Live coaches are kept in onAir so endLives can leave and end each one after the test.
 * host must be set before watch, inRoom or follows run, since all of them read it. The eleven
 * ended rooms in rooms are built once and then reused by later tests.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.mode.bean.LiveCommentBean;
import com.wb.wobang.ui.activity.LiveUserActivity;
import com.wb.wobang.ui.activity.LoginActivity;
import com.wb.wobang.ui.activity.MainActivity;
import com.wb.wobang.ui.activity.RechargeActivity;
import com.wb.wobang.ui.fragment.LivePlazaAttentionFragment;
import com.wb.wobang.ui.fragment.LivePlazaListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live plaza and watching a live; phones on the live-room hub play the coach and other viewers. */
public class LiveTest extends AppTestBase {
    private static final Class<LivePlazaListFragment> LIVE = LivePlazaListFragment.class;
    private static final Class<LivePlazaAttentionFragment> FOLLOWED = LivePlazaAttentionFragment.class;
    /** Eleven ended rooms of fresh coaches, more than a page, made once per JVM. */
    private static List<Coach> rooms;
    /**
     * Live coaches of the current test only; endLives walks this list.
     */
    private final List<Coach> onAir = new ArrayList<>();
    /**
     * The coach whose room the viewer watches; set by coach(true) through watchLive or directly in
     * a test.
     */
    private Coach host;
    /**
     * A new mobile for each test instance, so each test's viewer starts with no follows or
     * history.
     */
    private final String me = newMobile();

    @After
    public void endLives() throws Exception {
        // Each live coach's peer leaves the room, then the server is told the live ended, so no
        // live stays open into the next test.
        for (Coach c : onAir) {
            c.phone.exitRoom(null);
            call("live_room/update_end_time_to_tab", "token", c.token, "clive_room_id", c.room, "clive_rscene_id", c.scene);
        }
        idle();
    }

    @Test
    public void liveListShowsBannerPagesRefreshesAndSearches() throws Exception {
        // Makes sure the eleven ended rooms exist before counting, so the list holds more than one
        // page.
        rooms();
        int all;
        synchronized (server) {
            all = server.state().getJSONArray("rooms").size();
        }
        MainActivity main = home();
        assertEquals(2, banner(main).getAdapter().getCount());
        assertEquals(10, shown(main, LIVE));
        pull(main, LIVE, false);
        // Load-more adds at most one page of 10, so the list grows to 20 or to every room the
        // server holds, whichever is smaller.
        assertEquals(Math.min(20, all), shown(main, LIVE));
        type(main, rooms.get(3).name);
        // The name holds the last digits of the coach's mobile, so this search is expected to
        // match that one room only.
        assertEquals(1, shown(main, LIVE));
        assertNotNull(find(list(main, LIVE), rooms.get(3).name + "的直播间"));
        // A pull-down refresh must clear the search box and go back to the unfiltered first page.
        pull(main, LIVE, true);
        assertEquals("", text(main, R.id.et_home_search));
        assertEquals(10, shown(main, LIVE));
    }

    @Test
    public void followedListPagesAndSearchesForALoggedInUser() throws Exception {
        MainActivity main = follower();
        clickText(main.findViewById(R.id.tablayout), "关注");
        // The follower follows the eleven shared rooms, so the first page shows 10 and one page
        // more brings 11.
        assertEquals(10, shown(main, FOLLOWED));
        // A load-more that fails on the network is taken again on the next pull.
        networkDown();
        pull(main, FOLLOWED, false);
        networkUp();
        pull(main, FOLLOWED, false);
        assertEquals(11, shown(main, FOLLOWED));
        type(main, rooms.get(5).name);
        assertNotNull(find(list(main, FOLLOWED), rooms.get(5).name + "的直播间"));
    }

    @Test
    public void guestTapsThatNeedALoginOpenLogin() throws Exception {
        rooms();
        MainActivity main = home();
        clickText(main.findViewById(R.id.tablayout), "关注");
        // A guest stays on the first page instead of switching to the followed list.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // getNextStartedActivity takes each started screen off the queue, so each check here looks
        // at the start made by the tap just before it.
        assertStarted(main, LoginActivity.class);
        click(list(main, LIVE).getChildAt(0));
        assertStarted(main, LoginActivity.class);
        click(banner(main).getChildAt(0));
        assertStarted(main, LoginActivity.class);
    }

    /** A pull-to-refresh empties the search box; both lists must page on afterwards. */
    @Test
    public void bothListsStillPageAfterPullToRefresh() throws Exception {
        MainActivity main = follower();
        pull(main, LIVE, true);
        pull(main, LIVE, false);
        // More than 10 rows shows the load-more after the refresh fetched a second page.
        assertTrue(shown(main, LIVE) > 10);
        clickText(main.findViewById(R.id.tablayout), "关注");
        pull(main, FOLLOWED, true);
        pull(main, FOLLOWED, false);
        assertEquals(11, shown(main, FOLLOWED));
    }

    /** A room appears after an empty first page; searching must show it. */
    @Test
    public void searchAfterAnEmptyFirstPageShowsItsResults() throws Exception {
        String name = rooms().get(7).name;
        // The live array is emptied under the lock and its rooms are copied aside, so home's first
        // load gets an empty page.
        JSONArray all = server.state().getJSONArray("rooms");
        List<Object> saved;
        synchronized (server) {
            saved = new ArrayList<>(all);
            all.clear();
        }
        MainActivity main;
        try {
            main = home();
            assertEquals(0, shown(main, LIVE));
        } finally {
            synchronized (server) {
                // Restored in finally, before the search, so the search hits a full list and later
                // tests see every room.
                all.addAll(saved);
            }
        }
        type(main, name);
        assertEquals(1, shown(main, LIVE));
    }

    @Test
    public void openingALiveRoomEntersItAndAnnouncesTheViewer() throws Exception {
        // A live coach of its own, with a peer in the room that records what it hears.
        host = coach(true);
        login(me);
        MainActivity main = home();
        type(main, host.name);
        click(list(main, LIVE).getChildAt(0));
        // The tap on the first row must have started the live room screen, which next returns.
        LiveUserActivity room = next(main);
        assertEquals(host.name + "的直播间", text(room, R.id.tv_name));
        assertEquals(View.GONE, room.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("总人气：1", text(room, R.id.tv_renqi));
        // The coach's peer records custom messages as the command, a space, then the message text.
        assertEquals("CustomCmdJoinGroup 进入直播间", last(host.heard));
        assertEquals(nick() + "进来了", last(comments(room)));
        // The server now lists the viewer among the live's current viewers.
        assertTrue(inRoom());
        // Closed by the system (no back, no end of the live), the screen leaves the room too.
        destroy(room);
        assertFalse(inRoom());
        // A message sent after the screen is destroyed must not reach its comment list.
        host.phone.sendRoomTextMsg(host.name, "", "还在吗", null);
        idle();
        assertFalse(comments(room).contains(host.name + ": 还在吗"));
    }

    @Test
    public void aRoomThatIsNotLiveShowsTheEmptyPage() throws Exception {
        host = coach(false);
        LiveUserActivity room = watch(me);
        // An ended live shows the empty page and the gift button is disabled.
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_empty).getVisibility());
        assertFalse(room.findViewById(R.id.iv_liwu).isEnabled());
    }

    @Test
    public void commentsAndRoomEventsShowAndReachTheRoom() throws Exception {
        LiveUserActivity room = watchLive(me);
        click(room.findViewById(R.id.tv_comment_send));
        // An empty comment gives a toast; the host's heard list is not checked here.
        assertEquals("请输入发送内容", toast());
        ((TextView) room.findViewById(R.id.et_comment)).setText("老师好");
        click(room.findViewById(R.id.tv_comment_send));
        assertEquals(nick() + ": 老师好", last(comments(room)));
        assertEquals(nick() + ": 老师好", last(host.heard));

        host.phone.sendRoomTextMsg(host.name, "", "欢迎", null);
        // A second viewer on the hub, with an id the server does not know, sends room events like
        // another user would.
        MLVBLiveRoom other = phone("u_other", "sig");
        other.enterRoom(host.room, "", null, noop(IMLVBLiveRoomListener.EnterRoomCallback.class));
        idle();
        // Pairs of command and message text, read two at a time in the loop below.
        String[] events = {"CustomCmdJoinGroup", "进入直播间", "CustomCmdLikeCoach", "小王关注了主播", "CustomCmdGiveGift", "小王 赠送 鲜花",
                "CustomCmdSuperManageWarning", "请文明发言", "CustomCmdExitGroup", "退出直播间"};
        for (int i = 0; i < events.length; i += 2) {
            ImBean bean = new ImBean();
            bean.setUserName("小王");
            bean.setMsg(events[i + 1]);
            bean.setLroom_gift_img(server.base() + "img/gift_flower.png");
            other.sendRoomCustomMsg(events[i], bean, null);
        }
        idle();
        List<String> shown = comments(room);
        // The last six rows: the coach's text message with its sender, join and exit prefixed with
        // the user name, the follow, gift and warning messages shown as sent.
        assertEquals("[" + host.name + ": 欢迎, 小王进入直播间, 小王关注了主播, 小王 赠送 鲜花, 请文明发言, 小王退出直播间]",
                shown.subList(shown.size() - 6, shown.size()).toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_liwu_s).getVisibility());
        // Popularity stays 1, so the hub-only viewer is not counted by the server.
        assertEquals("总人气：1", text(room, R.id.tv_renqi));
    }

    @Test
    public void followAndUnfollowTheCoach() throws Exception {
        LiveUserActivity room = watchLive(me);
        // Following flips the button label, writes a follow on the server and tells the coach.
        click(room.findViewById(R.id.tv_guanzhu));
        assertEquals("取消关注", text(room, R.id.tv_guanzhu));
        assertTrue(follows());
        assertEquals("CustomCmdLikeCoach " + nick() + "关注了主播", last(host.heard));
        click(room.findViewById(R.id.tv_guanzhu));
        assertEquals("关注", text(room, R.id.tv_guanzhu));
        assertFalse(follows());
    }

    @Test
    public void sendingAGiftMovesTheCoinsAndShowsIt() throws Exception {
        LiveUserActivity room = watchLive(me);
        int coins = user(me).getIntValue("coins");
        click(room.findViewById(R.id.iv_liwu));
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(coins), text(gifts, R.id.tv_money));
        // The second gift in the list; the checks below show it costs 50 coins.
        click(((RecyclerView) gifts.findViewById(R.id.recyclerView)).getChildAt(1));
        click(gifts.findViewById(R.id.tv_send));
        // Both the server's balance and the dialog's display drop by the gift's price.
        assertEquals(coins - 50, user(me).getIntValue("coins"));
        assertEquals(String.valueOf(coins - 50), text(gifts, R.id.tv_money));
        assertEquals("CustomCmdGiveGift " + nick() + " 赠送 蛋白粉", last(host.heard));
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_liwu_s).getVisibility());
        // Leaving at once: the gift image's 2 s timer still runs after the screen is gone.
        click(room.findViewById(R.id.iv_close));
        destroy(room);
        // Advances the main looper 2 s so the gift image's delayed task runs on the gone screen;
        // the test fails if that throws.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void tooFewCoinsLeadToRechargeWithTheBalance() throws Exception {
        login(me);
        // Set under the lock after the first login, so the coins and balance the room reads are
        // these values.
        synchronized (server) {
            user(me).put("coins", 5);
            user(me).put("user_balance", "12.00");
        }
        LiveUserActivity room = watchLive(me);
        click(room.findViewById(R.id.iv_liwu));
        Dialog gifts = ShadowDialog.getLatestDialog();
        click(gifts.findViewById(R.id.tv_send));
        // With 5 coins the gift is refused and no coins are taken.
        assertEquals("币不足，请先充值", toast());
        assertEquals(5, user(me).getIntValue("coins"));
        click(gifts.findViewById(R.id.tv_cz));
        RechargeActivity recharge = next(room);
        click(((RecyclerView) recharge.findViewById(R.id.recyclerView)).getChildAt(0));
        click(recharge.findViewById(R.id.tv_ok));
        // The recharge dialog shows the balance the server was given above.
        assertEquals("余额：¥ 12.00", text(ShadowDialog.getLatestDialog(), R.id.rb_balance));
    }

    @Test
    public void aSuperAdminWarnsTheRoom() throws Exception {
        // Watches as the mobile this test treats as a super admin, not as me.
        LiveUserActivity room = watchLive("13800000000");
        click(room.findViewById(R.id.iv_chaoguan));
        Dialog warn = ShadowDialog.getLatestDialog();
        click(warn.findViewById(R.id.tv_ok));
        assertEquals("内容不能为空", toast());
        // Empty content keeps the warning dialog open.
        assertTrue(warn.isShowing());
        ((TextView) warn.findViewById(R.id.et_content)).setText("请注意着装");
        click(warn.findViewById(R.id.tv_ok));
        assertFalse(warn.isShowing());
        synchronized (server) {
            // The server keeps the warning, and the newest entry holds the reason typed.
            assertEquals("请注意着装", last(server.state().getJSONArray("warnings").toJavaList(JSONObject.class)).getString("reason"));
        }
        assertEquals("CustomCmdSuperManageWarning 请注意着装", last(host.heard));
        // The viewer's own list shows the reason alone, with no sender before it.
        assertEquals("请注意着装", last(comments(room)));
    }

    @Test
    public void leavingAnnouncesItAndTellsTheServer() throws Exception {
        LiveUserActivity room = watchLive(me);
        // Closing tells the coach, removes the viewer on the server and finishes the screen.
        click(room.findViewById(R.id.iv_close));
        assertEquals("CustomCmdExitGroup 退出直播间", last(host.heard));
        assertFalse(inRoom());
        assertTrue(room.isFinishing());
    }

    @Test
    public void theCoachEndingTheLiveShowsTheEndedPage() throws Exception {
        LiveUserActivity room = watchLive(me);
        // The coach's delete-group command, with an empty bean, ends the live for the viewer.
        host.phone.sendRoomCustomMsg("CustomCmdDeleteGroup", new ImBean(), null);
        idle();
        assertFalse(inRoom());
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_empty).getVisibility());
        // The ended page shows some time text; its value is not checked.
        assertFalse(text(room, R.id.tv_empty_time).isEmpty());
    }

    private MainActivity home() {
        SPUtils.getInstance().put("is_yhxy", true);
        return launch();
    }

    /** A fresh user who follows the eleven rooms, at home. */
    private MainActivity follower() throws Exception {
        // Follows go straight to the server with the app's own login token; coach_id "0" is sent
        // with every follow.
        login(me);
        for (Coach r : rooms())
            call("live_room/like_live_room", "token", App.mLoginBean.getToken(), "clive_room_id", r.room, "coach_id", "0", "clive_rscene_id", r.scene);
        return home();
    }

    private LiveUserActivity watchLive(String mobile) throws Exception {
        // host is set first because watch builds its intent from host's room and scene.
        host = coach(true);
        return watch(mobile);
    }

    /** Logs in, lets home load the profile, opens the host's room with the plaza's intent. */
    private LiveUserActivity watch(String mobile) {
        login(mobile);
        // Opening home loads the profile before the room screen starts.
        home();
        return open(new Intent(RuntimeEnvironment.getApplication(), LiveUserActivity.class)
                .putExtra("RSCENE_ID", host.scene).putExtra("ROOM_ID", host.room).putExtra("PUSH_URL", ""));
    }

    private String nick() {
        // Always the nickname of me, even when the room was opened as a different account.
        return user(me).getString("nickname");
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static ViewPager banner(MainActivity main) {
        // The banner's first child is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) {
        return view(main, page, R.id.recyclerView);
    }

    private static <V extends View> V view(MainActivity main, Class<? extends Fragment> page, int id) {
        // The plaza fragment is found by tag, and the first of its child fragments of the wanted
        // class gives the view; AssertionError if none is attached.
        Fragment plaza = main.getSupportFragmentManager().findFragmentByTag("LivePlazaFragment");
        for (Fragment f : plaza.getChildFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(page + " not shown");
    }

    /** Rooms the page's adapter shows. */
    private static int shown(MainActivity main, Class<? extends Fragment> page) {
        // Counts the adapter's data, not on-screen children, so off-screen rows count too.
        return ((BaseQuickAdapter<?, ?>) list(main, page).getAdapter()).getData().size();
    }

    /** Pulls the page's list down (refresh) or, scrolled to its end, up (load more). */
    private static void pull(MainActivity main, Class<? extends Fragment> page, boolean down) {
        RecyclerView rv = list(main, page);
        // Load-more needs the list at its end; refresh needs no scroll.
        if (!down) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Runs delayed UI tasks too, so the scroll has taken effect before the touch starts.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        View layout = view(main, page, R.id.refreshLayout);
        // The finger goes down at y 300 and moves 500 px: to 800 to drag down for refresh, or to
        // -200 to drag up for load more.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // The finger moves on, so the view under it takes no tap.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 100, down ? 800 : -200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, down ? 800 : -200, 0));
        idle();
    }

    private static void type(MainActivity main, String words) {
        ((TextView) main.findViewById(R.id.et_home_search)).setText(words);
        idle();
    }

    private static String text(Object in, int id) {
        // Accepts a Dialog or an Activity; anything else fails the cast.
        View v = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static List<String> comments(LiveUserActivity room) {
        List<String> l = new ArrayList<>();
        for (Object b : ((BaseQuickAdapter<?, ?>) ((RecyclerView) room.findViewById(R.id.rv_comment)).getAdapter()).getData())
            l.add(((LiveCommentBean) b).getContent());
        return l;
    }

    private static <T> T last(List<T> l) {
        // Throws on an empty list.
        return l.get(l.size() - 1);
    }

    /** Whether the server counts the user among the viewers of the host's live. */
    private boolean inRoom() {
        synchronized (server) {
            // False when the server has no scene with the host's scene id.
            for (JSONObject s : server.state().getJSONArray("scenes").toJavaList(JSONObject.class))
                if (host.scene.equals(s.getString("id"))) return s.getJSONArray("cur").contains(user(me).getIntValue("id"));
        }
        return false;
    }

    private boolean follows() {
        synchronized (server) {
            // True if any follow pairs me's user id with the host's room.
            return server.state().getJSONArray("follows").toJavaList(JSONObject.class).stream().anyMatch(f ->
                    f.getIntValue("uid") == user(me).getIntValue("id") && host.room.equals(f.getString("room")));
        }
    }

    private List<Coach> rooms() throws Exception {
        // Built on first use by whichever test asks first; being static, the eleven ended rooms
        // stay for every later test in the JVM.
        if (rooms == null) {
            rooms = new ArrayList<>();
            for (int i = 0; i < 11; i++) rooms.add(coach(false));
        }
        return rooms;
    }

    private static class Coach {
        String name, token, room, scene;
        MLVBLiveRoom phone;
        final List<String> heard = new ArrayList<>();
    }

    /** A fresh coach gone live as the coach's app does it (server, then createRoom from a phone that records the room), or ended. */
    private Coach coach(boolean live) throws Exception {
        Coach c = new Coach();
        String mobile = newMobile();
        // The name takes the mobile from its eighth character on, so each coach's name follows its
        // mobile.
        c.name = "教练" + mobile.substring(7);
        call("mobile_code/get_mobile_code", "mobile", mobile);
        // Logs in through the SMS code flow, reading the code the server just issued for this
        // mobile.
        JSONObject login = call("mobile_code/check_mobile_code", "mobile", mobile, "mobile_code", server.lastCode(mobile));
        c.token = login.getString("token");
        // Coach status with live permission and the display name is given before a room is
        // created.
        makeCoach(mobile, "is_can_live", "1", "name", c.name);
        JSONObject room = call("live_room/create_live_room", "token", c.token, "clive_room_name", c.name + "的直播间", "clive_room_img", "");
        c.room = room.getString("clive_room_id");
        c.scene = room.getString("clive_rscene_id");
        // An ended coach's live is closed at once and gets no peer, so it never joins onAir.
        if (!live) {
            call("live_room/update_end_time_to_tab", "token", c.token, "clive_room_id", c.room, "clive_rscene_id", c.scene);
            return c;
        }
        c.phone = phone(login.getString("c_UserID"), login.getString("c_UserSig"));
        // Only the two message callbacks are recorded: custom messages as "command message", text
        // messages as the third argument, a colon, then the fifth; every other callback returns
        // null.
        c.phone.setListener((IMLVBLiveRoomListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IMLVBLiveRoomListener.class}, (p, method, a) -> {
                    if (method.getName().equals("onRecvRoomCustomMsg")) c.heard.add(a[0] + " " + a[1]);
                    if (method.getName().equals("onRecvRoomTextMsg")) c.heard.add(a[2] + ": " + a[4]);
                    return null;
                }));
        // The room is created on the hub under the server's room id, and the coach is added to
        // onAir only once it is live.
        c.phone.createRoom(c.room, "", noop(IMLVBLiveRoomListener.CreateRoomCallback.class));
        idle();
        onAir.add(c);
        return c;
    }

    /** Another phone on the live-room hub, logged in. */
    private static MLVBLiveRoom phone(String userId, String sig) {
        // Each peer is logged in with the given id and signature, with its callback ignored.
        MLVBLiveRoom phone = MLVBLiveRoom.createPeer(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.userID = userId;
        info.userSig = sig;
        phone.login(info, noop(IMLVBLiveRoomListener.LoginCallback.class));
        idle();
        return phone;
    }

    @SuppressWarnings("unchecked")
    private static <T> T noop(Class<T> type) {
        // A proxy that returns null from every method, for callbacks whose results the tests
        // ignore.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> null);
    }
}
