/*
 * Connects a MySendCourseActivity to its views. The title, list and refresh layout are looked up
 * by id and stored in the activity's fields. The title bar's right-hand text view is both stored
 * as tvPublish and given a click listener. That view and the back icon each send debounced clicks
 * to the activity's onClick, which tells them apart by view id. Both listener views are kept in
 * view2131296932 and view2131296509 so unbind can detach them; unbind also nulls the four fields
 * and may run only once.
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

public class MySendCourseActivity_ViewBinding implements Unbinder {
    private MySendCourseActivity target;

    private View view2131296932;
    private View view2131296509;

    public MySendCourseActivity_ViewBinding(MySendCourseActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MySendCourseActivity_ViewBinding(final MySendCourseActivity target, View source) {
        this.target = target;

        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView before storing it.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_title_right, "field 'tvPublish'", TextView.class);
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        MySendCourseActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPublish = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the released activity.
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
