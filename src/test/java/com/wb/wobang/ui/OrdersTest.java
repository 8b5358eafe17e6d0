/*
 * Drives the order screens through the app's UI under Robolectric and checks them against the
 * server state the tests share with the app. Each test first sets up users and orders by calling
 * the server directly (buy, setTime, classLog or raw call URLs). It then opens the order list for
 * a student (myOrders) or for COACH (coachOrders), taps tabs, rows and dialogs, and reads back
 * both the views and the server's order and user records. The view helpers go from a tab title to
 * its pager fragment, that fragment's RecyclerView and then a laid-out row. Every read of server
 * state holds the server lock.
 */
package com.wb.wobang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.rtc.RTCActivity;
import com.wb.wobang.ui.activity.MyOrdersActivity;
import com.wb.wobang.ui.activity.TransactionSimpleResultActivity;
import com.wb.wobang.ui.fragment.MyOrdersFragment;
import com.wb.wobang.ui.fragment.OrderOfCoachFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screens of users and coaches; orders are bought over the app's buying endpoint with the user's token. */
public class OrdersTest extends AppTestBase {
    /**
     * Every order the helpers place names course 6 with coach_id 4, so the student's call button
     * must dial this mobile, and each class costs 79.00 from a balance.
     */
    private static final String COACH = "13900000003"; // user 4, coach of course 6 (79.00)

    @Test
    public void userOrdersShowInTheirTabsWithRefreshAndPaging() {
        // 2000.00 covers the 22 balance orders placed below (22 × 79.00 = 1738.00); the one WeChat
        // order stays unpaid.
        String me = student("2000.00");
        // This paid order gets a 30-minute class log, so it is expected in the second tab rather
        // than the first, leaving 21 paid orders for tab 0.
        classLog(me, buy(me, 3).getString("clive_order_id"), 30);
        for (int i = 0; i < 21; i++) buy(me, 3);
        buy(me, 1);
        MyOrdersActivity a = myOrders();
        assertEquals("待上课", tab(a, 0).getText());
        assertTrue(page(a, 0) instanceof MyOrdersFragment);
        RecyclerView rv = list(a, 0);
        // Tab 0 holds 21 orders but the first load shows 20, so one page is 20 rows.
        assertEquals(20, rv.getAdapter().getItemCount());
        // The list is scrolled to its last row before the upward pull, since pulling up loads more
        // only at the bottom; the pull then brings in the 21st row.
        rv.scrollToPosition(19);
        idle();
        pull(a, -300);
        assertEquals(21, rv.getAdapter().getItemCount());
        rv.scrollToPosition(20);
        idle();
        // A second load-more at the end finds nothing new, so the count stays 21.
        pull(a, -300);
        assertEquals(21, rv.getAdapter().getItemCount());
        click(tab(a, 1));
        assertEquals(1, list(a, 1).getAdapter().getItemCount());
        assertEquals("已完成", text(row(a, 1, 0), R.id.tv_4));
        click(tab(a, 2));
        assertEquals("全部订单", tab(a, 2).getText());
        // The newest order in the all-orders tab is the unpaid one placed last, so row 0 shows the
        // unpaid status.
        assertEquals("未付款", text(row(a, 2, 0), R.id.tv_4));
        // A balance order placed after the tab loaded appears only after a pull down at the top,
        // which also takes the list back to its first page of 20.
        buy(me, 3);
        rv = list(a, 2);
        rv.scrollToPosition(0);
        idle();
        pull(a, 300);
        assertEquals("待上课", text(row(a, 2, 0), R.id.tv_4));
        assertEquals(20, rv.getAdapter().getItemCount());
        click(tab(a, 0)); // two tabs back: the page comes back with its rows
        assertEquals(20, list(a, 0).getAdapter().getItemCount());
    }

    @Test
    public void userPaysAnUnpaidOrderByWeChatThenFromTheBalance() {
        String me = student("200.00");
        // Bought with pay way 1 for 3 classes, so the order stays unpaid and the balance stays
        // 200.00; last() finds its id as the user's latest order.
        call("live_private_fit/confirm_buy?token=" + token(me) + "&clive_course_id=6&coach_id=4&class_num=3&clive_order_pay_way=1");
        String id = last(me);
        MyOrdersActivity a = myOrders();
        click(tab(a, 2));
        click(row(a, 2, 0).findViewById(R.id.tv_btn_3));
        View dialog = dialog();
        assertEquals("余额：¥ 200.00", text(dialog, R.id.rb_balance));
        click(dialog.findViewById(R.id.rb_wx));
        click(dialog.findViewById(R.id.tv_buy_btn));
        // Without the WeChat client the payment stops at this message, and the order keeps status
        // 1.
        assertEquals("需要安装微信客户端后才能进行支付", toast());
        assertEquals("1", order(id).getString("status"));
        click(row(a, 2, 0).findViewById(R.id.tv_btn_3));
        dialog = dialog();
        // After the add tap the dialog prices 2 classes of 79.00 as 158.00, which the balance
        // pays, leaving 200.00 - 158.00 = 42.00.
        click(dialog.findViewById(R.id.tv_buy_add));
        assertEquals("¥ 158.00", text(dialog, R.id.tv_buy_course_price));
        click(dialog.findViewById(R.id.tv_buy_btn));
        assertTrue(next(a) instanceof TransactionSimpleResultActivity);
        assertEquals("2", order(id).getString("status"));
        assertEquals(2, order(id).getIntValue("class_num"));
        assertEquals("42.00", user(me).getString("user_balance"));
        // Paying the existing order must not create another one: the user still has exactly one
        // order.
        assertEquals(1, orders(me));
        // Restarting the activity stands for returning from the result screen; the row is then
        // expected to show the paid status.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a); // back from the result
        idle();
        assertEquals("待上课", text(row(a, 2, 0), R.id.tv_4));
    }

    @Test
    public void userSetsTheClassTime() {
        String me = student("100.00");
        String id = buy(me, 3).getString("clive_order_id");
        MyOrdersActivity a = myOrders();
        assertEquals("待设置", text(row(a, 0, 0), R.id.tv_3));
        click(row(a, 0, 0).findViewById(R.id.tv_btn_4));
        // DatePicker months start at 0, so month 5 is June and the server stores 2030-06-12 09:30.
        pickTime(2030, 5, 12, 9, 30);
        assertEquals("设置成功", toast());
        assertEquals("2030-06-12 09:30", order(id).getString("class_time"));
        // Setting the time also sets the order's call field to 1, and the row's status text and
        // tv_3 change with it.
        assertEquals("1", order(id).getString("call"));
        assertEquals("待确认上课时间", text(row(a, 0, 0), R.id.tv_4));
        assertEquals("2030-06-12 09:30", text(row(a, 0, 0), R.id.tv_3));
        click(tab(a, 2)); // an unpaid order bought since takes the row that showed this time
        buy(me, 1);
        pull(a, 300);
        assertEquals("未付款", text(row(a, 2, 0), R.id.tv_4));
        // The recycled row must clear tv_3 for an order with no time rather than keep the previous
        // order's 2030-06-12 09:30.
        assertEquals("", text(row(a, 2, 0), R.id.tv_3));
    }

    @Test
    public void userAsksForARefundAndGetsTheMoneyBack() {
        String me = student("100.00");
        // The balance goes from 100.00 to 21.00 on this purchase, so the later 100.00 shows the
        // full 79.00 came back.
        String id = buy(me, 3).getString("clive_order_id");
        MyOrdersActivity a = myOrders();
        click(row(a, 0, 0).findViewById(R.id.tv_btn_2));
        View dialog = dialog();
        // The reason is picked by its label and the note is typed before the refund button, so
        // both reach the server as refund_id and refund_mark.
        clickText(dialog, "教练原因");
        ((TextView) dialog.findViewById(R.id.et_content)).setText("时间不合适");
        click(dialog.findViewById(R.id.btn_refund));
        assertEquals("退款成功", toast());
        assertEquals("7", order(id).getString("status"));
        assertEquals("2", order(id).getString("refund_id"));
        assertEquals("时间不合适", order(id).getString("refund_mark"));
        assertEquals("100.00", user(me).getString("user_balance"));
        // With its only order refunded, tab 0 is expected to show its empty-state text.
        assertNotNull(find(page(a, 0).getView(), "暂无数据"));
    }

    /** Tapping the chosen reason again kept no reason, and the next line threw. */
    @Test
    public void tappingTheChosenReasonAgainKeepsIt() {
        String me = student("100.00");
        String id = buy(me, 3).getString("clive_order_id");
        MyOrdersActivity a = myOrders();
        click(row(a, 0, 0).findViewById(R.id.tv_btn_2));
        View dialog = dialog();
        // The second tap on the same label must leave it selected; the refund then goes through
        // with refund_id 3.
        clickText(dialog, "其它原因");
        clickText(dialog, "其它原因");
        click(dialog.findViewById(R.id.btn_refund));
        assertEquals("3", order(id).getString("refund_id"));
    }

    @Test
    public void userCallsTheCoach() {
        String me = student("100.00");
        buy(me, 3);
        MyOrdersActivity a = myOrders();
        // CALL_PHONE is granted before the tap, so the tap is expected to start an ACTION_CALL
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(a, 0, 0).findViewById(R.id.tv_btn_1));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + COACH, call.getDataString());
    }

    /** The rules on the server's answers: a row loaded before the coach confirmed or the class began is refused. */
    @Test
    public void staleRowsGetTheServersRefusal() {
        String me = student("100.00");
        String id = buy(me, 3).getString("clive_order_id");
        // The time is set and the list loaded before the coach confirms with type=2, so the row on
        // screen is stale when it is tapped.
        call("coach_live_order/set_class_time?token=" + token(me) + "&clive_order_id=" + id + "&class_time=2030-01-02%2010:00");
        MyOrdersActivity a = myOrders();
        call("coach_live_order/coach_operate_request?token=" + token(COACH) + "&clive_order_id=" + id + "&type=2");
        click(row(a, 0, 0).findViewById(R.id.tv_btn_4));
        pickTime(2030, 0, 3, 11, 0);
        // The server refuses the new time, and the stored one stays 2030-01-02 10:00.
        assertEquals("当前订单不能设置上课时间", toast());
        assertEquals("2030-01-02 10:00", order(id).getString("class_time"));
        // After a 5-minute class log the refund is refused as well: status stays 3 and the balance
        // stays 100.00 - 79.00 = 21.00.
        classLog(me, id, 5);
        click(row(a, 0, 0).findViewById(R.id.tv_btn_2));
        click(dialog().findViewById(R.id.btn_refund));
        assertEquals("当前订单不能退款", toast());
        assertEquals("3", order(id).getString("status"));
        assertEquals("21.00", user(me).getString("user_balance"));
    }

    @Test
    public void coachOrdersShowInTheCoachTabs() {
        // Three orders, one for each coach tab: set has a time only, sure has a time the coach
        // confirmed, and done has a 30-minute class log; each tab is checked by order id, not by
        // count.
        String s1 = student("100.00"), s2 = student("200.00");
        String set = buy(s1, 3).getString("clive_order_id"), sure = buy(s2, 3).getString("clive_order_id");
        setTime(s1, set);
        setTime(s2, sure);
        call("coach_live_order/coach_operate_request?token=" + token(COACH) + "&clive_order_id=" + sure + "&type=2");
        String done = buy(s2, 3).getString("clive_order_id");
        classLog(s2, done, 30);
        MyOrdersActivity a = coachOrders();
        assertEquals("已确认时间", tab(a, 0).getText());
        assertTrue(page(a, 0) instanceof OrderOfCoachFragment);
        assertEquals(sure, item(a, 0, 0).getString("clive_order_id"));
        click(tab(a, 1));
        assertEquals(set, item(a, 1, 0).getString("clive_order_id"));
        // The coach's rows show the student's nickname in tv_1.
        assertEquals(user(s1).getString("nickname"), text(row(a, 1, 0), R.id.tv_1));
        click(tab(a, 2));
        assertEquals("已完成", tab(a, 2).getText());
        assertEquals(done, item(a, 2, 0).getString("clive_order_id"));
        // Going back to tab 0 must still list the confirmed order.
        click(tab(a, 0));
        assertEquals(sure, item(a, 0, 0).getString("clive_order_id"));
    }

    @Test
    public void coachRefusesThenConfirmsTheClassTime() {
        String s = student("200.00");
        // Both orders get times; tab 1 is expected to list newer first, so row 1 is id, timed
        // 2031-03-15 19:45.
        String id = buy(s, 3).getString("clive_order_id"), newer = buy(s, 3).getString("clive_order_id");
        call("coach_live_order/set_class_time", "token", token(s), "clive_order_id", id, "class_time", "2031-03-15 19:45");
        call("coach_live_order/set_class_time", "token", token(s), "clive_order_id", newer, "class_time", "2031-02-01 18:00");
        MyOrdersActivity a = coachOrders();
        click(tab(a, 1));
        // Refusing sets id's call field to 3 and hides that row's tv_btn_3, the same button that
        // confirms newer below.
        click(row(a, 1, 1).findViewById(R.id.tv_btn_2));
        assertEquals("拒绝成功", toast());
        assertEquals("3", order(id).getString("call"));
        assertEquals(View.INVISIBLE, row(a, 1, 1).findViewById(R.id.tv_btn_3).getVisibility());
        // Confirming newer sets its call to 2 and moves it to tab 0, so the refused id moves up to
        // row 0 and must show its own time, not newer's.
        click(row(a, 1, 0).findViewById(R.id.tv_btn_3));
        assertEquals("确认成功", toast());
        assertEquals("2", order(newer).getString("call"));
        assertEquals(id, item(a, 1, 0).getString("clive_order_id"));
        assertEquals("2031-03-15 19:45", text(row(a, 1, 0), R.id.tv_3)); // the refused order's own time
        click(tab(a, 0));
        assertEquals(newer, item(a, 0, 0).getString("clive_order_id"));
    }

    @Test
    public void coachCallsTheStudentAndStartsTheVideoCall() {
        String s = student("100.00");
        String id = buy(s, 3).getString("clive_order_id");
        setTime(s, id);
        // The coach confirms with type=2 so the order appears in tab 0, where the row's call and
        // video buttons are.
        call("coach_live_order/coach_operate_request?token=" + token(COACH) + "&clive_order_id=" + id + "&type=2");
        MyOrdersActivity a = coachOrders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(a, 0, 0).findViewById(R.id.tv_btn_1));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The coach dials the student, whose mobile is also the test's handle for that user.
        assertEquals("tel:" + s, call.getDataString());
        click(row(a, 0, 0).findViewById(R.id.tv_btn_4));
        Intent rtc = shadowOf(a).getNextStartedActivity();
        assertEquals(RTCActivity.class.getName(), rtc.getComponent().getClassName());
        // The video call is expected to carry the student's id as u_<id>, the order id as ROOMID,
        // and FIRST set to true.
        assertEquals("u_" + user(s).getIntValue("id"), rtc.getStringExtra("USERID"));
        assertEquals(id, rtc.getStringExtra("ROOMID"));
        assertTrue(rtc.getBooleanExtra("FIRST", false));
    }

    // ------------------------------------------------------------------ helpers

    /** A new user, logged in through the app, with this balance. */
    private String student(String balance) {
        // The balance is written straight into the server's user record after login, under the
        // same server lock the read helpers take.
        String mobile = newMobile();
        login(mobile);
        synchronized (server) {
            user(mobile).put("user_balance", balance);
        }
        return mobile;
    }

    /**
     * Opens the orders screen from the My tab's order row and returns the activity started from
     * it.
     */
    private MyOrdersActivity myOrders() {
        Activity main = myTab();
        click(main.findViewById(R.id.rl_wddd));
        return next(main);
    }

    private MyOrdersActivity coachOrders() {
        // Logging in as COACH comes before the My tab is opened; switching to coach mode by its
        // label makes the same order row open the coach's tabs.
        login(COACH);
        Activity main = myTab();
        clickText(main.getWindow().getDecorView(), "我是教练");
        click(main.findViewById(R.id.rl_wddd));
        return next(main);
    }

    /**
     * Relies on the tab layout's children being TextViews in tab order.
     */
    private static TextView tab(MyOrdersActivity a, int i) {
        return (TextView) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(i);
    }

    /**
     * Asks the pager's adapter for the fragment at index i; callers then read its view, so that
     * fragment's view must already exist.
     */
    private static Fragment page(MyOrdersActivity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    private static RecyclerView list(MyOrdersActivity a, int i) {
        return page(a, i).getView().findViewById(R.id.recyclerView);
    }

    private static View row(MyOrdersActivity a, int i, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // open the tab, or scroll and idle, first.
        return list(a, i).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static JSONObject item(MyOrdersActivity a, int i, int pos) {
        // The adapter's item is turned into a JSONObject so fields such as clive_order_id can be
        // read by name whatever the item's class.
        return (JSONObject) JSON.toJSON(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(a, i).getAdapter()).getData().get(pos));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A pull on the current page's refresh layout: down (dy > 0) refreshes at the top, up loads more at the bottom. */
    private static void pull(MyOrdersActivity a, float dy) {
        // Only the page shown in the pager is pulled. The gesture is a DOWN at y 400 and an UP 100
        // ms later at 400 + dy, with no MOVE between; dy -300 ends at y 100, an upward pull.
        View layout = page(a, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem()).getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        idle();
    }

    private static View dialog() {
        // Gives the newest dialog's root view, so it must be called after the tap that opens the
        // dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void pickTime(int year, int month, int day, int hour, int minute) {
        // Sets the date and time in the latest dialog, which must hold both pickers, then confirms
        // by label; month is zero-based, as DatePicker expects.
        View picker = dialog();
        ((DatePicker) first(picker, DatePicker.class)).updateDate(year, month, day);
        ((TimePicker) first(picker, TimePicker.class)).setHour(hour);
        ((TimePicker) first(picker, TimePicker.class)).setMinute(minute);
        clickText(picker, "确定");
    }

    private static View first(View root, Class<?> cls) {
        // Depth-first, parent before children: returns the first view of the class, or null when
        // there is none.
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        return null;
    }

    private static JSONObject order(String id) {
        synchronized (server) {
            // Linear scan of the shared orders array by id; returns null if no order matches.
            for (Object o : server.state().getJSONArray("orders"))
                if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    private static String last(String mobile) {
        String id = null, uid = user(mobile).getString("id");
        synchronized (server) {
            // Keeps overwriting id, so the result is the user's last order in array order, or null
            // if the user has none.
            for (Object o : server.state().getJSONArray("orders")) if (uid.equals(((JSONObject) o).getString("user"))) id = ((JSONObject) o).getString("id");
        }
        return id;
    }

    private static int orders(String mobile) {
        // Counts the orders whose user field equals this user's numeric id.
        int n = 0, uid = user(mobile).getIntValue("id");
        synchronized (server) {
            for (Object o : server.state().getJSONArray("orders")) if (((JSONObject) o).getIntValue("user") == uid) n++;
        }
        return n;
    }

    private static String token(String mobile) {
        return user(mobile).getString("token");
    }

    /** One class of course 6, from the balance (3) or by WeChat (1, left unpaid). */
    private static JSONObject buy(String mobile, int way) {
        // class_num is always 1 here, so a balance purchase costs 79.00.
        return call("live_private_fit/confirm_buy?token=" + token(mobile) + "&clive_course_id=6&coach_id=4&class_num=1&clive_order_pay_way=" + way);
    }

    private static void setTime(String mobile, String id) {
        // %20 is the URL-encoded space between the date and the time.
        call("coach_live_order/set_class_time?token=" + token(mobile) + "&clive_order_id=" + id + "&class_time=2030-01-02%2010:00");
    }

    /** A class log of these minutes from the order's video call. */
    private static void classLog(String mobile, String id, int minutes) {
        // The minutes go straight into the end time: 30 gives 10:30:00, a 30-minute log from
        // 10:00:00.
        call("live_private_fit/record_end_log?token=" + token(mobile) + "&clive_order_id=" + id
                + "&start_time=2030-01-02%2010:00:00&end_time=2030-01-02%2010:" + minutes + ":00");
    }
}
