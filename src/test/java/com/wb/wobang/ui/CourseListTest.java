/*
 * Drives the courses tab of the main screen against the test server's shared course and user
 * state, checking paging, pull-to-refresh, search, sorting and the filter popup. Expected list
 * sizes are bounded by active(), which counts what the server can offer, because other tests may
 * have changed the shared state. Every read or change of that state is done while holding the
 * server's lock. The helpers find the tab's fragment by tag, read the adapter's data rather than
 * on-screen rows, and take the latest shown dialog as the popup.
 */
package com.wb.wobang.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.ui.adapter.LiveCoachAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CourseListTest extends AppTestBase {

    @Test
    public void coursesPageRefreshSearchSortAndFilterFromTheServer() {
        List<JSONObject> extra = new ArrayList<>();
        // Twelve added courses make a second page likely, so the load-more below has rows to
        // fetch.
        synchronized (server) { // 12 more courses for a second page, removed below
            for (int i = 0; i < 12; i++) {
                // Ids from 9000 up, coach 2 and status "1", so active() counts them whenever user
                // 2 is an approved coach.
                extra.add(new JSONObject().fluentPut("id", 9000 + i).fluentPut("coach", 2).fluentPut("cate", 102)
                        .fluentPut("time", "30").fluentPut("price", "50.00").fluentPut("fit", "2").fluentPut("rate", "90")
                        .fluentPut("name", "加练" + i).fluentPut("status", "1").fluentPut("attention", new JSONArray()));
            }
            server.state().getJSONArray("courses").addAll(extra);
        }
        View tab;
        // Counted after the extras are added, so the expected sizes follow whatever else the
        // shared state holds.
        int total = active();
        try {
            tab = coursesTab();
            assertEquals(10, shown(tab).size());
            SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
            refresh.autoLoadMore();
            idle();
            // A second page adds at most 10 rows: with 15 active courses the list holds 15, with
            // 30 it holds 20.
            assertEquals(Math.min(total, 20), shown(tab).size());
        } finally {
            // Removal sits in finally so a failed assertion does not leave the extra courses for
            // later tests.
            synchronized (server) {
                server.state().getJSONArray("courses").removeAll(extra);
            }
        }
        // Recounted without the extras, because the refresh reloads only the first page of the
        // smaller set.
        total = active();
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        assertEquals(Math.min(total, 10), shown(tab).size());

        ((TextView) tab.findViewById(R.id.et_search)).setText("瑜伽");
        idle();
        // Both named courses must come back for this query while the HIIT course must not.
        assertTrue(names(tab).contains("流瑜伽") && names(tab).contains("普拉提"));
        assertFalse(names(tab).contains("HIIT燃脂"));

        click(tab.findViewById(R.id.tv_sort));
        clickText(popup(), "价格从低到高");
        assertEquals(Math.min(total, 10), shown(tab).size());
        // Checks each neighbouring pair, so one price out of order anywhere in the list fails the
        // test.
        for (int i = 1; i < shown(tab).size(); i++) {
            assertTrue(price(shown(tab).get(i - 1)) <= price(shown(tab).get(i)));
        }

        click(tab.findViewById(R.id.tv_filter));
        View filter = popup();
        ((TextView) filter.findViewById(R.id.et_zdj)).setText("70");
        ((TextView) filter.findViewById(R.id.et_zgj)).setText("130");
        // These picks pair with the check below: the option "入门" must yield fit "1" and "60分钟"
        // must yield time "60".
        clickText(filter, "入门");
        clickText(filter, "60分钟");
        clickText(filter, "流瑜伽");
        click(filter.findViewById(R.id.tv_save));
        assertTrue(names(tab).contains("流瑜伽"));
        // Every row must meet the fit, time and price limits at once; an empty result would pass
        // this loop, which is why the name check comes first.
        for (CoachListBean.ListBean c : shown(tab)) {
            assertTrue(c.getClive_course_fit_people().equals("1") && c.getClive_course_time().equals("60")
                    && price(c) >= 70 && price(c) <= 130);
        }
        click(tab.findViewById(R.id.tv_filter));
        // Cancelling the filter must restore the full unfiltered first page.
        click(popup().findViewById(R.id.tv_cancel));
        assertEquals(Math.min(total, 10), shown(tab).size());
    }

    @Test
    public void filterTakesTheCategoriesOfRowsScrolledOutOfView() {
        View tab = coursesTab();
        click(tab.findViewById(R.id.tv_filter));
        View filter = popup();
        RecyclerView cates = filter.findViewById(R.id.recyclerView);
        cates.getLayoutParams().height = 60; // room for about one row, so the others are detached
        cates.requestLayout();
        idle();
        // Scrolling to the end detaches the first rows, so the category to pick is no longer a
        // visible row.
        cates.scrollToPosition(cates.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(cates.getChildCount() < cates.getAdapter().getItemCount());
        clickText(filter, "肩颈放松");
        click(filter.findViewById(R.id.tv_save));
        assertTrue(names(tab).contains("肩颈放松"));
        assertFalse(names(tab).contains("HIIT燃脂"));
    }

    /**
     * The stored flag is set before launch, and the tab is reached by a click so its fragment,
     * looked up by tag, exists.
     */
    private View coursesTab() {
        SPUtils.getInstance().put("is_yhxy", true);
        AppCompatActivity main = launch();
        click(main.findViewById(R.id.item_sj));
        return main.getSupportFragmentManager().findFragmentByTag("LiveCoachFragment").getView();
    }

    private static View popup() {
        // The latest dialog must be showing; its decor view lets findViewById and clickText search
        // the whole popup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static List<CoachListBean.ListBean> shown(View tab) {
        // Reads the adapter's data, so rows not laid out on screen are counted too.
        return ((LiveCoachAdapter) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    private static List<String> names(View tab) {
        List<String> names = new ArrayList<>();
        for (CoachListBean.ListBean c : shown(tab)) names.add(c.getClive_course_name());
        return names;
    }

    private static double price(CoachListBean.ListBean c) {
        // Throws NumberFormatException if the server sends a price that is not a number.
        return Double.parseDouble(c.getClive_course_price());
    }

    /** Courses the list offers: on sale, by an approved coach. */
    private static int active() {
        int n = 0;
        synchronized (server) {
            for (Object c : server.state().getJSONArray("courses")) {
                // Anything other than status "1", a missing status included, is skipped.
                if (!"1".equals(((JSONObject) c).getString("status"))) continue;
                for (Object u : server.state().getJSONArray("users")) {
                    JSONObject coach = ((JSONObject) u).getJSONObject("coach");
                    // A course is counted once for each user whose id matches its coach and whose
                    // coach record has status "1".
                    if (((JSONObject) u).getIntValue("id") == ((JSONObject) c).getIntValue("coach") && coach != null
                            && "1".equals(coach.getString("status"))) n++;
                }
            }
        }
        return n;
    }
}
