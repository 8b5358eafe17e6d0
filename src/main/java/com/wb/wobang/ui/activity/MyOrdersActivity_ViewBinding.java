/*
 * Connects a MyOrdersActivity to its views. The constructor stores the title text, the tab bar and
 * the ViewPager, found by id, into the activity's fields. It routes debounced clicks on the back
 * icon to the activity's onClick. unbind nulls those fields and detaches the click listener kept
 * in view2131296509.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wb.wobang.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
    private MyOrdersActivity target;

    private View view2131296509;

    public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
        this.target = target;

        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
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
        MyOrdersActivity target = this.target;
        // Guards against a repeated unbind; target is cleared first so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.tablayout = null;
        target.viewPager = null;

        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
