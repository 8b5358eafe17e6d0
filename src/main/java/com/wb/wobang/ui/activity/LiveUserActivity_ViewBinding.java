/*
 * Connects LiveUserActivity's annotated fields to views in its window and routes taps on five
 * views to its onClick. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor looks up each view by id, fails if a view is missing or has the wrong
 * type, and keeps the clickable views so unbind can detach their listeners. unbind clears every
 * bound field and listener, and calling it a second time throws.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.R;

public class LiveUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LiveUserActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0900f4;

  private View view7f0900ea;

  private View view7f0900e9;

  private View view7f09025e;

  private View view7f090242;

  public LiveUserActivity_ViewBinding(LiveUserActivity target) {
    // Binds using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public LiveUserActivity_ViewBinding(final LiveUserActivity target, View source) {
    this.target = target;

    View view;
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    target.llTitleUser = Utils.findRequiredViewAsType(source, R.id.ll_title_user, "field 'llTitleUser'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", BLEditText.class);
    // Views that have both a field and a click handler are found as View, then cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.iv_liwu, "field 'ivLiwu' and method 'onClick'");
    target.ivLiwu = Utils.castView(view, R.id.iv_liwu, "field 'ivLiwu'", ImageView.class);
    view7f0900f4 = view;
    // The listener passes the tapped view to onClick, which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyHead = Utils.findRequiredViewAsType(source, R.id.iv_empty_head, "field 'ivEmptyHead'", RoundedImageView.class);
    target.tvEmptyTime = Utils.findRequiredViewAsType(source, R.id.tv_empty_time, "field 'tvEmptyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onClick'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chaoguan, "field 'ivChaoGuan' and method 'onClick'");
    target.ivChaoGuan = Utils.castView(view, R.id.iv_chaoguan, "field 'ivChaoGuan'", ImageView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivLiwuS = Utils.findRequiredViewAsType(source, R.id.iv_liwu_s, "field 'ivLiwuS'", ImageView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    // iv_close and tv_comment_send get a click listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LiveUserActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null stops the activity from keeping its views after unbinding.
    target.pusherTxCloudView = null;
    target.llTitleUser = null;
    target.etComment = null;
    target.ivLiwu = null;
    target.llEmpty = null;
    target.ivEmptyHead = null;
    target.tvEmptyTime = null;
    target.tvGuanzhu = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvRenqi = null;
    target.ivChaoGuan = null;
    target.rvComment = null;
    target.ivLiwuS = null;
    target.rlBtn = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
