/*
 * Connects a MyUserWalletActivity to its views. Six fields are filled by id lookups: the title,
 * balance and count texts, both row layouts and the loading container. The rl_jinbi row and the
 * back icon each send debounced clicks to the activity's onClick. rlMoney is stored but gets no
 * listener here, so taps on it reach no handler from this class. unbind nulls all six fields,
 * detaches both listeners through view2131296657 and view2131296509, and refuses a second call.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLRelativeLayout;
import com.wb.wobang.R;

public class MyUserWalletActivity_ViewBinding implements Unbinder {
    private MyUserWalletActivity target;

    private View view2131296509;
    private View view2131296657;

    public MyUserWalletActivity_ViewBinding(MyUserWalletActivity target) {
        // The window's decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyUserWalletActivity_ViewBinding(final MyUserWalletActivity target, View source) {
        this.target = target;

        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", BLRelativeLayout.class);
        target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
        View view;
        // The view found here serves as both the rlJinbi field and the click target; castView
        // checks that it is a BLRelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_jinbi, "field 'rlJinbi' and method 'onClick'");
        target.rlJinbi = Utils.castView(view, R.id.rl_jinbi, "field 'rlJinbi'", BLRelativeLayout.class);
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llLoading must exist here before initLoadBefore passes it to showLoading.
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyUserWalletActivity target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.tvMoney = null;
        target.rlMoney = null;
        target.tvJinbi = null;
        target.rlJinbi = null;
        target.llLoading = null;

        // Listeners are detached before their references are dropped, so these views no longer
        // call the released activity.
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
