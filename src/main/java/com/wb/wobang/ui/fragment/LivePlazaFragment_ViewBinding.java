/*
 * Binds the tab layout, title bar, ViewPager and search box of LivePlazaFragment from its layout.
 * unbind sets those four fields to null and may run only once.
 */
package com.wb.wobang.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wb.wobang.R;

public class LivePlazaFragment_ViewBinding implements Unbinder {
  private LivePlazaFragment target;

  public LivePlazaFragment_ViewBinding(LivePlazaFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The search box has the id et_home_search but is stored in the field etWords; a missing view
    // or one of another type throws here.
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etWords'", EditText.class);
  }

  @Override
  public void unbind() {
    LivePlazaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.llTitle = null;
    target.viewPager = null;
    target.etWords = null;
  }
}
