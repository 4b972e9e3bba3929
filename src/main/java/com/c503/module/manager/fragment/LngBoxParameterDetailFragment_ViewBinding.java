/*
 * Connects LngBoxParameterDetailFragment to its inflated layout. The constructor stores text,
 * image, edit and row views into the fragment's fields and routes clicks from six views to the
 * fragment's single Onclick method. It keeps those six click sources in its own fields so that
 * unbind can later detach their listeners. unbind then nulls every field it set, and it may run
 * only once per binding. The constructor must therefore run before the fragment touches any bound
 * view, and unbind must come after the last use of them.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class LngBoxParameterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value afterwards marks the bindings as cleared,
   * which is how a second unbind call is detected.
   */
  private LngBoxParameterDetailFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners. Four of them (install area,
   * sensor name, data unit, port) have no matching field on the fragment, so this class is the
   * only place they are held.
   */
  private View mRLTankNameView;
  private View mInstallAreaView;
  private View mSensorNameView;
  private View mDataUnitView;
  private View mPortView;
  private View mBtnSaveView;

  /**
   * Runs on the UI thread with a source view whose hierarchy must contain every id used below. A
   * missing id, or a view of the wrong type, makes the Butter Knife lookup throw
   * IllegalStateException, and the quoted description names the field in the message.
   */
  @UiThread
  public LngBoxParameterDetailFragment_ViewBinding(LngBoxParameterDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_tv, "field 'mTvArea'", TextView.class);
    target.mTvSensorName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_tv, "field 'mTvSensorName'", TextView.class);
    target.mTvTankName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_tank_name, "field 'mTvTankName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_data_unit_tv, "field 'mTvUnit'", TextView.class);
    target.mTvPort = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_port_tv, "field 'mTvPort'", TextView.class);
    target.mTvInstallHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_html_tv, "field 'mTvInstallHtml'", TextView.class);
    target.mTvSensorHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_html_tv, "field 'mTvSensorHtml'", TextView.class);
    target.mTvTankHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_tank_name_html_tv, "field 'mTvTankHtml'", TextView.class);
    target.mTvUnitHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_data_unit_html_tv, "field 'mTvUnitHtml'", TextView.class);
    target.mTvPortHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_port_html_tv, "field 'mTvPortHtml'", TextView.class);
    target.mTvMaxValueHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_html_tv, "field 'mTvMaxValueHtml'", TextView.class);
    target.mTvMinValueHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_html_tv, "field 'mTvMinValueHtml'", TextView.class);
    target.mTvMaxRangeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_html_tv, "field 'mTvMaxRangeHtml'", TextView.class);
    target.mTvMinRangeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_html_tv, "field 'mTvMinRangeHtml'", TextView.class);
    target.mImgArea = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_img, "field 'mImgArea'", ImageView.class);
    target.mImgSensor = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_img, "field 'mImgSensor'", ImageView.class);
    target.mImgUnit = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_data_unit_img, "field 'mImgUnit'", ImageView.class);
    target.mImgPort = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_port_img, "field 'mImgPort'", ImageView.class);
    target.mImgTank = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_tank_name_img, "field 'mImgTank'", ImageView.class);
    target.mEdtMaxValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_edt, "field 'mEdtMaxValue'", EditText.class);
    target.mEdtMinValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_edt, "field 'mEdtMinValue'", EditText.class);
    target.mEdtMaxRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_edt, "field 'mEdtMaxRange'", EditText.class);
    target.mEdtMinRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_edt, "field 'mEdtMinRange'", EditText.class);
    // The save button is looked up once as a plain View. That single instance is cast into the
    // fragment field, remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_sure_btn, "field 'mBtnSave' and method 'Onclick'");
    target.mBtnSave = Utils.castView(view, R.id.mnt_lngbox_sure_btn, "field 'mBtnSave'", Button.class);
    mBtnSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one, so a fast double tap calls Onclick once. The listener captures the
    // constructor's target parameter rather than this.target, so it keeps forwarding clicks until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    // The four row containers for the numeric inputs are bound as fields only and get no click
    // handling.
    target.mRLMaxValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_value_relative, "field 'mRLMaxValue'", RelativeLayout.class);
    target.mRLMinValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_value_relative, "field 'mRLMinValue'", RelativeLayout.class);
    target.mRLMaxRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_max_range_relative, "field 'mRLMaxRange'", RelativeLayout.class);
    target.mRLMinRange = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_min_range_relative, "field 'mRLMinRange'", RelativeLayout.class);
    // The tank name row is the only row container that is both a fragment field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_tank_name_relative, "field 'mRLTankName' and method 'Onclick'");
    target.mRLTankName = Utils.castView(view, R.id.mng_lngbox_tank_name_relative, "field 'mRLTankName'", RelativeLayout.class);
    mRLTankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    // These four rows only forward clicks. All six click sources call the same Onclick, so the
    // fragment has to tell them apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_install_area_relative, "method 'Onclick'");
    mInstallAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mng_lngbox_sensor_name_relative, "method 'Onclick'");
    mSensorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mng_lngbox_data_unit_relative, "method 'Onclick'");
    mDataUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mng_lngbox_port_relative, "method 'Onclick'");
    mPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws instead of nulling the fields
   * again. It then nulls every bound field so the fragment no longer points at the old view
   * hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    LngBoxParameterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArea = null;
    target.mTvSensorName = null;
    target.mTvTankName = null;
    target.mTvUnit = null;
    target.mTvPort = null;
    target.mTvInstallHtml = null;
    target.mTvSensorHtml = null;
    target.mTvTankHtml = null;
    target.mTvUnitHtml = null;
    target.mTvPortHtml = null;
    target.mTvMaxValueHtml = null;
    target.mTvMinValueHtml = null;
    target.mTvMaxRangeHtml = null;
    target.mTvMinRangeHtml = null;
    target.mImgArea = null;
    target.mImgSensor = null;
    target.mImgUnit = null;
    target.mImgPort = null;
    target.mImgTank = null;
    target.mEdtMaxValue = null;
    target.mEdtMinValue = null;
    target.mEdtMaxRange = null;
    target.mEdtMinRange = null;
    target.mBtnSave = null;
    target.mRLMaxValue = null;
    target.mRLMinValue = null;
    target.mRLMaxRange = null;
    target.mRLMinRange = null;
    target.mRLTankName = null;

    // Each listener captures the fragment, so leaving it set would let the views keep the fragment
    // reachable and forward late clicks to it.
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mRLTankNameView.setOnClickListener(null);
    mRLTankNameView = null;
    mInstallAreaView.setOnClickListener(null);
    mInstallAreaView = null;
    mSensorNameView.setOnClickListener(null);
    mSensorNameView = null;
    mDataUnitView.setOnClickListener(null);
    mDataUnitView = null;
    mPortView.setOnClickListener(null);
    mPortView = null;
  }
}
