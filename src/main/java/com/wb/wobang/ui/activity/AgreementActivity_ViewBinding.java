/*
 * Connects AgreementActivity's views: the constructor looks up both TextViews and puts debounced
 * click listeners on the agree and decline views, and both listeners forward to target.onClick.
 * The two View fields keep those views so that unbind can detach the listeners. unbind clears
 * everything and works once per binding.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View view7f0902a5;
    private View view7f090288;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // These views get only a listener and no field. Both call the same onClick, which switches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.tv_tongyi, "method 'onClick'");
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        // Detaches the listeners so the views no longer call into the activity.
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
    }
}
