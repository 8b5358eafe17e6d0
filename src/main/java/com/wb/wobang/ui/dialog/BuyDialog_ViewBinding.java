/*
 * Connects BuyDialog's annotated fields and its onClick method to the views of its layout.
 * ButterKnife.bind(this, inflate) in the dialog reaches the two-argument constructor, with the
 * inflated layout as the source. The constructor looks up eight views into the dialog's fields and
 * attaches a forwarding click listener to four more, keeping those four so unbind can detach them.
 * unbind sets every field it assigned back to null and may run only once.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class BuyDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the bindings as released.
   */
  private BuyDialog target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View tvBuyCancelView;
  private View tvBuyAddView;
  private View tvBuyReduceView;
  private View tvBuyBtnView;

  public BuyDialog_ViewBinding(BuyDialog target) {
    // Uses the dialog window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BuyDialog_ViewBinding(final BuyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so a layout change fails here instead of later with a null field.
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_recharge, "field 'rg'", RadioGroup.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvNum'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_price, "field 'tvPrice'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_buy_coach_name, "field 'tvCoachName'", TextView.class);
    // All four click targets call the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_buy_cancel, "method 'onClick'");
    tvBuyCancelView = view;
    // The debouncing listener drops a second click that arrives before the first is released on
    // the main thread, so a fast double tap on buy does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_add, "method 'onClick'");
    tvBuyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_reduce, "method 'onClick'");
    tvBuyReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "method 'onClick'");
    tvBuyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyDialog target = this.target;
    // A second call throws, since the views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBalance = null;
    target.rbWx = null;
    target.rg = null;
    target.tvNum = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvCourseTime = null;
    target.tvCoachName = null;

    // Detaching the listeners drops their reference to the dialog.
    tvBuyCancelView.setOnClickListener(null);
    tvBuyCancelView = null;
    tvBuyAddView.setOnClickListener(null);
    tvBuyAddView = null;
    tvBuyReduceView.setOnClickListener(null);
    tvBuyReduceView = null;
    tvBuyBtnView.setOnClickListener(null);
    tvBuyBtnView = null;
  }
}
