/*
 * Connects BlankListActivity's title TextView and RecyclerView, and gives the back button a
 * debounced listener that forwards to onClick. The back view is kept only so that unbind can
 * remove its listener. unbind clears the fields and works once per binding.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class BlankListActivity_ViewBinding implements Unbinder {
    private BlankListActivity target;

    private View view7f0900fd;

    public BlankListActivity_ViewBinding(BlankListActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public BlankListActivity_ViewBinding(final BlankListActivity target, View source) {
        this.target = target;

        View view;
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back button gets a listener but no field, because the activity only needs its click.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlankListActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.recyclerView = null;

        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
