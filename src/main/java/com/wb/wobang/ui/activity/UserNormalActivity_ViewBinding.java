/*
 * Connects UserNormalActivity to its layout. The constructor looks up fifteen views by resource id
 * and stores them in the activity's fields. It then looks up six clickable views and routes each
 * one's taps, through a debouncing listener, to the activity's single onClick(View). The six
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind may run once after construction: it nulls the activity fields and the stored
 * views, and a second call throws.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserNormalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private UserNormalActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; none of them is
   * written to the activity.
   */
  private View ivTitleBack;

  private View rlTx;

  private View rlXb;

  private View rlSr;

  private View rlDz;

  private View tvSave;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public UserNormalActivity_ViewBinding(UserNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from the layout or its view has another type,
   * the library throws instead of leaving a field null. The quoted strings only name the field or
   * method in that error message.
   */
  public UserNormalActivity_ViewBinding(final UserNormalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the lasting reference is the matching field.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWight = Utils.findRequiredViewAsType(source, R.id.et_wight, "field 'etWight'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swSwitch = Utils.findRequiredViewAsType(source, R.id.sw_switch, "field 'swSwitch'", SwitchCompat.class);
    target.etStInfo = Utils.findRequiredViewAsType(source, R.id.et_st_info, "field 'etStInfo'", BLEditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBack = view;
    // All six listeners forward to the same target.onClick, so the tapped view passed in is what
    // tells the activity which one was hit. DebouncingOnClickListener filters rapid repeated taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'onClick'");
    rlTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xb, "method 'onClick'");
    rlXb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sr, "method 'onClick'");
    rlSr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dz, "method 'onClick'");
    rlDz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy before clearing the field, so the rest of the method can still reach the
    // activity's fields.
    UserNormalActivity target = this.target;
    // Binding is one-shot: a second unbind finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleInfo = null;
    target.rivHead = null;
    target.ivNext1 = null;
    target.etName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.etHeight = null;
    target.etWight = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.swSwitch = null;
    target.etStInfo = null;
    target.checkBox = null;

    // Removing each listener also drops the anonymous listener object, which holds a reference to
    // the activity.
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
    rlTx.setOnClickListener(null);
    rlTx = null;
    rlXb.setOnClickListener(null);
    rlXb = null;
    rlSr.setOnClickListener(null);
    rlSr = null;
    rlDz.setOnClickListener(null);
    rlDz = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
