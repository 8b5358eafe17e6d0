/*
 * Wires ShareDialog's three buttons to its onClick through debouncing listeners on views found
 * under a root view. With only a target given, that root is the dialog window's decor view. No
 * fields are bound, only clicks. unbind detaches each listener once and throws if called again.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Each stored view lets unbind remove that button's listener.
   */
  private View view2131296939;

  private View view2131296857;

  private View view2131296833;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // The window's decor view is the root searched for the button ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
