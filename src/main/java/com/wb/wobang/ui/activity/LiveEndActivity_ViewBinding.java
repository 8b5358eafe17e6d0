/*
 * Connects LiveEndActivity's annotated fields to views in its window and sends clicks on the close
 * icon to the activity's onClick. unbind clears the fields and the listener, and it throws if it
 * is called a second time.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  /**
   * Kept only so unbind can detach the close icon's listener.
   */
  private View viewClose;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    // Looks up from the window's decor view, so each id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing or has another type, naming the field in the
    // message.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGkNum = Utils.findRequiredViewAsType(source, R.id.tv_gk_num, "field 'tvGkNum'", TextView.class);
    target.tvGzNum = Utils.findRequiredViewAsType(source, R.id.tv_gz_num, "field 'tvGzNum'", TextView.class);
    target.tvDsNum = Utils.findRequiredViewAsType(source, R.id.tv_ds_num, "field 'tvDsNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llLiwuList = Utils.findRequiredViewAsType(source, R.id.ll_liwu_list, "field 'llLiwuList'", LinearLayout.class);
    // The close icon has no field; it is looked up only to attach the debounced click handler that
    // calls onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGkNum = null;
    target.tvGzNum = null;
    target.tvDsNum = null;
    target.recyclerView = null;
    target.llLoading = null;
    target.llLiwuList = null;

    // Detaching the listener keeps the view from holding a callback into the activity after
    // unbinding.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
