/*
 * Connects LoginActivity's annotated fields to its layout views and sends clicks on three views to
 * LoginActivity.onClick. The constructor looks up each required view by id and casts it to the
 * field's type. Each lookup carries a description that is used if the view is missing or has the
 * wrong type. The three clickable views are kept in fields so that unbind can detach their
 * listeners and drop every reference.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.wb.wobang.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Held only so that unbind can clear the listeners set in the constructor; tvLoginView has no
     * matching field in the activity.
     */
    private View tvSendCodeView;
    private View ivTitleBackView;
    private View tvLoginView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", BLEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", BLEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // Each listener is a debouncing listener that forwards the clicked view to target.onClick,
        // where the view id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login button is looked up for its click handler only, so no activity field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // unbind may run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleInfo = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.rlTitle = null;
        target.ivTitleBack = null;

        // Listeners are removed before the view references are dropped, so a late click cannot
        // reach an unbound activity.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
