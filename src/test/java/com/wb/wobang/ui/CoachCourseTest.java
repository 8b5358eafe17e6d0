/*
 * Tests a coach's course list and the course publishing screen against the test server's in-memory
 * state. The helpers edit the server's courses array directly while holding a lock on server.
 * addCourses seeds numbered courses for a coach, dropCourses removes them in a finally block, and
 * course looks one up by coach and name. shown reads the list's rows from the adapter's data, and
 * swipeLeft feeds a synthetic drag gesture to delete a row. The first two tests turn a fresh user
 * into a coach; the third keeps a plain user to reach the server's refusal.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.MySendCourseBean;
import com.wb.wobang.ui.activity.CourseTypeActivity;
import com.wb.wobang.ui.activity.MySendCourseActivity;
import com.wb.wobang.ui.activity.PublishCourseActivity;
import com.wb.wobang.ui.dialog.LoadingDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoachCourseTest extends AppTestBase {

    @Test
    public void coachsCoursesPageRefreshAndASwipedRowIsDeleted() {
        String mobile = newMobile();
        login(mobile);
        // makeCoach takes key/value pairs: live permission on, and a name built from the mobile
        // from its eighth character on.
        makeCoach(mobile, "is_can_live", "1", "name", "教练" + mobile.substring(7));
        int uid = user(mobile).getIntValue("id");
        try {
            addCourses(uid, 21); // one more than a page
            AppCompatActivity main = myTab();
            click(main.findViewById(R.id.tv_status)); // 我是教练: coach mode
            click(main.findViewById(R.id.rl_wfbd));
            Activity list = next(main);
            assertTrue(list instanceof MySendCourseActivity);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            // The first page holds 20 rows and starts with 课21, the last added, so higher-numbered
            // courses come first.
            assertEquals(20, shown(rows).size());
            assertEquals("课21", shown(rows).get(0).getClive_course_name());
            networkDown(); // a failed load-more ends, and the next one asks for the same page
            // With the network down this load-more fails and adds nothing. Once the network is
            // back, the same page is requested again, so the count becomes 21 instead of skipping
            // a page.
            refresh.autoLoadMore();
            idle();
            networkUp();
            refresh.autoLoadMore();
            idle();
            assertEquals(21, shown(rows).size());
            refresh.autoLoadMore();
            idle();
            // The third load got an empty page, so the layout refuses another load-more and
            // returns false.
            assertFalse(refresh.autoLoadMore()); // an empty page ended the list
            refresh.autoRefresh();
            idle();
            // A refresh drops back to the first page of 20.
            assertEquals(20, shown(rows).size());
            assertEquals("减脂塑形", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_name));
            // Course data from addCourses (cate 101, time 30, fit 2) is expected to show as 减脂塑形
            // and 课21, 30分钟, 初级, joined by fixed runs of spaces.
            assertEquals("课21     30分钟      初级", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_time));

            // The swipe removes the top row at once, and the server keeps its record with status
            // "0" instead of deleting it, which is why course() still finds it.
            swipeLeft(rows, rows.findViewHolderForAdapterPosition(0).itemView);
            assertEquals(19, shown(rows).size());
            assertEquals("课20", shown(rows).get(0).getClive_course_name());
            assertEquals("0", course(mobile, "课21").getString("status"));
            // After the refresh, 20 active courses remain (21 added, one set to 0) and fill
            // exactly one page starting at 课20, so status-0 courses are not listed.
            refresh.autoRefresh();
            idle();
            assertEquals(20, shown(rows).size());
            assertEquals("课20", shown(rows).get(0).getClive_course_name());
        } finally {
            // Removes the seeded courses even if an assertion failed.
            dropCourses(uid);
        }
    }

    @Test
    public void aPublishedCourseShowsInTheList() {
        String mobile = newMobile();
        login(mobile);
        makeCoach(mobile, "is_can_live", "1", "name", "教练" + mobile.substring(7));
        int uid = user(mobile).getIntValue("id");
        // A controller is used instead of open() so the test can pause, stop, restart and resume
        // the list around the publish screen.
        ActivityController<MySendCourseActivity> lists = Robolectric.buildActivity(MySendCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySendCourseActivity.class));
        try {
            addCourses(uid, 20);
            MySendCourseActivity list = lists.setup().get();
            idle();
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore(); // scrolled to the end
            idle();
            assertEquals(20, shown(rows).size());
            click(list.findViewById(R.id.tv_title_right));
            Activity publish = next(list);
            // The list is sent to the background while the publish screen is in front.
            lists.pause().stop();

            click(publish.findViewById(R.id.ll_course_type));
            // The started intent is only peeked, so next(publish) can still hand back the type
            // screen while the intent is kept for delivering its result.
            Intent pick = shadowOf(publish).peekNextStartedActivity();
            Activity types = next(publish);
            click(((RecyclerView) types.findViewById(R.id.tv_menu)).findViewHolderForAdapterPosition(1).itemView); // 增肌力量
            // Picks the second entry of the right-hand column for the chosen category.
            click(((RecyclerView) types.findViewById(R.id.tv_contenet)).findViewHolderForAdapterPosition(1).itemView);
            assertTrue(types.isFinishing());
            // The type screen's result code and intent are handed to the publish screen by hand,
            // as the test itself routes the result between the two activities.
            shadowOf(publish).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
            assertEquals("哑铃训练", text(publish.getWindow().getDecorView(), R.id.tv_course_type));
            ((TextView) publish.findViewById(R.id.et_course_time)).setText("45");
            ((TextView) publish.findViewById(R.id.et_course_price)).setText("88.5");
            RadioGroup levels = publish.findViewById(R.id.rg_fit_people);
            click(levels.getChildAt(2)); // 中级
            click(publish.findViewById(R.id.tv_publish));
            assertEquals("发布成功", toast());
            assertTrue(publish.isFinishing());

            // Restarting the list reloads it, still 20 rows, with the new course first.
            lists.restart().resume();
            idle();
            assertEquals(20, shown(rows).size());
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("增肌力量", text(row, R.id.tv_item_name));
            assertEquals("哑铃训练     45分钟      中级", text(row, R.id.tv_item_time));
            // The price typed as 88.5 shows with two decimals.
            assertEquals("88.50元", text(row, R.id.tv_item_money));
            JSONObject c = course(mobile, "哑铃训练");
            // The server stored cate 202 for the picked type and fit "3" for the third radio
            // button (index 2).
            assertEquals(202, c.getIntValue("cate"));
            assertEquals("45", c.getString("time"));
            assertEquals("3", c.getString("fit"));
        } finally {
            // Closing destroys the controller's activity whether or not the test passed.
            lists.close();
            dropCourses(uid);
        }
    }

    @Test
    public void publishAsksForEachFieldAndShowsTheServersRefusal() {
        String mobile = newMobile();
        login(mobile); // not a coach
        PublishCourseActivity publish = open(PublishCourseActivity.class);
        View go = publish.findViewById(R.id.tv_publish);
        // Each empty field gets its own toast, checked in the order type, time, price, fit.
        click(go);
        assertEquals("请选择课程类型", toast());
        click(publish.findViewById(R.id.ll_course_type));
        // The type screen is never opened; its result is faked with the cate ID and course name
        // extras.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(CourseTypeActivity.KEY_CATE_ID, "101").putExtra(CourseTypeActivity.KEY_COURSE_NAME, "HIIT燃脂"));
        click(go);
        assertEquals("请输入课程时长", toast());
        ((TextView) publish.findViewById(R.id.et_course_time)).setText("30");
        click(go);
        assertEquals("请输入课程价格", toast());
        ((TextView) publish.findViewById(R.id.et_course_price)).setText("60");
        click(go);
        assertEquals("请选择适用人群", toast());
        RadioGroup levels = publish.findViewById(R.id.rg_fit_people);
        click(levels.getChildAt(0));
        click(go);
        // The server refuses a non-coach. Its message is shown as a toast, the loading dialog is
        // dismissed, the screen stays open and no course is stored.
        assertEquals("您还不是认证教练", toast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
        assertNull(course(mobile, "HIIT燃脂"));
    }

    /**
     * New IDs continue from the largest existing ID, so they never clash: with courses 1..5
     * present, n = 3 adds 6, 7 and 8; an empty array gives 1..n. Courses are named 课1 to 课n with
     * the same time, price, fit and status "1".
     */
    private static void addCourses(int uid, int n) {
        synchronized (server) {
            JSONArray courses = server.state().getJSONArray("courses");
            int id = 0;
            for (Object c : courses) id = Math.max(id, ((JSONObject) c).getIntValue("id"));
            for (int i = 1; i <= n; i++) {
                courses.add(new JSONObject().fluentPut("id", id + i).fluentPut("coach", uid).fluentPut("cate", 101)
                        .fluentPut("time", "30").fluentPut("price", "50.00").fluentPut("fit", "2").fluentPut("rate", "100")
                        .fluentPut("name", "课" + i).fluentPut("status", "1").fluentPut("attention", new JSONArray()));
            }
        }
    }

    private static void dropCourses(int uid) {
        synchronized (server) {
            // Removes every course of that coach, including ones published during the test.
            server.state().getJSONArray("courses").removeIf(c -> ((JSONObject) c).getIntValue("coach") == uid);
        }
    }

    private static JSONObject course(String mobile, String name) {
        synchronized (server) {
            int uid = user(mobile).getIntValue("id");
            for (Object c : server.state().getJSONArray("courses")) {
                JSONObject o = (JSONObject) c;
                // Returns the first course matching both coach and name, or null, which the
                // publish test uses to prove nothing was stored.
                if (o.getIntValue("coach") == uid && name.equals(o.getString("name"))) return o;
            }
        }
        return null;
    }

    /** Drags the row leftwards across most of the list, as a finger would, and lets it fly out. */
    private static void swipeLeft(RecyclerView list, View row) {
        // All events share downTime t. The finger goes down at 90% of the width and makes ten
        // moves 20 ms apart, each 8% further left, reaching 0.9 − 10 × 0.08 = 10%. It lifts at t +
        // 220 ms.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.08f), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Two seconds of looper time let the fling and the row removal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @SuppressWarnings("unchecked")
    private static List<MySendCourseBean.ListBean> shown(RecyclerView rows) {
        // Returns the adapter's own data list; the cast is unchecked because RecyclerView only
        // knows its adapter as untyped.
        return ((BaseQuickAdapter<MySendCourseBean.ListBean, ?>) rows.getAdapter()).getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
