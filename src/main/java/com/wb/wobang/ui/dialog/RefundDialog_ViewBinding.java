/*
 * Wires RefundDialog's bound fields and its click handler to views found under a root view. With
 * only a target given, the root is the dialog window's decor view. Each required view is looked
 * up, cast and stored on the target. The button and the close icon both route clicks to onCick
 * through debouncing listeners. unbind clears the fields and detaches both listeners; a second
 * call throws.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.wb.wobang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RefundDialog_ViewBinding implements Unbinder {
  private RefundDialog target;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  private View view2131296359;

  private View view2131296488;

  public RefundDialog_ViewBinding(RefundDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDialog_ViewBinding(final RefundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btn' and method 'onCick'");
    target.btn = Utils.castView(view, R.id.btn_refund, "field 'btn'", BLTextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onCick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131296488 = view;
    // The close icon reaches the same onCick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCick(v);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et'", BLEditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_dialog_refund, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    RefundDialog target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.ivCancel = null;
    target.et = null;
    target.tagFlowLayout = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
