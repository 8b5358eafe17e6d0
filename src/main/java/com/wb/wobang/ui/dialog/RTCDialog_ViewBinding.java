/*
 * Binds RTCDialog's tvDialog2 field to the tv_dialog2 view, and sends debounced taps on tv_dialog1
 * to RTCDialog.onClick. The tvDialog1 reference is kept only so unbind can detach that listener.
 * unbind clears the target and the field, and it throws IllegalStateException if called again.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class RTCDialog_ViewBinding implements Unbinder {
  private RTCDialog target;

  private View tvDialog1;

  public RTCDialog_ViewBinding(RTCDialog target) {
    // Uses the dialog window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RTCDialog_ViewBinding(final RTCDialog target, View source) {
    this.target = target;

    target.tvDialog2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog2, "field 'tvDialog2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog1, "method 'onClick'");
    tvDialog1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RTCDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialog2 = null;

    tvDialog1.setOnClickListener(null);
    tvDialog1 = null;
  }
}
