/*
 * Binds CoachSortPopup's llSort field to the ll_sort view, and unbind clears that field again. The
 * one-argument constructor searches from the target's window decor view. unbind may run only once,
 * and a second call throws IllegalStateException.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class CoachSortPopup_ViewBinding implements Unbinder {
  private CoachSortPopup target;

  public CoachSortPopup_ViewBinding(CoachSortPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachSortPopup_ViewBinding(CoachSortPopup target, View source) {
    this.target = target;

    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoachSortPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSort = null;
  }
}
