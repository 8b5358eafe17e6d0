/*
 * Drives the profile form and the coach application form opened from the My tab, fills them
 * through their dialogs and pickers, and checks what the server record holds after each save.
 * pickImage answers each image picker with a generated PNG. uploadAndSaveFailOffline takes the
 * network down around one pick and one save to check the failure path, then brings it back so the
 * next save can succeed. Server records are seeded and read under the server lock, and reopened
 * screens are checked against what was saved.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.ui.activity.MainActivity;
import com.wb.wobang.ui.activity.UserCoachActivity;
import com.wb.wobang.ui.activity.UserNormalActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    @Test
    public void editsTheUserProfileFromTheMyTab() throws Exception {
        String mobile = newMobile();
        login(mobile);
        synchronized (server) {
            // Seeds fav_ids 2 and tag_ids 3, so the form is expected to open with tag position 1
            // selected and health switch row 2 checked.
            user(mobile).fluentPut("fav_ids", "2").put("tag_ids", "3");
        }
        MainActivity main = myTab();
        click(main.findViewById(R.id.riv_head));
        UserNormalActivity a = next(main);
        assertEquals(user(mobile).getString("nickname"), text(a, R.id.et_name));
        TagFlowLayout tags = a.findViewById(R.id.flowLayout);
        assertEquals(new HashSet<>(Arrays.asList(1)), tags.getSelectedList());
        assertTrue(healthSwitch(a, 2).isChecked());

        fillPersonal(a, "新名字", "170", "60");
        // Tapping tag position 3 adds fav id 4 after the seeded 2, giving 2,4; turning on switch
        // row 0 adds health tag 1 after the seeded 3, giving 3,1.
        click(((ViewGroup) tags.getChildAt(3)).getChildAt(0));
        click(healthSwitch(a, 0));
        pickImage(a, R.id.rl_tx, PictureConfig.CHOOSE_REQUEST);
        // The agreement checkbox must be ticked, or the save stops with a message, as the
        // form-check test shows.
        click(a.findViewById(R.id.checkBox));
        click(a.findViewById(R.id.tv_save));

        assertTrue(a.isFinishing());
        synchronized (server) {
            assertEquals("新名字", user(mobile).getString("nickname"));
            // Gender 2 comes from the second list item picked in fillPersonal; the address comes
            // from confirming the region dialog unchanged.
            assertEquals("2", user(mobile).getString("gender"));
            assertEquals("1990-05-20", user(mobile).getString("birthday"));
            assertEquals("北京市-北京市-东城区", user(mobile).getString("address"));
            assertEquals("170", user(mobile).getString("height"));
            assertEquals("60", user(mobile).getString("weight"));
            assertEquals("2,4", user(mobile).getString("fav_ids"));
            assertEquals("3,1", user(mobile).getString("tag_ids"));
            // The picked PNG is expected to be uploaded and stored under /upload/.
            assertTrue(user(mobile).getString("head").startsWith("/upload/"));
        }
        // Restarting the main activity is expected to reload the name shown in the My tab.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        idle();
        assertEquals("新名字", text(main, R.id.tv_name));
    }

    @Test
    public void appliesAsCoachFromTheMyTabAndThenOffersCoachMode() throws Exception {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = myTab();
        // For a user who is not a coach, the status button opens the coach application.
        click(main.findViewById(R.id.tv_status));
        UserCoachActivity a = next(main);
        // Before fillPersonal runs, the gender shows its default text.
        assertEquals("男", text(a, R.id.tv_gender));

        fillPersonal(a, "王教练", "180", "75");
        click(a.findViewById(R.id.rl_time));
        // Work date: month 2 is March to DatePicker, so the server gets 2015-03-01.
        first(dialogView(), DatePicker.class).updateDate(2015, 2, 1);
        clickText(dialogView(), "确定");
        ((TextView) a.findViewById(R.id.et_user_desc)).setText("十年减脂教练");
        TagFlowLayout tags = a.findViewById(R.id.flowLayout);
        // Tags at positions 0 and 2 are saved as specialty ids 1,3.
        click(((ViewGroup) tags.getChildAt(0)).getChildAt(0));
        click(((ViewGroup) tags.getChildAt(2)).getChildAt(0));
        // Each pair is a view to tap and the request code its picker must use; the two sfz picks
        // give two id images and the three iv_xt_add picks give three coach images.
        int[][] picks = {{R.id.riv_zyz, 100}, {R.id.riv_sfz_z, 101}, {R.id.riv_sfz_f, 102},
                {R.id.iv_xt_add, 103}, {R.id.iv_xt_add, 103}, {R.id.iv_xt_add, 103}, {R.id.iv_zs_add, 104}};
        for (int[] p : picks) pickImage(a, p[0], p[1]);
        // A second certificate pick and a save, both made offline, fail and add nothing, so
        // cert_img still holds one image.
        uploadAndSaveFailOffline(a, R.id.iv_zs_add, 104);
        click(a.findViewById(R.id.tv_save));

        assertTrue(a.isFinishing());
        synchronized (server) {
            JSONObject c = user(mobile).getJSONObject("coach");
            assertEquals("王教练", c.getString("name"));
            assertEquals("2", c.getString("gender"));
            assertEquals("1990-05-20", c.getString("birthday"));
            assertEquals("2015-03-01", c.getString("work_date"));
            assertEquals("北京市,北京市", c.getString("native_place"));
            assertEquals("1,3", c.getString("specialty_id"));
            assertEquals(2, c.getString("id_img").split(",").length);
            assertEquals(3, c.getString("coach_img").split(",").length);
            assertEquals(1, c.getString("cert_img").split(",").length);
            assertEquals("1", c.getString("status"));
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        idle();
        // Once the record holds a coach, the status button switches the app to coach mode instead
        // of opening the form, and its label changes.
        click(main.findViewById(R.id.tv_status));
        assertTrue(App.mIsNativeCoach);
        assertEquals("我是用户", text(main, R.id.tv_status));
        assertEquals("王教练", text(main, R.id.tv_name));

        synchronized (server) {
            // Editing the coach record on the server checks that reopening loads the form from the
            // server and that a later save keeps native_place as edited.
            user(mobile).getJSONObject("coach").fluentPut("city_name", "深圳市").put("native_place", "广东省,深圳市");
        }
        click(main.findViewById(R.id.riv_head));
        UserCoachActivity again = next(main);
        assertEquals("王教练", text(again, R.id.et_name));
        // The reopened form shows the saved gender 2 as the second option, three coach images and
        // the two saved specialties at positions 0 and 2.
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.rv_xt)).getAdapter().getItemCount());
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), ((TagFlowLayout) again.findViewById(R.id.flowLayout)).getSelectedList());

        int messages;
        synchronized (server) {
            // is_can_live is set to 0 and the message count noted, so the next save can be checked
            // to keep both and to add no message.
            user(mobile).getJSONObject("coach").put("is_can_live", "0");
            messages = server.state().getJSONArray("messages").size();
        }
        ((TextView) again.findViewById(R.id.et_wight)).setText("72");
        click(again.findViewById(R.id.tv_save));
        assertEquals("保存成功", toast()); // an edit is saved, not approved again
        synchronized (server) {
            JSONObject c = user(mobile).getJSONObject("coach");
            // Only the edited weight changes; status, is_can_live and the server-set native_place
            // keep their values.
            assertEquals(Arrays.asList("72", "1", "0", "广东省,深圳市"),
                    Arrays.asList(c.getString("weight"), c.getString("status"), c.getString("is_can_live"), c.getString("native_place")));
            assertEquals(messages, server.state().getJSONArray("messages").size());
        }
    }

    /** Redrawing the health list keeps each switch as the user left it and adds no id again. */
    @Test
    public void redrawnHealthRowsSaveEachTagOnce() {
        // Starts from tag_ids 3: row 0 on adds 1, row 2 off removes 3, and the redraw must not
        // re-add either, giving 1.
        String mobile = profiledUser();
        UserNormalActivity a = open(UserNormalActivity.class);
        click(healthSwitch(a, 0));
        click(healthSwitch(a, 2));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rebinding every row redraws the switches; the saved ids must be the same as they would
        // be without the redraw.
        list.getAdapter().notifyDataSetChanged();
        idle();
        click(a.findViewById(R.id.checkBox));
        click(a.findViewById(R.id.tv_save));
        assertTrue(a.isFinishing());
        assertEquals("1", user(mobile).getString("tag_ids"));
    }

    @Test
    public void saveChecksTheFormAndANoteReplacesTheHealthTags() throws Exception {
        String mobile = profiledUser();
        UserNormalActivity a = open(UserNormalActivity.class);
        TextView name = a.findViewById(R.id.et_name);
        String saved = name.getText().toString();
        // A name of a single space counts as empty.
        name.setText(" ");
        click(a.findViewById(R.id.tv_save));
        assertEquals("请填写名字", toast());
        name.setText("小明");
        // Turning the note switch on makes the note text required.
        click(a.findViewById(R.id.sw_switch));
        click(a.findViewById(R.id.tv_save));
        assertEquals("请填写个人健康说明", toast());
        ((TextView) a.findViewById(R.id.et_st_info)).setText("哮喘");
        click(a.findViewById(R.id.tv_save));
        assertEquals("请勾选承诺协议", toast());
        // None of the three refused saves reached the server.
        assertEquals(saved, user(mobile).getString("nickname"));

        click(a.findViewById(R.id.checkBox));
        // An upload and a save fail offline first; the network is back for the save that follows.
        uploadAndSaveFailOffline(a, R.id.rl_tx, PictureConfig.CHOOSE_REQUEST);
        click(a.findViewById(R.id.tv_save));
        assertTrue(a.isFinishing());
        synchronized (server) {
            assertEquals("小明", user(mobile).getString("nickname"));
            // With the note switch on, the seeded tag 3 is replaced by 99 and the note is stored
            // as tag_content.
            assertEquals("99", user(mobile).getString("tag_ids"));
            assertEquals("哮喘", user(mobile).getString("tag_content"));
        }
    }

    /** A logged-in fresh user whose profile is complete, with health tag 3 saved. */
    private String profiledUser() {
        String mobile = newMobile();
        login(mobile);
        synchronized (server) {
            // Fills the other fields the form asks for, so only the changes each test makes decide
            // whether a save passes.
            user(mobile).fluentPut("birthday", "1995-01-01").fluentPut("address", "上海市-上海市-黄浦区")
                    .fluentPut("height", "175").fluentPut("weight", "65").put("tag_ids", "3");
        }
        return mobile;
    }

    /** Off the network, picking an image and saving each fail as below; the network is back after. */
    private static void uploadAndSaveFailOffline(Activity a, int pickId, int code) throws Exception {
        // networkUp is reached only if both checks pass; a failing assertion leaves the network
        // down for the rest of that test.
        networkDown();
        pickImage(a, pickId, code);
        assertFailed(a);
        click(a.findViewById(R.id.tv_save));
        assertFailed(a);
        networkUp();
    }

    /** A request that failed on the network: told, no loading dialog left up, the screen stays. */
    private static void assertFailed(Activity a) {
        assertEquals("处理失败了", toast());
        // Passes when no dialog was ever shown or when the latest one is closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // Clearing the toasts makes the next check read a new message, not this one.
        ShadowToast.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SwitchCompat healthSwitch(Activity a, int row) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Callers use rows 0 to 2, which must be laid out, or the view holder is null.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sw_item_switch);
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static <T extends View> T first(View root, Class<T> cls) {
        // Depth-first, parent before children; returns null if there is no match, so a missing
        // picker fails at the call site.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the picker that the view starts with a PNG written in the cache dir. */
    private static void pickImage(Activity a, int viewId, int requestCode) throws Exception {
        click(a.findViewById(viewId));
        // The tap must have started an activity for result with this request code and
        // ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // nanoTime keeps each pick's file name distinct, so repeated picks in one test don't
        // overwrite each other.
        File png = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        // A 4×4 RGB image written by ImageIO is enough to make a valid PNG.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // The result carries the file's Uri as data with RESULT_OK, as a picker's result would.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Name, gender (the second), birthday 1990-05-20, the first region, height and weight: the fields both forms share. */
    private static void fillPersonal(Activity a, String name, String height, String weight) {
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        click(a.findViewById(R.id.rl_xb));
        // Item position 1 is the second gender option, saved as 2.
        first(dialogView(), ListView.class).performItemClick(null, 1, 1);
        click(a.findViewById(R.id.rl_sr));
        // Month 4 is May, giving 1990-05-20.
        first(dialogView(), DatePicker.class).updateDate(1990, 4, 20);
        clickText(dialogView(), "确定");
        click(a.findViewById(R.id.rl_dz));
        // The region dialog is confirmed as it opens, keeping its first choice.
        clickText(dialogView(), "确定");
        ((TextView) a.findViewById(R.id.et_height)).setText(height);
        ((TextView) a.findViewById(R.id.et_wight)).setText(weight);
    }
}
