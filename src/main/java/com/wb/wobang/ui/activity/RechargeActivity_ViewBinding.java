/*
 * Connects RechargeActivity to its layout: it looks up each annotated view under a root view,
 * stores the views in the activity's fields, and sends clicks on the back and confirm views to
 * RechargeActivity.onClick. The two click views are also kept here so that unbind can undo the
 * wiring. unbind clears the fields and listeners so the activity's views no longer point back to
 * it, and the binding cannot be used again after that.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296509;

  private View view2131296905;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131296509 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleInfo = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvYue = null;
    target.recyclerView = null;
    target.scrollView = null;

    // Removing the listener stops the view from holding a reference to the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
