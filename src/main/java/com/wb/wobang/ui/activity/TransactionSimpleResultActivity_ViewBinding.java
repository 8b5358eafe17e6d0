/*
 * Binds TransactionSimpleResultActivity's status and tips text views and sends the order view's
 * clicks to its onClick. unbind clears these fields and the listener again, and a second unbind
 * throws IllegalStateException.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class TransactionSimpleResultActivity_ViewBinding implements Unbinder {
  private TransactionSimpleResultActivity target;

  private View view2131296934;

  public TransactionSimpleResultActivity_ViewBinding(TransactionSimpleResultActivity target) {
    // The root is the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionSimpleResultActivity_ViewBinding(final TransactionSimpleResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a TextView.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_trans_simple_result_status, "field 'tvStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_simple_result_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trans_simple_result_order, "method 'onClick'");
    view2131296934 = view;
    // Debounced so a rapid repeat tap does not call onClick again before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionSimpleResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTips = null;

    // Detaching the listener lets the activity be released after unbind.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
