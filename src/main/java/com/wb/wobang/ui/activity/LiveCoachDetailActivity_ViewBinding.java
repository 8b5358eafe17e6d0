/*
 * Connects LiveCoachDetailActivity's annotated fields to views in its window and sends clicks on
 * the buy button and the back icon to the activity's onClick. The constructor fills every field
 * and attaches both listeners. unbind clears all of them, and it can run only once per binding.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.wb.wobang.R;
import com.youth.banner.Banner;

public class LiveCoachDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is set to null there, and that null is how a second
   * unbind is detected.
   */
  private LiveCoachDetailActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View viewGoumai;
  private View viewTitleBack;

  @UiThread
  public LiveCoachDetailActivity_ViewBinding(LiveCoachDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCoachDetailActivity_ViewBinding(LiveCoachDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, and the quoted text names the field
    // in the error.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPingfen = Utils.findRequiredViewAsType(source, R.id.ll_pingfen, "field 'llPingfen'", LinearLayout.class);
    target.tvPingfenNum = Utils.findRequiredViewAsType(source, R.id.tv_pingfen_num, "field 'tvPingfenNum'", TextView.class);
    target.tvKcDesc = Utils.findRequiredViewAsType(source, R.id.tv_kc_desc, "field 'tvKcDesc'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tv_t_name, "field 'tvTName'", TextView.class);
    target.tvTAge = Utils.findRequiredViewAsType(source, R.id.tv_t_age, "field 'tvTAge'", TextView.class);
    target.tvTTime = Utils.findRequiredViewAsType(source, R.id.tv_t_time, "field 'tvTTime'", TextView.class);
    target.tvTTc = Utils.findRequiredViewAsType(source, R.id.tv_t_tc, "field 'tvTTc'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_goumai both fills a field and gets a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai' and method 'onClick'");
    target.tvGoumai = Utils.castView(view, R.id.tv_goumai, "field 'tvGoumai'", BLTextView.class);
    viewGoumai = view;
    // The debouncing listener ignores repeat taps until the first has been handled, which keeps a
    // double tap from sending two buy requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZysy = Utils.findRequiredViewAsType(source, R.id.ll_zysy, "field 'llZysy'", LinearLayout.class);
    // The back icon has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCoachDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.banner = null;
    target.tvTitle = null;
    target.llPingfen = null;
    target.tvPingfenNum = null;
    target.tvKcDesc = null;
    target.tvAge = null;
    target.tvTime = null;
    target.rivImg = null;
    target.tvTName = null;
    target.tvTAge = null;
    target.tvTTime = null;
    target.tvTTc = null;
    target.tvDesc = null;
    target.scrollView = null;
    target.tvPrice = null;
    target.tvGoumai = null;
    target.llZysy = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    viewGoumai.setOnClickListener(null);
    viewGoumai = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
