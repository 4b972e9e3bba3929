/*
 * Connects a PersonalFragment to its inflated layout. The constructor finds each required view by
 * id, casts it, and stores nine of them in the fragment's fields. It also attaches debounced click
 * listeners to six views, all calling the fragment's single onClick, which tells them apart by id.
 * The six clickable views are kept here so unbind can detach their listeners, and unbind then
 * nulls the fragment's view fields. A second unbind throws.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.common.widget.BadgeView;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private PersonalFragment target;

  /**
   * The message, password and inspection views also back fragment fields; the personal, about and
   * logout views are kept only for their listeners.
   */
  private View messageSetView;
  private View passwordSetView;
  private View inspectView;
  private View personalView;
  private View aboutView;
  private View loginOutView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type, and the quoted description names the field in the error.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.main_circleview, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.main_user_name_tv, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.main_user_phone_tv, "field 'mTvPhone'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.main_version_tv, "field 'mTvVersion'", TextView.class);
    target.mImgVersion = Utils.findRequiredViewAsType(source, R.id.main_version_new_img, "field 'mImgVersion'", ImageView.class);
    // Found once and then cast, so the same view serves both the mRMessageSet field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.mian_relative_message_setting, "field 'mRMessageSet' and method 'onClick'");
    target.mRMessageSet = Utils.castView(view, R.id.mian_relative_message_setting, "field 'mRMessageSet'", RelativeLayout.class);
    messageSetView = view;
    // Debounced, so taps in quick succession run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_relative_modify_password, "field 'mRPasswordSet' and method 'onClick'");
    target.mRPasswordSet = Utils.castView(view, R.id.mian_relative_modify_password, "field 'mRPasswordSet'", RelativeLayout.class);
    passwordSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_relative_inspect_rl, "field 'mRInspect' and method 'onClick'");
    target.mRInspect = Utils.castView(view, R.id.main_relative_inspect_rl, "field 'mRInspect'", RelativeLayout.class);
    inspectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge is bound as a field only; it has no click listener.
    target.mBadgeView = Utils.findRequiredViewAsType(source, R.id.main_badge_view, "field 'mBadgeView'", BadgeView.class);
    // The next three rows have no field in the fragment and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.main_relative_personal, "method 'onClick'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_relative_about_lng, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_login_out, "method 'onClick'");
    loginOutView = view;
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
    PersonalFragment target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mTvVersion = null;
    target.mImgVersion = null;
    target.mRMessageSet = null;
    target.mRPasswordSet = null;
    target.mRInspect = null;
    target.mBadgeView = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // alive after unbinding.
    messageSetView.setOnClickListener(null);
    messageSetView = null;
    passwordSetView.setOnClickListener(null);
    passwordSetView = null;
    inspectView.setOnClickListener(null);
    inspectView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
