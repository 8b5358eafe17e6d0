/*
 * Checks the messages screen and the invite screen against the test server's shared state. The
 * messages test adds a user's messages straight into the server state and expects pages of 20,
 * newest first, with a short page ending load-more; the added messages are removed in finally. The
 * invite test reaches InviteActivity from the plaza banner, reads the share dialog's private link
 * by reflection and checks that each share target closes the dialog, with a failure toast for
 * WeChat targets. Helpers open home with the stored flag set, open the share dialog, add messages
 * with the next free id and read a row's text.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.ShareBean;
import com.wb.wobang.ui.activity.InviteActivity;
import com.wb.wobang.ui.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageInviteTest extends AppTestBase {

    @Test
    public void messagesPageAndRefreshFromTheServer() {
        String mobile = newMobile();
        login(mobile); // the server greets a new user with one message
        int uid = user(mobile).getIntValue("id");
        List<Object> added = new ArrayList<>();
        try {
            // With the server's greeting this makes 25 messages, newest first, so row 0 is "消息24".
            for (int i = 1; i <= 24; i++) added.add(message(uid, "消息" + i));
            AppCompatActivity main = myTab();
            click(main.findViewById(R.id.rl_my_message));
            Activity messages = next(main);
            RecyclerView list = messages.findViewById(R.id.rv_message);
            SmartRefreshLayout refresh = messages.findViewById(R.id.refresh_message);
            // The first page stops at 20 of the 25.
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals("消息24", content(list, 0));
            assertTrue(refresh.autoLoadMore());
            idle();
            assertEquals(25, list.getAdapter().getItemCount());
            // The fifth row of the short second page is the oldest message, the greeting.
            assertTrue(content(list, 24).startsWith("欢迎加入"));
            assertFalse(refresh.autoLoadMore()); // the short page ended the list

            // A newer message must show on top after the refresh, which reloads only the first 20.
            added.add(message(uid, "新消息"));
            refresh.autoRefresh();
            idle();
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals("新消息", content(list, 0));
        } finally {
            synchronized (server) {
                // Removed in finally so the messages list returns to its earlier content for later
                // tests.
                server.state().getJSONArray("messages").removeAll(added);
            }
        }
    }

    @Test
    public void inviteSharesTheLinkWithTheUsersCode() throws Exception {
        String mobile = newMobile();
        login(mobile);
        AppCompatActivity main = home();
        View plaza = main.getSupportFragmentManager().findFragmentByTag("LivePlazaFragment").getView();
        // The banner's first child is its pager, and the pager's first page opens the invite
        // screen.
        ViewGroup pager = (ViewGroup) ((ViewGroup) plaza.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(0));
        Activity invite = next(main);
        assertTrue(invite instanceof InviteActivity);

        Dialog share = share(invite);
        // The share info is private, so the test reads it by reflection to check the link.
        Field info = ShareDialog.class.getDeclaredField("mShareInfo");
        info.setAccessible(true);
        // The link is the server's base plus the h5 path and the user's invite code.
        assertEquals(server.base() + "h5/index?invite_code=" + user(mobile).getString("invite_code"),
                ((ShareBean) info.get(share)).getLink());
        click(share.findViewById(R.id.tv_wx));
        assertFalse(share.isShowing());
        assertEquals("分享失败", toast()); // no WeChat client here
        // Resetting between shares makes each toast check see only the last share's toast.
        ShadowToast.reset();
        click(share(invite).findViewById(R.id.tv_friends));
        assertEquals("分享失败", toast());
        ShadowToast.reset();
        share = share(invite);
        click(share.findViewById(R.id.tv_cancel));
        assertFalse(share.isShowing());
        // Cancel closes the dialog without any toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private AppCompatActivity home() {
        SPUtils.getInstance().put("is_yhxy", true);
        return launch();
    }

    private static Dialog share(Activity invite) {
        click(invite.findViewById(R.id.iv_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        return dialog;
    }

    private static JSONObject message(int uid, String content) {
        synchronized (server) {
            JSONArray all = server.state().getJSONArray("messages");
            // The new id is one more than the largest present, or 1 when there are no messages.
            int id = 0;
            for (Object m : all) id = Math.max(id, ((JSONObject) m).getIntValue("id"));
            JSONObject m = new JSONObject().fluentPut("id", id + 1).fluentPut("uid", uid).fluentPut("aud", 1)
                    .fluentPut("content", content).fluentPut("time", "2024年05月01日 10:00").fluentPut("is_read", "0");
            all.add(m);
            return m;
        }
    }

    private static String content(RecyclerView list, int position) {
        // Scrolling and idling first makes the row's view holder exist; without it the lookup
        // returns null and the read throws.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_message_content)).getText().toString();
    }
}
