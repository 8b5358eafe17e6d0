/*
 * Wires a LiveCoachFragment to its layout. The constructor looks up six views by id in the source
 * view, stores them in the fragment's fields and routes clicks on the sort and filter views to the
 * fragment's onClick; unbind later undoes both steps. The constructor must run before the fragment
 * touches those fields, and unbind may run only once.
 */
package com.wb.wobang.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;

public class LiveCoachFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as gone; a second unbind call finds null here
   * and throws.
   */
  private LiveCoachFragment target;

  /**
   * Kept so unbind can detach the click listener set on the tv_sort view.
   */
  private View view7f090298;

  private View view7f090256;

  public LiveCoachFragment_ViewBinding(final LiveCoachFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails here rather than later.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    LiveCoachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;

    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
