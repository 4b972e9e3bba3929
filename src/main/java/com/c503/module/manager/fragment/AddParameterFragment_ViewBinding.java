/*
 * Binds the views of the AddParameterFragment layout into that fragment's fields and sends clicks
 * on six views to the fragment's single onClick method; unbind later undoes both. The constructor
 * searches the given root view once for each id and assigns the result straight into the target's
 * fields. The six clickable views are also kept in this object's own fields, because unbind needs
 * them to detach their listeners. A binding is used once: it is built on the UI thread, and unbind
 * may be called a single time, since a second call throws.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class AddParameterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and non-null until unbind runs; null is the marker that the bindings
   * have been cleared.
   */
  private AddParameterFragment target;

  /**
   * The six view fields are never read except in unbind, which uses them to remove the click
   * listeners set in the constructor.
   */
  private View view7f0c0196;

  private View view7f0c01a1;

  private View view7f0c0162;

  private View view7f0c0157;

  private View view7f0c018f;

  private View view7f0c02a9;

  /**
   * Must run on the main thread; source is the root view searched for every id, and any missing id
   * throws here, so the layout must contain all of them.
   */
  @UiThread
  public AddParameterFragment_ViewBinding(final AddParameterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it; the quoted text only names
    // the field in the exception raised when the view is absent or of another type.
    target.mTvInstallHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_html_tv, "field 'mTvInstallHtml'", TextView.class);
    target.mTvSensorNameHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_html, "field 'mTvSensorNameHtml'", TextView.class);
    target.mTvDataUnitHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_data_unit_html_tv, "field 'mTvDataUnitHtml'", TextView.class);
    target.mTvPortHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_port_html_tv, "field 'mTvPortHtml'", TextView.class);
    target.mTvMaxValueHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_html, "field 'mTvMaxValueHtml'", TextView.class);
    target.mTvMinValueHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_html_tv, "field 'mTvMinValueHtml'", TextView.class);
    target.mTvMaxRangeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_html_tv, "field 'mTvMaxRangeHtml'", TextView.class);
    target.mTvMinRangeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_html_tv, "field 'mTvMinRangeHtml'", TextView.class);
    target.mTvInstall = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area, "field 'mTvInstall'", TextView.class);
    target.mTvSensorName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_tv, "field 'mTvSensorName'", TextView.class);
    target.mTvTankName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_tank_name, "field 'mTvTankName'", TextView.class);
    target.mTvPort = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_port_tv, "field 'mTvPort'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_data_unit_tv, "field 'mTvUnit'", TextView.class);
    target.mEdtMaxValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_edt, "field 'mEdtMaxValue'", EditText.class);
    target.mEdtMinValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_edt, "field 'mEdtMinValue'", EditText.class);
    target.mEdtMaxRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_edt, "field 'mEdtMaxRange'", EditText.class);
    target.mEdtMinRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_edt, "field 'mEdtMinRange'", EditText.class);
    // This row needs both a typed field and a click listener, so it is looked up once as a plain
    // View and then cast, so the field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_sensor_name_relative, "field 'mRLSensor' and method 'onClick'");
    target.mRLSensor = Utils.castView(view, R.id.mng_lngbox_sensor_name_relative, "field 'mRLSensor'", RelativeLayout.class);
    view7f0c0196 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run the reset it posts, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the fragment must tell the sources
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.mRLMaxValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_html_relative, "field 'mRLMaxValue'", RelativeLayout.class);
    target.mRLMinValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_html_relative, "field 'mRLMinValue'", RelativeLayout.class);
    target.mRLMaxRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_html_relative, "field 'mRLMaxRange'", RelativeLayout.class);
    target.mRLMinRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_relative, "field 'mRLMinRange'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mng_lngbox_tank_name_relative, "field 'mRLTankName' and method 'onClick'");
    target.mRLTankName = Utils.castView(view, R.id.mng_lngbox_tank_name_relative, "field 'mRLTankName'", RelativeLayout.class);
    view7f0c01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The install-area row, data-unit row, port row and save button get listeners but no fragment
    // field, so this binding's fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_install_area_html_relative, "method 'onClick'");
    view7f0c0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_data_unit_relative, "method 'onClick'");
    view7f0c0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_port_relative, "method 'onClick'");
    view7f0c018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_add_parameter_save_btn, "method 'onClick'");
    view7f0c02a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this one, or the fields and listeners below
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddParameterFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field is null, so fragment code running after unbind
    // must check them before use.
    target.mTvInstallHtml = null;
    target.mTvSensorNameHtml = null;
    target.mTvDataUnitHtml = null;
    target.mTvPortHtml = null;
    target.mTvMaxValueHtml = null;
    target.mTvMinValueHtml = null;
    target.mTvMaxRangeHtml = null;
    target.mTvMinRangeHtml = null;
    target.mTvInstall = null;
    target.mTvSensorName = null;
    target.mTvTankName = null;
    target.mTvPort = null;
    target.mTvUnit = null;
    target.mEdtMaxValue = null;
    target.mEdtMinValue = null;
    target.mEdtMaxRange = null;
    target.mEdtMinRange = null;
    target.mRLSensor = null;
    target.mRLMaxValue = null;
    target.mRLMinValue = null;
    target.mRLMaxRange = null;
    target.mRLMinRange = null;
    target.mRLTankName = null;

    // Removing the listener stops the view from holding the anonymous listener, which itself holds
    // the fragment through the captured target.
    view7f0c0196.setOnClickListener(null);
    view7f0c0196 = null;
    view7f0c01a1.setOnClickListener(null);
    view7f0c01a1 = null;
    view7f0c0162.setOnClickListener(null);
    view7f0c0162 = null;
    view7f0c0157.setOnClickListener(null);
    view7f0c0157 = null;
    view7f0c018f.setOnClickListener(null);
    view7f0c018f = null;
    view7f0c02a9.setOnClickListener(null);
    view7f0c02a9 = null;
  }
}
