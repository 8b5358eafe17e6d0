/*
 * Tests the course detail screen and buying through its buy dialog. It covers the detail's data
 * from the server, paying from balance, a refusal on too little balance, a guest sent to login,
 * and WeChat pay without the WeChat app. detail opens course 1 directly through the "ID" extra,
 * buyDialog opens the dialog from the buy button, and lastOrder finds the user's newest order.
 * Server state is read and changed while holding a lock on server.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.ui.activity.LiveCoachDetailActivity;
import com.wb.wobang.ui.activity.LoginActivity;
import com.wb.wobang.ui.activity.TransactionSimpleResultActivity;
import com.wb.wobang.ui.adapter.LiveCoachAdapter;
import com.wb.wobang.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CourseBuyTest extends AppTestBase {

    @Test
    public void courseDetailShowsCourseCoachAndBannerFromTheServer() {
        // The flag is stored before launch, so the main screen starts with it set.
        SPUtils.getInstance().put("is_yhxy", true);
        AppCompatActivity main = launch();
        click(main.findViewById(R.id.item_sj));
        // The first course's data is read from the fragment's adapter, to compare with what the
        // detail shows.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("LiveCoachFragment").getView().findViewById(R.id.recyclerView);
        CoachListBean.ListBean course = ((LiveCoachAdapter) list.getAdapter()).getData().get(0);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = next(main);
        assertEquals(course.getClive_course_name(), text(detail, R.id.tv_title));
        assertEquals(course.getCoach_name(), text(detail, R.id.tv_t_name));
        // The price has the full-width ￥ in front.
        assertEquals("￥" + course.getClive_course_price(), text(detail, R.id.tv_price));
        int images;
        synchronized (server) {
            // coach_img is a comma-separated list, and the banner's page count must equal its
            // length; coach() is called inside the lock.
            images = coach(Integer.parseInt(course.getCoach_id())).getString("coach_img").split(",").length;
        }
        assertEquals(images, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void balancePayCreatesAPaidOrderAndShowsSuccess() {
        String mobile = newMobile();
        login(mobile);
        synchronized (server) {
            // The balance is set directly on the server's user record.
            user(mobile).put("user_balance", "1000.00");
        }
        Activity detail = detail();
        Dialog buy = buyDialog(detail);
        // Two adds take the quantity from 1 to 3: 3 × 99.00 = 297.00.
        click(buy.findViewById(R.id.tv_buy_add));
        click(buy.findViewById(R.id.tv_buy_add));
        assertEquals("¥ 297.00", ((TextView) buy.findViewById(R.id.tv_buy_course_price)).getText().toString());
        click(buy.findViewById(R.id.tv_buy_btn));
        Activity result = next(detail);
        assertTrue(result instanceof TransactionSimpleResultActivity);
        assertEquals("支付成功", text(result, R.id.tv_trans_simple_result_status));
        JSONObject order = lastOrder(mobile);
        // Order status "2" marks it paid, and the balance drops from 1000.00 − 297.00 to 703.00.
        assertEquals("2", order.getString("status"));
        assertEquals("297.00", order.getString("total"));
        assertEquals("703.00", user(mobile).getString("user_balance"));
    }

    @Test
    public void tooLittleBalanceShowsTheServersMessageAndBuysNothing() {
        String mobile = newMobile();
        login(mobile);
        Activity detail = detail();
        // A fresh user's balance is too low: the server's message shows and no order is made.
        click(buyDialog(detail).findViewById(R.id.tv_buy_btn));
        assertEquals("余额不足", toast());
        assertNull(lastOrder(mobile));
    }

    @Test
    public void aGuestsBuyGoesToLogin() {
        Activity detail = detail();
        // A guest's buy opens the login screen instead of the dialog.
        click(detail.findViewById(R.id.tv_goumai));
        assertTrue(next(detail) instanceof LoginActivity);
    }

    @Test
    public void weChatPayWithoutTheAppLeavesTheOrderUnpaidAndTheReceiverShowsAPaidResult() {
        String mobile = newMobile();
        login(mobile);
        Activity detail = detail();
        Dialog buy = buyDialog(detail);
        click(buy.findViewById(R.id.rb_wx));
        click(buy.findViewById(R.id.tv_buy_btn));
        // The order is created before the WeChat check fails, so it stays at status "1".
        assertEquals("需要安装微信客户端后才能进行支付", toast());
        assertEquals("1", lastOrder(mobile).getString("status"));

        App.isRecharge = false; // as the screen sets it before sending the request
        // The payment receiver is opened directly and handed an ERR_OK response, which leads to
        // the success screen.
        WXPayEntryActivity receiver = open(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        receiver.onResp(paid);
        Activity result = next(receiver);
        assertEquals("支付成功", text(result, R.id.tv_trans_simple_result_status));
    }

    /** Course 1 (HIIT燃脂, ¥99.00), opened as the course list opens it. */
    private Activity detail() {
        // Opens the detail as the course list opens it, with the course ID as a string extra.
        return open(new Intent(RuntimeEnvironment.getApplication(), LiveCoachDetailActivity.class).putExtra("ID", "1"));
    }

    private static Dialog buyDialog(Activity detail) {
        click(detail.findViewById(R.id.tv_goumai));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the dialog is showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONObject coach(int id) {
        // Takes no lock itself; callers hold it. Returns the user's coach object, or null if no
        // user has that ID.
        for (Object u : server.state().getJSONArray("users")) {
            if (((JSONObject) u).getIntValue("id") == id) return ((JSONObject) u).getJSONObject("coach");
        }
        return null;
    }

    private static JSONObject lastOrder(String mobile) {
        JSONObject last = null;
        synchronized (server) {
            int id = user(mobile).getIntValue("id");
            // Orders are scanned in array order, so the last match is the most recently added;
            // null if the user has none.
            for (Object o : server.state().getJSONArray("orders")) {
                if (((JSONObject) o).getIntValue("user") == id) last = (JSONObject) o;
            }
        }
        return last;
    }
}
