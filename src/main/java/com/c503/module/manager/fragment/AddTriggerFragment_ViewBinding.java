/*
 * Binds the add-trigger form's views into an AddTriggerFragment: label and value text views, the
 * X, Y, M and condition-nickname rows with their edit fields, and a RecyclerView. The constructor
 * resolves every id inside source and assigns the fragment fields. It then gives ten clickable
 * views debounced listeners that all call the fragment's onClick with the tapped view. The
 * fragment has no field for any of those ten views, so the binding keeps its own references until
 * unbind clears the fragment fields and detaches every listener. unbind may be called only once
 * per binding.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class AddTriggerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind nulls it, and a null value is what makes a second unbind
   * throw.
   */
  private AddTriggerFragment target;

  /**
   * These are views that only carry click handlers. The fragment never stores them, so unbind
   * needs these references to remove the listeners. All ten are non-null once the constructor
   * completes, and unbind dereferences them without a check.
   */
  private View mCodeRelativeView;

  private View mSensorNameRelativeView;

  private View mTrgConditionRelativeView;

  private View mWarnWayRelativeView;

  private View mContactRelativeView;

  private View mSaveBtnView;

  private View mInstallAreaRelativeView;

  private View mTypeRelativeView;

  private View mUserRelativeView;

  private View mRunningStatusRelativeView;

  /**
   * Must run on the UI thread. source must contain every id below with the expected widget type; a
   * missing or mistyped view throws partway through, so the fields bound before it stay set and no
   * listeners are attached.
   */
  @UiThread
  public AddTriggerFragment_ViewBinding(final AddTriggerFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string serves only as the field name in the failure message for this lookup.
    target.mTvLngBoxCodeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_html_tv, "field 'mTvLngBoxCodeHtml'", TextView.class);
    target.mTvLngBoxSensorNameHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_html, "field 'mTvLngBoxSensorNameHtml'", TextView.class);
    target.mTvLngBoxTrgConditionHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_html_tv, "field 'mTvLngBoxTrgConditionHtml'", TextView.class);
    target.mTvLngBoxWarnWayHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_warning_way_html_tv, "field 'mTvLngBoxWarnWayHtml'", TextView.class);
    target.mTvLngBoxContactHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_contact_html_tv, "field 'mTvLngBoxContactHtml'", TextView.class);
    target.mTvLngBoxPhoneHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_contact_phone_html_tv, "field 'mTvLngBoxPhoneHtml'", TextView.class);
    target.mTvLngBoxXHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_x_value_html_tv, "field 'mTvLngBoxXHtml'", TextView.class);
    target.mTvLngBoxYHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_y_value_html_tv, "field 'mTvLngBoxYHtml'", TextView.class);
    target.mTvLngBoxMHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_m_value_html_tv, "field 'mTvLngBoxMHtml'", TextView.class);
    target.mTvLngBoxAreaHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_html_tv, "field 'mTvLngBoxAreaHtml'", TextView.class);
    target.mTvLngBoxTypeHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_html_tv, "field 'mTvLngBoxTypeHtml'", TextView.class);
    target.mTvLngBoxUserHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_html_tv, "field 'mTvLngBoxUserHtml'", TextView.class);
    target.mTvLngBoxStatusHtml = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_running_status_html_tv, "field 'mTvLngBoxStatusHtml'", TextView.class);
    target.mTvLngBoxCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_tv, "field 'mTvLngBoxCode'", TextView.class);
    target.mTvLngBoxSensorName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_tv, "field 'mTvLngBoxSensorName'", TextView.class);
    target.mTvLngBoxTrgCondition = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_tv, "field 'mTvLngBoxTrgCondition'", TextView.class);
    target.mTvLngBoxWarnWay = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_warning_way_tv, "field 'mTvLngBoxWarnWay'", TextView.class);
    target.mTvLngBoxContact = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_contact_tv, "field 'mTvLngBoxContact'", TextView.class);
    target.mTvLngBoxArea = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_tv, "field 'mTvLngBoxArea'", TextView.class);
    target.mTvLngBoxPhone = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_phone_tv, "field 'mTvLngBoxPhone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_tv, "field 'mTvType'", TextView.class);
    target.mTvBoxUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_tv, "field 'mTvBoxUser'", TextView.class);
    target.mTvBoxStatus = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_running_status_tv, "field 'mTvBoxStatus'", TextView.class);
    // The X, Y, M and nickname rows are bound as RelativeLayout containers separately from their
    // EditText inputs, so the fragment holds a reference to both each row and its field.
    target.mRLXValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_x_value_relative, "field 'mRLXValue'", RelativeLayout.class);
    target.mRLYValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_y_value_relative, "field 'mRLYValue'", RelativeLayout.class);
    target.mRLMValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_m_value_relative, "field 'mRLMValue'", RelativeLayout.class);
    target.mRLConditionNick = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_nick_relative, "field 'mRLConditionNick'", RelativeLayout.class);
    target.mEdtXValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_x_value_edt, "field 'mEdtXValue'", EditText.class);
    target.mEdtYValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_y_value_edt, "field 'mEdtYValue'", EditText.class);
    target.mEdtMValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_m_value_edt, "field 'mEdtMValue'", EditText.class);
    target.mEdtConditionNick = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_nick_edt, "field 'mEdtConditionNick'", EditText.class);
    // This is resolved through the generic id recycleView. The view found under that id in source
    // must be a RecyclerView, or the cast check throws.
    target.mLngBoxUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mLngBoxUserRecyclerView'", RecyclerView.class);
    // Clickable rows use findRequiredView with no cast, because only the listener is needed. The
    // reused local view is saved into a binding field before its listener is attached.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_code_relative, "method 'onClick'");
    mCodeRelativeView = view;
    // The debounced listener ignores a click that arrives while an earlier one is still being
    // handled. Because all ten listeners call the same onClick, that method must branch on the
    // passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_sensor_name_relative, "method 'onClick'");
    mSensorNameRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_condition_relative, "method 'onClick'");
    mTrgConditionRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_warning_way_relative, "method 'onClick'");
    mWarnWayRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_contact_relative, "method 'onClick'");
    mContactRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is handled like the rows: there is no typed field, just the listener, so
    // onClick must recognise it by its id as well.
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_add_trigger_save_btn, "method 'onClick'");
    mSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The install area row is looked up under an id that ends in html_relative, unlike the other
    // rows. The layout must define the view under exactly this name.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_install_area_html_relative, "method 'onClick'");
    mInstallAreaRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_type_relative, "method 'onClick'");
    mTypeRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_user_relative, "method 'onClick'");
    mUserRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_running_status_relative, "method 'onClick'");
    mRunningStatusRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overriding subclasses must call super so that the fragment fields and the listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddTriggerFragment target = this.target;
    // target is checked and cleared before anything else, so calling unbind twice throws instead
    // of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment view field lets the inflated hierarchy, including the RecyclerView,
    // be collected even though the fragment object itself may be retained.
    target.mTvLngBoxCodeHtml = null;
    target.mTvLngBoxSensorNameHtml = null;
    target.mTvLngBoxTrgConditionHtml = null;
    target.mTvLngBoxWarnWayHtml = null;
    target.mTvLngBoxContactHtml = null;
    target.mTvLngBoxPhoneHtml = null;
    target.mTvLngBoxXHtml = null;
    target.mTvLngBoxYHtml = null;
    target.mTvLngBoxMHtml = null;
    target.mTvLngBoxAreaHtml = null;
    target.mTvLngBoxTypeHtml = null;
    target.mTvLngBoxUserHtml = null;
    target.mTvLngBoxStatusHtml = null;
    target.mTvLngBoxCode = null;
    target.mTvLngBoxSensorName = null;
    target.mTvLngBoxTrgCondition = null;
    target.mTvLngBoxWarnWay = null;
    target.mTvLngBoxContact = null;
    target.mTvLngBoxArea = null;
    target.mTvLngBoxPhone = null;
    target.mTvType = null;
    target.mTvBoxUser = null;
    target.mTvBoxStatus = null;
    target.mRLXValue = null;
    target.mRLYValue = null;
    target.mRLMValue = null;
    target.mRLConditionNick = null;
    target.mEdtXValue = null;
    target.mEdtYValue = null;
    target.mEdtMValue = null;
    target.mEdtConditionNick = null;
    target.mLngBoxUserRecyclerView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from views that outlive
    // the binding.
    mCodeRelativeView.setOnClickListener(null);
    mCodeRelativeView = null;
    mSensorNameRelativeView.setOnClickListener(null);
    mSensorNameRelativeView = null;
    mTrgConditionRelativeView.setOnClickListener(null);
    mTrgConditionRelativeView = null;
    mWarnWayRelativeView.setOnClickListener(null);
    mWarnWayRelativeView = null;
    mContactRelativeView.setOnClickListener(null);
    mContactRelativeView = null;
    mSaveBtnView.setOnClickListener(null);
    mSaveBtnView = null;
    mInstallAreaRelativeView.setOnClickListener(null);
    mInstallAreaRelativeView = null;
    mTypeRelativeView.setOnClickListener(null);
    mTypeRelativeView = null;
    mUserRelativeView.setOnClickListener(null);
    mUserRelativeView = null;
    mRunningStatusRelativeView.setOnClickListener(null);
    mRunningStatusRelativeView = null;
  }
}
