/*
 * Generated ButterKnife binding that looks up the four views of LivePlazaListFragment by id from
 * the inflated root and nulls them again on unbind.
 */
package com.wb.wobang.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;
import com.youth.banner.Banner;

public class LivePlazaListFragment_ViewBinding implements Unbinder {
  private LivePlazaListFragment target;

  public LivePlazaListFragment_ViewBinding(LivePlazaListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivePlazaListFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are why the fragment checks refreshLayout for null.
    target.banner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llLoading = null;
  }
}
