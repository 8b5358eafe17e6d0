/*
 * Connects InviteActivity's back ImageView to a field and to a debounced click listener. It also
 * gives the share view a listener without a field, and both listeners forward to target.onClick.
 * The two View fields keep the clicked views so that unbind can detach them. unbind clears the
 * back field and both listeners, and works once per binding.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View view7f090064;
    private View view7f0900fa;

    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click target, so it is found once and then cast to
        // ImageView for the field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share view needs only a click, so it is found but never cast or stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        // Removes both listeners so the views stop calling into the activity.
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
    }
}
