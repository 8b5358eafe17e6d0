/*
 * Connects CourseTypeActivity's two RecyclerViews, root layout and title TextView. It also gives
 * the back button a debounced listener that forwards to onClick. The back view is stored only so
 * that unbind can remove its listener. unbind nulls all four fields and works only once.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class CourseTypeActivity_ViewBinding implements Unbinder {
    private CourseTypeActivity target;

    private View view7f0900fd;

    public CourseTypeActivity_ViewBinding(CourseTypeActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public CourseTypeActivity_ViewBinding(final CourseTypeActivity target, View source) {
        this.target = target;

        View view;
        // The menu and content lists are looked up by the ids tv_menu and tv_contenet, and both
        // are cast to RecyclerView.
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'rvMenu'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.tv_contenet, "field 'rvContent'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_course_type_root, "field 'rootView'", LinearLayout.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        // The back button has no field. It is kept here only so that unbind can reach it.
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
        CourseTypeActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMenu = null;
        target.rvContent = null;
        target.rootView = null;
        target.titleInfo = null;

        // Removes the listener so the view no longer holds a reference to the activity.
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
