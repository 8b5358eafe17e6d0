/*
 * Binds RTCActivity's four view fields and the camera-switch click by id, and clears them again in
 * unbind. Each lookup uses a findRequired helper, which fails if the id is missing from the
 * layout.
 */
package com.wb.wobang.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.R;

public class RTCActivity_ViewBinding implements Unbinder {
  private RTCActivity target;

  private View view7f0900e7;

  public RTCActivity_ViewBinding(RTCActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RTCActivity_ViewBinding(final RTCActivity target, View source) {
    this.target = target;

    View view;
    target.trtcTcCloudViewMain = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view_main, "field 'trtcTcCloudViewMain'", TXCloudVideoView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'ivGd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camear, "method 'onClick'");
    view7f0900e7 = view;
    // Debouncing collapses rapid repeat taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RTCActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trtcTcCloudViewMain = null;
    target.videoView = null;
    target.tvTime = null;
    target.ivGd = null;

    // Detaching the listener drops the view's reference back to the activity.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
