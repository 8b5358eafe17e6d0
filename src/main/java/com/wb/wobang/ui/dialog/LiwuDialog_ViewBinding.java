/*
 * Binds LiwuDialog's recyclerView and tvMoney fields, and routes taps on tv_cz and tv_send to its
 * onClick. Each click goes through a DebouncingOnClickListener, which drops rapid repeat taps.
 * unbind clears the fields, detaches both click listeners and drops its own references, and
 * calling it a second time throws IllegalStateException.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class LiwuDialog_ViewBinding implements Unbinder {
  private LiwuDialog target;

  /**
   * Kept so unbind can remove the click listener from the recharge view; tvSend below does the
   * same for the send view.
   */
  private View tvCz;

  private View tvSend;

  public LiwuDialog_ViewBinding(LiwuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiwuDialog_ViewBinding(final LiwuDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cz, "method 'onClick'");
    tvCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiwuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMoney = null;

    tvCz.setOnClickListener(null);
    tvCz = null;
    tvSend.setOnClickListener(null);
    tvSend = null;
  }
}
