/*
 * Binds RechargeDialog's price labels, both radio buttons and the radio group to their layout ids,
 * and wires tv_recharge_btn to RechargeDialog.onClick through a DebouncingOnClickListener. Each
 * lookup throws if its id is missing or has the wrong type, and the error message names the field.
 * unbind nulls every bound field, detaches the button's listener and clears the target, so a
 * second unbind throws IllegalStateException.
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

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View tvRechargeBtn;

  public RechargeDialog_ViewBinding(RechargeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    // The rg_recharge group goes into the field named rg, which setUiBeforShow uses to preselect
    // balance and to track the chosen payment type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_recharge, "field 'rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge_btn, "method 'onClick'");
    tvRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvRealPrice = null;
    target.rbBalance = null;
    target.rbWx = null;
    target.rg = null;

    tvRechargeBtn.setOnClickListener(null);
    tvRechargeBtn = null;
  }
}
