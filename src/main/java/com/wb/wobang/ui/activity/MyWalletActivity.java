/*
 * initData fires three independent requests (account, cards, first detail page), and only the
 * account reply switches the LoadSir page between success, empty and error. The handlers share the
 * picked card id, the bank id returned from BlankListActivity, and the page counter with its
 * load-more flag. withdraw and addCard validate locally, then go through send, whose success
 * action reloads.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.MyWalletMoneyDetailBean;
import com.wb.wobang.mode.bean.UserWallteBean;
import com.wb.wobang.mode.bean.UserYhkListBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.ui.adapter.MyWalletMoneyDetailAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The coach wallet: balance and withdrawal rules, withdrawal to a chosen card, the coach's bank
 * cards (add, delete) and the money details paged by 20. A refresh reloads all of them.
 */
public class MyWalletActivity extends BaseActivtiy {

    /**
     * Request code for BlankListActivity; onActivityResult reads its id and name extras only for
     * this code.
     */
    private static final int REQ_BANK = 1;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_cards)
    LinearLayout llCards;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_card_holder)
    EditText etCardHolder;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.refresh_wallet)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_wallet)
    RecyclerView rv;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private final List<MyWalletMoneyDetailBean.ListBean> mList = new ArrayList<>();
    private MyWalletMoneyDetailAdapter mAdapter;
    /**
     * Null until the account reply arrives; withdraw does nothing while it is null.
     */
    private UserWallteBean.CoachAccountBean mAccount;
    /**
     * Empty means no card is picked; setCards and pickCard keep it in step with tvCard.
     */
    private String mCardId = "";
    /**
     * Set from the bank picker's result and cleared after a card is added; while empty, addCard
     * refuses to send.
     */
    private String mBankId = "";
    /**
     * 1-based page for the detail list; load-more increments it before requesting.
     */
    private int mPage = 1;
    /**
     * Tells the detail reply whether to append (true) or replace the list (false).
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("我的钱包");
        // Must run before initData so the first replies have a load service to switch.
        showLoading(llLoading);
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyWalletMoneyDetailAdapter(mList);
        mAdapter.setEmptyView(R.layout.loading_empty, rv);
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(r -> initData());
        // Example: after page 1, a load-more sets mPage to 2 and the reply appends page 2 to
        // mList.
        refreshLayout.setOnLoadMoreListener(r -> {
            mPage++;
            isLoadMore = true;
            getDetails();
        });
    }

    @Override
    protected void initData() {
        // Reset first: the detail request below reads mPage and isLoadMore, and its reply must
        // replace rather than append.
        mPage = 1;
        isLoadMore = false;
        ServerApi.getUserMoneyInfo().compose(bindToLife()).subscribe(new Reply<HttpResponse<UserWallteBean>>() {
            @Override
            public void onNext(HttpResponse<UserWallteBean> r) {
                // A non-200 code or a missing coach account shows the empty page; the text views
                // keep what they had.
                if (r.getError_code() != 200 || r.getData().getCoach_account() == null) {
                    showEmpty();
                    return;
                }
                showSuccess();
                mAccount = r.getData().getCoach_account();
                tvMoney.setText(mAccount.getCoach_balance());
                // Example: minimum 100, rate 0.01 and day value 7 give 最低提现100元，服务费率0.01，7天内可提现一次;
                // a day value of empty or 0 adds no day clause.
                String rule = "最低提现" + mAccount.getMin_cash_out_money() + "元，服务费率" + mAccount.getService_rate();
                if (!"".equals(mAccount.getMin_cash_out_day()) && !"0".equals(mAccount.getMin_cash_out_day())) {
                    rule += "，" + mAccount.getMin_cash_out_day() + "天内可提现一次";
                }
                if (!mAccount.getLast_cash_out_time().isEmpty()) {
                    rule += "\n上次提现：" + mAccount.getLast_cash_out_time();
                }
                tvRule.setText(rule);
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure shows the error page, and a tap on it reloads through
                // initData.
                showError();
            }
        });
        // Sent right after the account request without waiting for it, so the three replies can
        // arrive in any order.
        getCards();
        getDetails();
    }

    private void getCards() {
        ServerApi.getUserYhkList().compose(bindToLife()).subscribe(new Reply<HttpResponse<UserYhkListBean>>() {
            @Override
            public void onNext(HttpResponse<UserYhkListBean> r) {
                // On a non-200 code the card rows stay as they were, and no message is shown.
                if (r.getError_code() == 200) setCards(r.getData().getList());
            }
        });
    }

    /**
     * One row per card: a tap picks it for the withdrawal, "删除" removes it. The picked card
     * stays picked across reloads while it exists; otherwise the first card is picked.
     */
    private void setCards(List<UserYhkListBean.ListBean> cards) {
        llCards.removeAllViews();
        // The old id is kept here because mCardId and tvCard are reset before the rows are
        // rebuilt.
        String picked = mCardId;
        mCardId = "";
        tvCard.setText("请选择银行卡");
        for (UserYhkListBean.ListBean card : cards) {
            String no = card.getCoa_c_card_number();
            // Example: number 6222020012345678 at bank 工商银行 gives 工商银行（尾号5678）; a number shorter
            // than four digits is shown whole.
            String name = card.getOper_bank_name() + "（尾号" + no.substring(Math.max(0, no.length() - 4)) + "）";
            LinearLayout row = new LinearLayout(this);
            int p = SizeUtils.dp2px(15);
            row.setPadding(p, p / 2, p, p / 2);
            TextView tvName = new TextView(this);
            tvName.setText(name);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
            row.addView(tvName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView tvDel = new TextView(this);
            tvDel.setText("删除");
            tvDel.setTextColor(ContextCompat.getColor(this, R.color.black_89));
            // Deleting reloads the list on success; if the deleted card was picked, the first
            // remaining card is picked instead.
            tvDel.setOnClickListener(v -> send(ServerApi.getUserYhkDel(card.getCoa_c_card_id()), this::getCards));
            row.addView(tvDel);
            row.setOnClickListener(v -> pickCard(card.getCoa_c_card_id(), name));
            llCards.addView(row);
            if (picked.equals(card.getCoa_c_card_id())) pickCard(picked, name);
        }
        // performClick runs the row's listener, which calls pickCard for the first card; with no
        // cards, tvCard keeps the placeholder and mCardId stays empty.
        if (mCardId.isEmpty() && llCards.getChildCount() > 0) llCards.getChildAt(0).performClick();
    }

    private void pickCard(String id, String name) {
        mCardId = id;
        tvCard.setText(name);
    }

    private void getDetails() {
        ServerApi.getMyWalletMoneyDetail("", "", mPage).compose(bindToLife()).subscribe(new Reply<HttpResponse<MyWalletMoneyDetailBean>>() {
            @Override
            public void onNext(HttpResponse<MyWalletMoneyDetailBean> r) {
                if (r.getError_code() != 200) {
                    showToast(r.getError_msg());
                    return;
                }
                List<MyWalletMoneyDetailBean.ListBean> list = r.getData().getList();
                // Replacing on the first page and appending otherwise keeps mList in step with
                // mPage.
                if (!isLoadMore) mList.clear();
                mList.addAll(list);
                // A page shorter than 20 marks the end: for example, 13 items on page 2 stops
                // further load-more, while a full page of 20 leaves it on until a shorter page
                // arrives.
                if (list.size() < 20) refreshLayout.finishLoadMoreWithNoMoreData();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also go through onComplete, because RxJava sends either onError or
                // onComplete and never both, and the spinners must stop in both cases.
                onComplete();
            }

            @Override
            public void onComplete() {
                // Both are finished because this handler cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /** Sends a change, shows the server's message, and on success runs onOk. */
    private void send(Observable<SimpleResponse<Void>> call, Runnable onOk) {
        call.compose(bindToLife()).subscribe(new Reply<SimpleResponse<Void>>() {
            @Override
            public void onNext(SimpleResponse<Void> r) {
                showToast(r.getError_msg());
                if (r.getError_code() == 200) onOk.run();
            }
        });
    }

    /** An Observer that ignores subscribe and complete and toasts an error. */
    private abstract class Reply<T> implements Observer<T> {
        /**
         * Disposal is left to bindToLife, which every caller composes in before subscribing.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            // The account request overrides this with showError and no toast; the detail request
            // keeps the toast by calling super.
            showToast("处理失败了");
        }

        @Override
        public void onComplete() {
        }
    }

    private void withdraw() {
        // Nothing is sent until the account reply has supplied the minimum and the getRand_str
        // value sent with the request.
        if (mAccount == null) return;
        BigDecimal amount;
        try {
            // An empty or non-numeric entry throws NumberFormatException and is reported as a
            // missing amount.
            amount = new BigDecimal(etAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        String min = mAccount.getMin_cash_out_money();
        // Compared by value, so 100 and 100.00 are equal: with minimum 100, 99.9 is refused and
        // 100.00 passes. An empty minimum skips the check.
        if (!min.isEmpty() && amount.compareTo(new BigDecimal(min)) < 0) {
            showToast("提现金额不能低于" + min + "元");
            return;
        }
        if (mCardId.isEmpty()) {
            showToast("请选择银行卡");
            return;
        }
        // toPlainString keeps the entered scale without exponent form, so 100.50 is sent as
        // 100.50.
        send(ServerApi.getTixian(amount.toPlainString(), mCardId, mAccount.getRand_str()), () -> {
            etAmount.setText("");
            // autoRefresh fires the refresh listener, so balance, rules, cards and details all
            // reload.
            refreshLayout.autoRefresh();
        });
    }

    private void addCard() {
        // Spaces are stripped, so 6222 0200 is sent as 62220200; the holder name is only trimmed.
        String number = etCardNumber.getText().toString().replace(" ", "");
        String holder = etCardHolder.getText().toString().trim();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(holder)) {
            showToast("请填写卡号和持卡人");
            return;
        }
        if (mBankId.isEmpty()) {
            showToast("请选择开户银行");
            return;
        }
        send(ServerApi.getUserYhkAdd(number, mBankId, holder), () -> {
            etCardNumber.setText("");
            etCardHolder.setText("");
            tvBank.setText("");
            // Clearing the bank id forces a new bank choice for the next card.
            mBankId = "";
            llAddCard.setVisibility(View.GONE);
            getCards();
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_tixian, R.id.tv_add_card, R.id.tv_bank, R.id.tv_card_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_tixian:
                withdraw();
                break;
            case R.id.tv_add_card:
                llAddCard.setVisibility(llAddCard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_bank:
                startActivityForResult(new Intent(this, BlankListActivity.class), REQ_BANK);
                break;
            case R.id.tv_card_save:
                addCard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous bank choice unchanged.
        if (requestCode == REQ_BANK && resultCode == RESULT_OK && data != null) {
            mBankId = data.getStringExtra("id");
            tvBank.setText(data.getStringExtra("name"));
        }
    }
}
