/*
 * Binds LiveFragment's cover image and title field from its layout and sends clicks on the cover
 * and the start-live button to the fragment's onClick; unbind clears the fields and detaches both
 * listeners, and may run only once.
 */
package com.wb.wobang.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View view7f0900eb;

  private View view7f090299;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The start-live button is not stored in the fragment; its view is kept only in view7f090299
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_live, "method 'onClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // Rejects a second unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.etContent = null;

    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
