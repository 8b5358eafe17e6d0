/*
 * Binds RTCUserActivity's avatar and name views plus the answer and decline clicks by id, and
 * clears them in unbind. Both clicks go to the same onClick, which tells them apart by view id.
 */
package com.wb.wobang.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class RTCUserActivity_ViewBinding implements Unbinder {
  private RTCUserActivity target;

  private View view7f0900f1;

  private View view7f0900f3;

  public RTCUserActivity_ViewBinding(RTCUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RTCUserActivity_ViewBinding(final RTCUserActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_gd, "method 'onClick'");
    view7f0900f1 = view;
    // Debouncing collapses rapid repeat taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_jt, "method 'onClick'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RTCUserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;

    // Detaching both listeners drops the views' references back to the activity.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
