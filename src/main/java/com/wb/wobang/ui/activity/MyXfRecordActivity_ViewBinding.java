/*
 * Fills MyXfRecordActivity's annotated view fields from a root view and attaches debouncing
 * listeners that forward clicks to its onClick; unbind reverses both. The one-argument constructor
 * searches the activity's decor view, while the other takes any root. tv_type and tv_month are
 * each found once and serve both as a field and as a click source. unbind can run only once; a
 * second call throws.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;

/**
 * Binds MyXfRecordActivity's six view fields; tv_type, tv_month and the back button forward their clicks to onClick.
 */
public class MyXfRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check there relies on this.
     */
    private MyXfRecordActivity target;

    private View viewTvType;
    private View viewTvMonth;
    /**
     * The back button has no field in the activity, so this is the only reference used to remove
     * its listener.
     */
    private View viewIvTitleBack;

    public MyXfRecordActivity_ViewBinding(MyXfRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyXfRecordActivity_ViewBinding(final MyXfRecordActivity target, View source) {
        this.target = target;

        View view;
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // findRequiredView throws with the quoted description if tv_type is missing, so the layout
        // must hold every id used here.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        // Forwards to onClick, which opens the type popup for this id; the debouncing base class
        // lets only one of two rapid taps through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        viewTvMonth = view;
        // tv_month's click opens the month picker in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_xf, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_xf, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyXfRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw at the check above.
        this.target = null;

        target.titleInfo = null;
        target.llFilter = null;
        target.tvType = null;
        target.tvMonth = null;
        target.refreshLayout = null;
        target.rv = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvMonth.setOnClickListener(null);
        viewTvMonth = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
