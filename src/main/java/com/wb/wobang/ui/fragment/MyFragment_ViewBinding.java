/*
 * Finds MyFragment's views under the given root view, fills the 23 annotated fields and gives the
 * click sources debouncing listeners; unbind clears fields and listeners in one pass. Only a
 * two-argument constructor exists, so the caller must pass the fragment's root view. Six click
 * sources also fill a field, and the other four are kept only for unbind. A second unbind throws
 * because target is already null.
 */
package com.wb.wobang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;

/**
 * Binds MyFragment's views. Each of its ten clickable views calls target.onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check there depends on this.
   */
  private MyFragment target;

  /**
   * These ten fields hold the click sources only so unbind can remove their listeners; rl_wdqb,
   * rl_wddd, rl_my_message and tv_login have no fragment field, so nothing else here refers to
   * them.
   */
  private View view7f090184;

  private View view7f09028e;

  private View view7f09027e;

  private View view7f09029a;

  private View view7f0901a2;

  private View view7f0901a0;

  private View view7f09019f;

  private View view7f09019e;

  private View view7f090194;

  private View view7f090250;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // riv_head is both a field and a click source, so it is found once with findRequiredView and
    // then cast; the cast throws if the view is not a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    view7f090184 = view;
    // Each listener only forwards to target.onClick, which must branch on the view id to tell the
    // ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step and throws
    // with the quoted name if the id is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // tv_quit_login is found and cast in two steps because the fragment keeps it as a field and
    // also handles its click.
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onClick'");
    target.tvQuitLogin = Utils.castView(view, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must contain every id listed here; one missing id fails the whole binding, not
    // just that field.
    target.llTourist = Utils.findRequiredViewAsType(source, R.id.ll_tourist, "field 'llTourist'", LinearLayout.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    target.tvLiveDashang = Utils.findRequiredViewAsType(source, R.id.tv_live_dashang, "field 'tvLiveDashang'", TextView.class);
    target.tvLiveLongTime = Utils.findRequiredViewAsType(source, R.id.tv_live_long_time, "field 'tvLiveLongTime'", TextView.class);
    target.tvLiveAttention = Utils.findRequiredViewAsType(source, R.id.tv_live_attention, "field 'tvLiveAttention'", TextView.class);
    target.tvLivePresonNum = Utils.findRequiredViewAsType(source, R.id.tv_live_preson_num, "field 'tvLivePresonNum'", TextView.class);
    target.llLiveData = Utils.findRequiredViewAsType(source, R.id.ll_live_data, "field 'llLiveData'", LinearLayout.class);
    target.tvYcSr = Utils.findRequiredViewAsType(source, R.id.tv_yc_sr, "field 'tvYcSr'", TextView.class);
    target.tvYcSkNum = Utils.findRequiredViewAsType(source, R.id.tv_yc_sk_num, "field 'tvYcSkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yc_fw, "field 'tvYcFw' and method 'onClick'");
    target.tvYcFw = Utils.castView(view, R.id.tv_yc_fw, "field 'tvYcFw'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYcGood = Utils.findRequiredViewAsType(source, R.id.tv_yc_good, "field 'tvYcGood'", TextView.class);
    target.llYcData = Utils.findRequiredViewAsType(source, R.id.ll_yc_data, "field 'llYcData'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // rl_xfjl and rl_wfbd are cast to RelativeLayout; another view class in the layout makes the
    // cast throw.
    view = Utils.findRequiredView(source, R.id.rl_xfjl, "field 'rlXfjl' and method 'onClick'");
    target.rlXfjl = Utils.castView(view, R.id.rl_xfjl, "field 'rlXfjl'", RelativeLayout.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZhibo = Utils.findRequiredViewAsType(source, R.id.iv_zhibo, "field 'ivZhibo'", ImageView.class);
    target.ivYuancheng = Utils.findRequiredViewAsType(source, R.id.iv_yuancheng, "field 'ivYuancheng'", ImageView.class);
    target.llCoachIc = Utils.findRequiredViewAsType(source, R.id.ll_coach_ic, "field 'llCoachIc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wfbd, "field 'rlWfbd' and method 'onClick'");
    target.rlWfbd = Utils.castView(view, R.id.rl_wfbd, "field 'rlWfbd'", RelativeLayout.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the sources only get listeners: findRequiredView still throws if the id is
    // missing, but nothing is cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_wdqb, "method 'onClick'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wddd, "method 'onClick'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_message, "method 'onClick'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target locally so the field can be cleared before the fields are nulled.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws at the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no references to these
    // views after unbind.
    target.rivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvQuitLogin = null;
    target.llTourist = null;
    target.rlPersonInfo = null;
    target.tvLiveDashang = null;
    target.tvLiveLongTime = null;
    target.tvLiveAttention = null;
    target.tvLivePresonNum = null;
    target.llLiveData = null;
    target.tvYcSr = null;
    target.tvYcSkNum = null;
    target.tvYcFw = null;
    target.tvYcGood = null;
    target.llYcData = null;
    target.scrollView = null;
    target.rlXfjl = null;
    target.ivZhibo = null;
    target.ivYuancheng = null;
    target.llCoachIc = null;
    target.rlWfbd = null;

    // Each click source first loses its listener, which cuts the anonymous class's reference to
    // the fragment, and then the reference itself is dropped.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
