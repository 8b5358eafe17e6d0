/*
 * Looks up PublishCourseActivity's annotated views under a root view, stores them in its fields
 * and installs click listeners that call its onClick; unbind clears the fields and the listeners.
 * The three click sources have no fields in the activity, so they are kept here only for unbind.
 * The one-argument constructor uses the window's decor view, so the content view must already be
 * set. A second unbind throws.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

/**
 * Binds the title, the course fields and the level group of PublishCourseActivity, and sends the
 * back arrow, the type row and the publish button to onClick.
 */
public class PublishCourseActivity_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind, which uses this to detect a repeated call.
     */
    private PublishCourseActivity target;

    private View ivTitleBackView;
    private View llCourseTypeView;
    private View tvPublishView;

    public PublishCourseActivity_ViewBinding(PublishCourseActivity target) {
        // Delegates with the decor view as root, so the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCourseActivity_ViewBinding(final PublishCourseActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup throws with the quoted field name if the id is missing or the view is of
        // another class.
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
        target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        target.etCourseTime = Utils.findRequiredViewAsType(source, R.id.et_course_time, "field 'etCourseTime'", EditText.class);
        target.etCoursePrice = Utils.findRequiredViewAsType(source, R.id.et_course_price, "field 'etCoursePrice'", EditText.class);
        // The publish handler reads the level from the position of this group's checked child.
        target.rgFitPeople = Utils.findRequiredViewAsType(source, R.id.rg_fit_people, "field 'rgFitPeople'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBackView = view;
        // The debouncing listener passes one click on and ignores others until the main thread has
        // moved on, so a double tap on publish calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_type, "method 'onClick'");
        llCourseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_publish runs the checks and the presenter call in onClick.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind throws instead of repeating the work.
        this.target = null;

        target.titleInfo = null;
        target.tvCourseType = null;
        target.tvCourseDesc = null;
        target.etCourseTime = null;
        target.etCoursePrice = null;
        target.rgFitPeople = null;

        // Listeners are detached so the views stop referencing the activity through the anonymous
        // classes.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        llCourseTypeView.setOnClickListener(null);
        llCourseTypeView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
