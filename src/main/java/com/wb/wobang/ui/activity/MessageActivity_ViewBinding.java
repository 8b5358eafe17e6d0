/*
 * Connects a MessageActivity to its views. The constructor looks up the title text, the message
 * list and the refresh layout by id and stores them in the activity's fields. It also sends clicks
 * on the back icon to the activity's onClick through a DebouncingOnClickListener. unbind reverses
 * this: it nulls those fields and removes the listener, and it may run only once.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View view2131296509;

    /**
     * Uses the window's decor view as the root for the lookups, so the activity's content view
     * must already be set when this runs.
     */
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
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
        MessageActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // dereferencing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv = null;
        target.refreshLayout = null;

        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
