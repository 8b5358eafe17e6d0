/*
 * Robolectric tests of what the app does at start. The consent screen shows until the user agrees,
 * and agreeing stores a boolean under the SPUtils key "is_yhxy". Tests that start past consent
 * write that flag before launching, because the tests show that the flag decides whether the
 * consent screen or home comes first. The other tests cover the two rule links in the consent
 * text, which open a web page screen, the home tab bar and its state after recreation, and exiting
 * with two back presses. Screens are driven through helpers inherited from AppTestBase.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.api.URLConstans;
import com.wb.wobang.ui.activity.AgreementActivity;
import com.wb.wobang.ui.activity.MainActivity;
import com.wb.wobang.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForConsentAndAgreeingOpensHome() {
        // Nothing in this test writes the consent flag, so the first screen has to be the consent
        // screen.
        Activity agreement = launch();
        assertTrue(agreement instanceof AgreementActivity);
        click(agreement.findViewById(R.id.tv_tongyi));
        // Agreeing persists the flag in the default SPUtils store, under the same key that the
        // other tests set by hand to skip this screen.
        assertTrue(SPUtils.getInstance().getBoolean("is_yhxy"));
        assertTrue(next(agreement) instanceof MainActivity);
    }

    @Test
    public void refusingKeepsTheConsentScreen() {
        Activity agreement = launch();
        click(agreement.findViewById(R.id.tv_no));
        assertEquals("请同意 用户协议 和 隐私政策", toast());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void eachRuleLinkOpensItsPage() {
        Activity agreement = launch();
        TextView content = agreement.findViewById(R.id.tv_content);
        // The consent text carries its links as ClickableSpan spans over the whole text. The loop
        // pairs span i with urls[i], so the user-rules span must come back before the privacy
        // span.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {URLConstans.USERRULE, URLConstans.CONCEALRULE};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            idle();
            // The web page screen's WebView is reached as the first child of the ll_webview
            // container, not by an id of its own.
            WebViewActivity page = next(agreement);
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_webview)).getChildAt(0);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            // Feeding a title through the WebChromeClient checks that the screen copies the page
            // title into its title bar.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, "规则");
            assertEquals("规则", ((TextView) page.findViewById(R.id.title_info)).getText().toString());
            // These two history entries make back navigation possible. The first back press
            // therefore steps back inside the WebView and keeps the screen open. With one entry
            // left, the second press finishes the screen.
            shadowOf(web).pushEntryToHistory(urls[i]);
            shadowOf(web).pushEntryToHistory(urls[1 - i]); // a link followed inside the page
            click(page.findViewById(R.id.iv_title_back));
            assertFalse(page.isFinishing());
            click(page.findViewById(R.id.iv_title_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void laterStartsOpenHomeWithTheUserTabs() {
        SPUtils.getInstance().put("is_yhxy", true);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        Menu menu = bar.getMenu();
        // For this user the item_zb tab is hidden and the other three are visible. item_gc is the
        // tab selected at start.
        assertFalse(menu.findItem(R.id.item_zb).isVisible());
        assertTrue(menu.findItem(R.id.item_gc).isVisible() && menu.findItem(R.id.item_sj).isVisible() && menu.findItem(R.id.item_my).isVisible());
        assertEquals(R.id.item_gc, bar.getSelectedItemId());
    }

    /** A home screen recreated with its saved state shows each tab fragment once, and the tab it showed. */
    @Test
    public void aRecreatedHomeKeepsOneFragmentATab() {
        SPUtils.getInstance().put("is_yhxy", true);
        // The activity is built by hand instead of with launch, so that the controller can
        // recreate it with its saved state and close it afterwards.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Selecting item_my first makes the restored tab differ from the default item_gc, so a
            // restore that fell back to the default would fail the next assertion.
            click(home.get().findViewById(R.id.item_my));
            MainActivity main = home.recreate().get();
            idle();
            // Exactly one visible fragment may sit in the container. If a fragment were both
            // restored and created again, two tags would be listed here.
            assertEquals(Arrays.asList("MyFragment"), shownTabs(main));
            click(main.findViewById(R.id.item_gc));
            assertEquals(Arrays.asList("LivePlazaFragment"), shownTabs(main));
        } finally {
            home.close();
        }
    }

    /**
     * Collects the tags of the fragments placed in R.id.fragment that are not hidden, in the
     * fragment manager's order. It ignores fragments in other containers and returns an empty list
     * if none qualify.
     */
    private static List<String> shownTabs(MainActivity main) {
        List<String> tags = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment && !f.isHidden()) tags.add(f.getTag());
        }
        return tags;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        SPUtils.getInstance().put("is_yhxy", true);
        Activity main = launch();
        // The same ACTION_DOWN event object is dispatched for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("在按一次退出登录", toast());
        // Sleeping past two seconds lets the first press expire. The second press then only
        // re-arms the exit, and the third press, which falls inside the window, finishes the
        // activity.
        Thread.sleep(2100); // the app reads the wall clock
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
