/*
 * Tests the update offer that home shows at start. Tapping update downloads the package, shows a
 * progress dialog bound to the current screen, and then starts the package installer on the
 * written file. The second test changes the server's version entry to check how alert_type and
 * version choose the dialog. Consent is stored before each test. Server state is changed only
 * under the server's lock and is put back in a finally block.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.utils.DialogUpdateApk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestBase {

    @Before
    public void agreed() {
        // Every test starts past consent, so launch lands on home, where the tests expect the
        // update offer.
        SPUtils.getInstance().put("is_yhxy", true);
    }

    @Test
    public void theStartOffersTheUpdateAndInstallsTheDownload() throws Exception {
        // a download that failed on a screen closed since: the next one shows its progress on the new screen
        Activity closed = launch();
        // With the network down, accepting the offer fails the download. This first screen is then
        // destroyed, so the next download has to show its progress on the new screen and not on
        // the closed one.
        networkDown();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更新");
        // Polls up to 200 times with 50 ms sleeps, about 10 s of real time, and idles the looper
        // on each turn so that queued results can reach the UI.
        for (int i = 0; i < 200 && !"更新异常，请重试".equals(toast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("更新异常，请重试", toast());
        networkUp();
        destroy(closed);

        Activity main = launch();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof MaterialDialog && offer.isShowing());
        assertNotNull(find(offer.getWindow().getDecorView(), "1.修复已知问题\n2.优化直播体验"));
        clickText(offer.getWindow().getDecorView(), "更新");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DialogUpdateApk);
        // The progress dialog's context must wrap the newly launched home. A dialog built on the
        // destroyed screen would fail this check.
        assertSame(main, ((ContextWrapper) progress.getContext()).getBaseContext());
        Intent install = null;
        // Uses the same 10 s poll, this time until home has started the installer intent.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the installer was not started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Once the installer starts, the progress text reads 100 % and the progress dialog has
        // been dismissed.
        assertEquals("100 %", ((TextView) progress.findViewById(R.id.tv_dialog_pro)).getText().toString());
        assertFalse(progress.isShowing());
        // The download is written as wobang.apk in the app's external files directory, and its
        // bytes must equal the body the test server serves.
        File apk = new File(main.getExternalFilesDir(null), "wobang.apk");
        assertTrue(install.getData().toString().endsWith("/wobang.apk"));
        assertEquals("APK 1.0.1\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theDialogFollowsTheAlertType() {
        JSONObject version, seeded;
        // The server state is shared, so it is read and written under its lock. A clone of the
        // version entry is kept so the finally block can restore the values that later tests read.
        synchronized (server) {
            version = server.state().getJSONObject("version");
            seeded = (JSONObject) version.clone();
            // With alert_type 3, the offer is a NormalDialog that cannot be cancelled and has an
            // update-now button but no cancel button.
            version.put("alert_type", 3);
        }
        try {
            launch();
            Dialog forced = ShadowDialog.getLatestDialog();
            assertTrue(forced instanceof NormalDialog && forced.isShowing());
            assertFalse(shadowOf(forced).isCancelable());
            assertNotNull(find(forced.getWindow().getDecorView(), "立即更新"));
            assertNull(find(forced.getWindow().getDecorView(), "取消"));
            forced.dismiss();
            synchronized (server) {
                version.put("version", "1.0"); // the app's own version: nothing to offer
            }
            launch();
            // getLatestDialog still returns the dismissed forced dialog unless a new one appears,
            // so this checks that no update dialog is showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            synchronized (server) {
                // putAll copies the saved keys back over the live entry, which undoes both the
                // alert_type change and the version change.
                version.putAll(seeded);
            }
        }
    }
}
