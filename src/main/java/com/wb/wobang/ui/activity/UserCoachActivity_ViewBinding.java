/*
 * Links UserCoachActivity's view fields to the views found under a root view, routes clicks on
 * eleven of them to the activity's single onClick(View), and undoes all of it in unbind. The
 * constructor fills each field by id and attaches listeners, and it keeps each clickable view in a
 * field of its own. unbind later walks both lists: it nulls the activity's fields and detaches
 * every stored listener. A binding can be cleared only once, because a second unbind throws.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserCoachActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private UserCoachActivity target;

  /**
   * Each field of this kind holds one view that got a click listener, so that unbind can remove
   * that listener later. Views bound only as fields are not stored here.
   */
  private View view2131296673;

  private View view2131296665;

  private View view2131296656;

  private View view2131296666;

  private View view2131296649;

  private View view2131296648;

  private View view2131296647;

  private View view2131296512;

  private View view2131296515;

  private View view2131296509;

  private View view2131296915;

  public UserCoachActivity_ViewBinding(UserCoachActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The activity's layout must already be inflated when this runs, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserCoachActivity_ViewBinding(final UserCoachActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. A missing view
    // or a wrong type throws, and the quoted text names the field in the error message.
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are split. This
    // keeps the raw View available for the stored field and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_xb, "field 'rlXb' and method 'onClick'");
    target.rlXb = Utils.castView(view, R.id.rl_xb, "field 'rlXb'", RelativeLayout.class);
    view2131296673 = view;
    // Every listener forwards to the same target.onClick, so the activity must branch on the view
    // id. DebouncingOnClickListener drops quick repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sr, "field 'rlSr' and method 'onClick'");
    target.rlSr = Utils.castView(view, R.id.rl_sr, "field 'rlSr'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dz, "field 'rlDz' and method 'onClick'");
    target.rlDz = Utils.castView(view, R.id.rl_dz, "field 'rlDz'", RelativeLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.rlSg = Utils.findRequiredViewAsType(source, R.id.rl_sg, "field 'rlSg'", RelativeLayout.class);
    target.etWight = Utils.findRequiredViewAsType(source, R.id.et_wight, "field 'etWight'", EditText.class);
    target.rlTz = Utils.findRequiredViewAsType(source, R.id.rl_tz, "field 'rlTz'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserDesc = Utils.findRequiredViewAsType(source, R.id.et_user_desc, "field 'etUserDesc'", BLEditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // The three rounded images bound here are click targets as well as fields, and they follow the
    // same split lookup as the rows above.
    view = Utils.findRequiredView(source, R.id.riv_zyz, "field 'rivZyz' and method 'onClick'");
    target.rivZyz = Utils.castView(view, R.id.riv_zyz, "field 'rivZyz'", RoundedImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_sfz_z, "field 'rivSfzZ' and method 'onClick'");
    target.rivSfzZ = Utils.castView(view, R.id.riv_sfz_z, "field 'rivSfzZ'", RoundedImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_sfz_f, "field 'rivSfzF' and method 'onClick'");
    target.rivSfzF = Utils.castView(view, R.id.riv_sfz_f, "field 'rivSfzF'", RoundedImageView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvXt = Utils.findRequiredViewAsType(source, R.id.rv_xt, "field 'rvXt'", RecyclerView.class);
    target.rvZs = Utils.findRequiredViewAsType(source, R.id.rv_zs, "field 'rvZs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_xt_add, "field 'ivXtAdd' and method 'onClick'");
    target.ivXtAdd = Utils.castView(view, R.id.iv_xt_add, "field 'ivXtAdd'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zs_add, "field 'ivZsAdd' and method 'onClick'");
    target.ivZsAdd = Utils.castView(view, R.id.iv_zs_add, "field 'ivZsAdd'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The back and save views are only click targets and have no field on the activity, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // unbind therefore hits the exception instead of touching views that were already released.
    UserCoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any code that reads these
    // fields after unbind sees null.
    target.titleInfo = null;
    target.etName = null;
    target.rlName = null;
    target.tvGender = null;
    target.rlXb = null;
    target.tvBirthday = null;
    target.rlSr = null;
    target.tvAddress = null;
    target.rlDz = null;
    target.etHeight = null;
    target.rlSg = null;
    target.etWight = null;
    target.rlTz = null;
    target.tvTime = null;
    target.rlTime = null;
    target.etUserDesc = null;
    target.flowLayout = null;
    target.rivZyz = null;
    target.rivSfzZ = null;
    target.rivSfzF = null;
    target.rvXt = null;
    target.rvZs = null;
    target.ivXtAdd = null;
    target.ivZsAdd = null;
    target.scrollView = null;

    // The stored views are non-null only after the constructor has run. Clearing the listeners
    // removes the anonymous classes that capture the target from the view tree.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
