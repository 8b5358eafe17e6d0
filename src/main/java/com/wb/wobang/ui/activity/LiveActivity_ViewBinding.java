/*
 * Connects LiveActivity's annotated fields to views in its layout and routes clicks on four of
 * them to its onClick. The constructor looks each id up under a root view, which by default is the
 * window's decor view. It fails if a required view is missing or has the wrong type, and it keeps
 * the clickable views so unbind can detach their listeners. unbind clears the view fields and
 * listeners and can run only once.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.R;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private LiveActivity target;

  /**
   * Clickable views are held here because unbind must remove their listeners after nulling the
   * activity's fields; for the send button this is its only reference.
   */
  private View view7f090119;

  private View view7f0900e7;

  private View view7f0902b2;

  private View view7f090242;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view7f090119 = view;
    // The debounced listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_camear, "field 'ivCamear' and method 'onClick'");
    target.ivCamear = Utils.castView(view, R.id.iv_camear, "field 'ivCamear'", ImageView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyin, "field 'tvYuyin' and method 'onClick'");
    target.tvYuyin = Utils.castView(view, R.id.tv_yuyin, "field 'tvYuyin'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.rlLoaing = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoaing'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivLiWu = Utils.findRequiredViewAsType(source, R.id.iv_liwu, "field 'ivLiWu'", ImageView.class);
    // Only the click is bound here; the send button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "method 'onClick'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.pusherTxCloudView = null;
    target.tvTime = null;
    target.ivCamear = null;
    target.tvYuyin = null;
    target.etComment = null;
    target.rlLoaing = null;
    target.rvComment = null;
    target.ivLiWu = null;

    // Listeners are removed so the views stop referencing the activity through these listener
    // objects.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
