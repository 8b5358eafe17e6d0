/*
 * Finds tv_dialog_pro in the given view and assigns it to the dialog's tvDialogPro field; unbind
 * clears it again.
 */
package com.wb.wobang.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class DialogUpdateApk_ViewBinding implements Unbinder {
  private DialogUpdateApk target;

  public DialogUpdateApk_ViewBinding(DialogUpdateApk target) {
    // Without an explicit view, the search runs in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogUpdateApk_ViewBinding(DialogUpdateApk target, View source) {
    this.target = target;

    target.tvDialogPro = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pro, "field 'tvDialogPro'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogUpdateApk target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogPro = null;
  }
}
