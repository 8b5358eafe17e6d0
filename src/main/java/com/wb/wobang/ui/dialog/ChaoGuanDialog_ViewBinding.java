/*
 * Binds ChaoGuanDialog's text field to its layout and routes clicks on the cancel and confirm
 * views to its onClick. It keeps those two views so that unbind can remove their listeners again.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.wb.wobang.R;

public class ChaoGuanDialog_ViewBinding implements Unbinder {
  private ChaoGuanDialog target;

  private View tvCancelView;
  private View tvOkView;

  public ChaoGuanDialog_ViewBinding(ChaoGuanDialog target) {
    // Looks up the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChaoGuanDialog_ViewBinding(final ChaoGuanDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or the view is not a BLEditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced, so a fast double tap on confirm does not pass the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChaoGuanDialog target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
