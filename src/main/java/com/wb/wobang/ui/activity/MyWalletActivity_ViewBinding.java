/*
 * Wires the wallet screen's views into MyWalletActivity's fields and sends five clickable views to
 * its onClick, then undoes all of it in unbind. The two-argument constructor does the lookups
 * against any root view, and the one-argument form uses the activity's window decor view. The five
 * click sources are kept in private fields only so unbind can detach their listeners later. unbind
 * may run once: a second call throws because target is already null.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;

/**
 * Binds MyWalletActivity's thirteen view fields; tv_bank, the back button, tv_tixian, tv_add_card and tv_card_save forward their clicks to onClick.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks the binding as released.
     */
    private MyWalletActivity target;

    /**
     * Click sources held only for unbind; iv_title_back, tv_tixian, tv_add_card and tv_card_save
     * have no activity field, so these are their only references here.
     */
    private View viewTvBank;
    private View viewIvTitleBack;
    private View viewTvTixian;
    private View viewTvAddCard;
    private View viewTvCardSave;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Looks up views in the whole window, so the activity's content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view has another class;
        // the quoted string names the field in that error.
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.llCards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'llCards'", LinearLayout.class);
        target.llAddCard = Utils.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
        // tv_bank needs both a field and a listener, so it is found once, cast separately and also
        // kept in viewTvBank.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        viewTvBank = view;
        // DebouncingOnClickListener passes one click on and ignores further ones until the main
        // thread has moved past it, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_wallet, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rv'", RecyclerView.class);
        // The back button has no field; only the listener ties it to the activity, and onClick
        // must tell all five sources apart by id.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
        viewTvTixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_card, "method 'onClick'");
        viewTvAddCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_save, "method 'onClick'");
        viewTvCardSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so the check and the clearing below use one reference.
        MyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind fail at the check instead
        // of touching released views.
        this.target = null;

        target.titleInfo = null;
        target.llLoading = null;
        target.tvMoney = null;
        target.tvRule = null;
        target.etAmount = null;
        target.tvCard = null;
        target.llCards = null;
        target.llAddCard = null;
        target.etCardNumber = null;
        target.etCardHolder = null;
        target.tvBank = null;
        target.refreshLayout = null;
        target.rv = null;

        // Removing each listener drops the anonymous class that still references the activity,
        // then the view reference itself is dropped.
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewTvTixian.setOnClickListener(null);
        viewTvTixian = null;
        viewTvAddCard.setOnClickListener(null);
        viewTvAddCard = null;
        viewTvCardSave.setOnClickListener(null);
        viewTvCardSave = null;
    }
}
