/*
 * Binds views in DriverUploadPopActivity's layout to its fields and routes clicks on five views to
 * its onClick. The one-argument constructor binds against the window's decor view. The view fields
 * keep each clickable view so that unbind can remove its listener and drop the references. unbind
 * may run only once per binding.
 */
package com.c503.distribute.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class DriverUploadPopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind fail.
   */
  private DriverUploadPopActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later.
   */
  private View view2131492995;

  private View view2131493021;

  private View view2131492987;

  private View view2131493060;

  private View view2131492997;

  @UiThread
  public DriverUploadPopActivity_ViewBinding(DriverUploadPopActivity target) {
    // The activity's content has to be set already, or the lookups below won't find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverUploadPopActivity_ViewBinding(final DriverUploadPopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mEdtUploadQuality = Utils.findRequiredViewAsType(source, R.id.distribute_driver_upload_quality_edt, "field 'mEdtUploadQuality'", EditText.class);
    target.mEdtUploadNote = Utils.findRequiredViewAsType(source, R.id.distribute_driver_upload_note_edt, "field 'mEdtUploadNote'", EditText.class);
    // The photo image is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.distribute_driver_upload_photo_img, "field 'mImgPhoto' and method 'onClick'");
    target.mImgPhoto = Utils.castView(view, R.id.distribute_driver_upload_photo_img, "field 'mImgPhoto'", ImageView.class);
    view2131492995 = view;
    // Each debouncing listener passes the click through to the same onClick, which picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_photo_clear_img, "field 'mImgClear' and method 'onClick'");
    target.mImgClear = Utils.castView(view, R.id.distribute_photo_clear_img, "field 'mImgClear'", ImageView.class);
    view2131493021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time text is only a field; clicks are taken on the surrounding row bound further down.
    target.mTvUploadTime = Utils.findRequiredViewAsType(source, R.id.distribute_driver_upload_time_tv, "field 'mTvUploadTime'", TextView.class);
    // Cancel, confirm and the time row are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.distribute_cancel_tv, "method 'onClick'");
    view2131492987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_sure_tv, "method 'onClick'");
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_driver_upload_time_linear, "method 'onClick'");
    view2131492997 = view;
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
    DriverUploadPopActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mEdtUploadQuality = null;
    target.mEdtUploadNote = null;
    target.mImgPhoto = null;
    target.mImgClear = null;
    target.mTvUploadTime = null;

    // Listeners are removed before each reference is dropped, so the views no longer call back
    // into the activity.
    view2131492995.setOnClickListener(null);
    view2131492995 = null;
    view2131493021.setOnClickListener(null);
    view2131493021 = null;
    view2131492987.setOnClickListener(null);
    view2131492987 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131492997.setOnClickListener(null);
    view2131492997 = null;
  }
}
