/*
 * Binds CoachFilterPopup's nine view fields to its layout and routes clicks on the cancel and save
 * views to its onClick. It keeps those two views so that unbind can detach their listeners.
 */
package com.wb.wobang.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.wobang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CoachFilterPopup_ViewBinding implements Unbinder {
  private CoachFilterPopup target;

  private View tvCancelView;
  private View tvSaveView;

  public CoachFilterPopup_ViewBinding(CoachFilterPopup target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CoachFilterPopup_ViewBinding(final CoachFilterPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so layout changes fail at bind time.
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.llRenqun = Utils.findRequiredViewAsType(source, R.id.ll_renqun, "field 'llRenqun'", LinearLayout.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    target.llShichang = Utils.findRequiredViewAsType(source, R.id.ll_shichang, "field 'llShichang'", LinearLayout.class);
    target.llZhonglei = Utils.findRequiredViewAsType(source, R.id.ll_zhonglei, "field 'llZhonglei'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.etZdj = Utils.findRequiredViewAsType(source, R.id.et_zdj, "field 'etZdj'", EditText.class);
    target.etZgj = Utils.findRequiredViewAsType(source, R.id.et_zgj, "field 'etZgj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced, so a fast double tap on save does not report the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoachFilterPopup target = this.target;
    // A second unbind throws, since the views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the popup drop its references to the released views.
    target.flowLayout1 = null;
    target.llRenqun = null;
    target.flowLayout2 = null;
    target.llShichang = null;
    target.llZhonglei = null;
    target.recyclerView = null;
    target.rlBg = null;
    target.etZdj = null;
    target.etZgj = null;

    // Removing the listeners drops their reference to the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
