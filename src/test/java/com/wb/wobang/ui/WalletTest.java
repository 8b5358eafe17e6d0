/*
 * Tests the wallet screens. The user wallet shows balance and coins and leads to a coin recharge
 * paid from the balance, including the paths where payment fails. The coach wallet covers adding
 * and deleting bank cards and withdrawing. The spending record pages its rows and filters them by
 * type and month. Each test makes a fresh logged-in account with newUser or newCoach, sets or
 * seeds server records under the server lock, and then checks both the screen text and the server
 * records.
 */
package com.wb.wobang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.bean.MyWalletMoneyDetailBean;
import com.wb.wobang.ui.activity.BlankListActivity;
import com.wb.wobang.ui.activity.MyUserWalletActivity;
import com.wb.wobang.ui.activity.MyWalletActivity;
import com.wb.wobang.ui.activity.MyXfRecordActivity;
import com.wb.wobang.ui.activity.RechargeActivity;
import com.wb.wobang.ui.adapter.MyWalletMoneyDetailAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    @Test
    public void userWalletShowsBalanceAndCoinsAndOpensRecharge() {
        newUser("100.00");
        Activity main = myTab();
        click(main.findViewById(R.id.rl_wdqb));
        MyUserWalletActivity wallet = next(main);
        assertEquals("100.00", text(wallet, R.id.tv_money));
        assertEquals("1000", text(wallet, R.id.tv_jinbi));
        click(wallet.findViewById(R.id.rl_jinbi));
        RechargeActivity recharge = next(wallet);
        // The recharge screen shows the coin count, 1000, and not the money balance.
        assertEquals("账户余额：1000喔帮币", text(recharge, R.id.tv_yue));
    }

    @Test
    public void rechargeFromBalanceCreditsCoinsShownOnReturn() {
        String mobile = newUser("100.00");
        MyUserWalletActivity wallet = open(MyUserWalletActivity.class);
        click(wallet.findViewById(R.id.rl_jinbi));
        RechargeActivity recharge = next(wallet);
        RecyclerView grid = recharge.findViewById(R.id.recyclerView);
        // The grid offers four coin packages.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The package at position 1 adds 300 coins for 30.00 of balance: coins go from 1000 to
        // 1300 and the balance from 100.00 to 70.00.
        Dialog pay = payDialog(recharge, 1);
        assertEquals("余额：\u00a5 100.00", text(pay, R.id.rb_balance));
        click(pay.findViewById(R.id.tv_recharge_btn));
        assertEquals("支付成功", toast());
        assertEquals(1300, user(mobile).getIntValue("coins"));
        recharge.finish();
        // The recharge screen is finished and the wallet resumed by hand, so the wallet reloads
        // its figures as it does on return.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        idle();
        assertEquals("70.00", text(wallet, R.id.tv_money));
        assertEquals("1300", text(wallet, R.id.tv_jinbi));
    }

    @Test
    public void rechargeWithTooLittleBalanceWithoutWeChatOrOfflinePaysNothing() {
        String mobile = newUser("5.00");
        // The key_balance extra gives the screen its balance without opening the wallet first.
        RechargeActivity recharge = open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("key_balance", "5.00"));
        // The package at position 0 costs more than 5.00, so the balance payment fails with the
        // insufficient-balance toast.
        click(payDialog(recharge, 0).findViewById(R.id.tv_recharge_btn));
        assertEquals("余额不足", toast());
        Dialog pay = payDialog(recharge, 0);
        // The other payment option fails at once, because the client app it needs is not installed
        // under Robolectric.
        click(pay.findViewById(R.id.rb_wx));
        click(pay.findViewById(R.id.tv_recharge_btn));
        assertEquals("需要安装微信客户端后才能进行支付", toast());
        // With the network down the payment request fails. The network comes back right away, so
        // later steps and tests have it.
        networkDown();
        click(payDialog(recharge, 0).findViewById(R.id.tv_recharge_btn));
        networkUp();
        assertEquals("处理失败了", toast());
        // After the failure the loading dialog must be closed and not left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        // None of the three attempts changes the coins, the balance or App.isRecharge.
        assertEquals(1000, user(mobile).getIntValue("coins"));
        assertEquals("5.00", user(mobile).getString("user_balance"));
        assertFalse(App.isRecharge);
    }

    @Test
    public void coachAddsCardPickedFromBankListAndWithdraws() {
        newCoach("500.00");
        Activity main = myTab();
        // tv_status on the my tab switches to coach mode, which leads to the coach wallet.
        click(main.findViewById(R.id.tv_status));
        assertTrue(App.mIsNativeCoach);
        click(main.findViewById(R.id.rl_wdqb));
        MyWalletActivity wallet = next(main);
        assertEquals("500.00", text(wallet, R.id.tv_money));
        // The rule text begins with the 100.00 withdrawal minimum that the next test runs into.
        assertTrue(text(wallet, R.id.tv_rule).startsWith("最低提现100.00元"));

        click(wallet.findViewById(R.id.tv_add_card));
        ((TextView) wallet.findViewById(R.id.et_card_number)).setText("6222 0202 0000 1234");
        ((TextView) wallet.findViewById(R.id.et_card_holder)).setText("张三");
        click(wallet.findViewById(R.id.tv_bank));
        // The for-result intent is peeked before next consumes it, because receiveResult needs
        // that same request to route the result.
        Intent request = shadowOf(wallet).peekNextStartedActivityForResult().intent;
        BlankListActivity banks = next(wallet);
        // Picks row 1 of the bank list. Its result is handed back to the wallet by hand through
        // receiveResult.
        click(((RecyclerView) banks.findViewById(R.id.recyclerView)).getChildAt(1));
        shadowOf(wallet).receiveResult(request, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(wallet, R.id.tv_bank));
        click(wallet.findViewById(R.id.tv_card_save));
        assertEquals("添加成功", toast());
        // The card label is the bank name plus the last four digits of the number, spaces left
        // out: from "6222 0202 0000 1234" it takes 1234.
        assertEquals("中国建设银行（尾号1234）", text(wallet, R.id.tv_card));

        ((TextView) wallet.findViewById(R.id.et_amount)).setText("200");
        click(wallet.findViewById(R.id.tv_tixian));
        assertEquals("提现申请成功", toast());
        idle();
        // Withdrawing 200 from 500.00 leaves 300.00.
        assertEquals("300.00", text(wallet, R.id.tv_money));
        // The details list below the cards has no room on Robolectric's small screen: read its rows.
        MyWalletMoneyDetailBean.ListBean row = ((MyWalletMoneyDetailAdapter) ((RecyclerView) wallet.findViewById(R.id.rv_wallet)).getAdapter()).getData().get(0);
        // The newest detail row, the withdrawal, comes first in the adapter data.
        assertEquals("提现到尾号1234的银行卡 200.00", row.getOrigin_info() + " " + row.getAmount());
    }

    @Test
    public void withdrawalNeedsTheMinimumAndAListedCard() {
        String mobile = newCoach("500.00");
        synchronized (server) {
            JSONArray cards = server.state().getJSONArray("cards");
            // Seeds one listed card directly. Its bank code "1" is shown as the bank name in the
            // assertion below.
            cards.add(new JSONObject().fluentPut("id", nextId(cards)).fluentPut("uid", user(mobile).getIntValue("id"))
                    .fluentPut("number", "6222020200005678").fluentPut("holder", "张三").fluentPut("bank", "1").fluentPut("created", ""));
        }
        MyWalletActivity wallet = open(MyWalletActivity.class);
        ViewGroup cards = wallet.findViewById(R.id.ll_cards);
        assertEquals("中国工商银行（尾号5678）", text(wallet, R.id.tv_card));
        TextView amount = wallet.findViewById(R.id.et_amount);
        amount.setText("50");
        // 50 is below the 100.00 minimum, so the withdrawal is refused before any card check.
        click(wallet.findViewById(R.id.tv_tixian));
        assertEquals("提现金额不能低于100.00元", toast());

        // Deleting the only card empties ll_cards, so the next withdrawal is refused for lack of a
        // card.
        clickText(cards, "删除");
        assertEquals("删除成功", toast());
        assertEquals(0, cards.getChildCount());
        amount.setText("200");
        click(wallet.findViewById(R.id.tv_tixian));
        assertEquals("请选择银行卡", toast());
        // The coach's balance is unchanged by both refused withdrawals.
        assertEquals("500.00", user(mobile).getJSONObject("coach").getString("balance"));
    }

    @Test
    public void spendingRecordPagesAndFiltersByTypeAndMonth() {
        String mobile = newUser("0.00");
        // now uses the same format as the ledger's create_time values.
        String now = TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
        synchronized (server) {
            JSONArray ledger = server.state().getJSONArray("uledger");
            // Seeds 24 rows. Rows 1 and 24 have change_type "1", shown as income, and the others
            // "2". Rows 1 and 2 are dated in an old month and the rest now.
            for (int i = 1; i <= 24; i++) {
                ledger.add(new JSONObject().fluentPut("id", nextId(ledger)).fluentPut("uid", user(mobile).getIntValue("id"))
                        .fluentPut("change_type", i == 1 || i == 24 ? "1" : "2").fluentPut("origin_type", "gift")
                        .fluentPut("origin_info", "记录" + i).fluentPut("amount", "1.00")
                        .fluentPut("create_time", i <= 2 ? "2020-01-0" + i + " 10:00:00" : now));
            }
        }
        Activity main = myTab();
        click(main.findViewById(R.id.rl_xfjl));
        MyXfRecordActivity record = next(main);
        RecyclerView rv = record.findViewById(R.id.rv_xf);
        // The first page holds 20 rows, and row 24 appears with +1.00 on it.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertNotNull(find(rv, "记录24"));
        assertNotNull(find(rv, "+1.00元"));
        ((SmartRefreshLayout) record.findViewById(R.id.refresh_xf)).autoLoadMore();
        idle();
        assertEquals(24, rv.getAdapter().getItemCount());

        click(record.findViewById(R.id.tv_type));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收入");
        assertEquals("收入 ▾", text(record, R.id.tv_type));
        // The income filter keeps rows 1 and 24.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(record.findViewById(R.id.tv_month));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(now.substring(0, 7) + " ▾", text(record, R.id.tv_month));
        // The month picker confirms the current month by default, which drops row 1 with its old
        // date and leaves row 24 only.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** A fresh logged-in user with this balance. */
    private String newUser(String balance) {
        String mobile = newMobile();
        login(mobile);
        synchronized (server) {
            user(mobile).put("user_balance", balance);
        }
        return mobile;
    }

    /** A fresh logged-in user made an approved coach with this withdrawable balance. */
    private String newCoach(String balance) {
        // A coach is a fresh user with a zero user balance whose withdrawable money sits in the
        // coach record.
        String mobile = newUser("0.00");
        makeCoach(mobile, "name", "教练" + mobile, "balance", balance, "rand_str", "r" + mobile);
        return mobile;
    }

    /** Picks the coin package at this position and confirms: the payment sheet. */
    private static Dialog payDialog(RechargeActivity recharge, int position) {
        // Taps the package row and then confirms. The latest dialog is the payment sheet.
        click(((RecyclerView) recharge.findViewById(R.id.recyclerView)).getChildAt(position));
        click(recharge.findViewById(R.id.tv_ok));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the largest id plus one, or 1 for an empty array, so seeded rows do not clash with
     * existing ids.
     */
    private static int nextId(JSONArray arr) {
        int n = 0;
        for (Object o : arr) n = Math.max(n, ((JSONObject) o).getIntValue("id"));
        return n + 1;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
