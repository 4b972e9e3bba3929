/*
 * Binds the views of the trigger detail layout to fields of TriggerDetailFragment, routes clicks
 * on ten of those views to the fragment's onClick, and undoes all of this in unbind. The
 * constructor looks up each view by id under the source view, casts it to the field's widget type
 * and writes it straight into the fragment. For that reason those fields cannot be private, and
 * the layout must contain every id. Views that get a listener are also kept in this object's own
 * fields so that unbind can detach them. The constructor must run before the fragment uses its
 * views, and unbind may run only once per instance.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * Implemented as a Butter Knife Unbinder, so whoever holds this object can release every binding
 * through a single unbind call.
 */
public class TriggerDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is kept until unbind, which sets it to null and then treats that
   * null as the sign that bindings were already cleared.
   */
  private TriggerDetailFragment target;

  /**
   * The save button as a plain View, held only so that unbind can remove the click listener set in
   * the constructor. The nine fields below play the same role for the clickable rows.
   */
  private View viewSaveBtn;

  private View viewCodeRelative;

  private View viewSensorNameRelative;

  private View viewConditionRelative;

  private View viewWarningWayRelative;

  private View viewContactRelative;

  private View viewInstallAreaRelative;

  private View viewTypeRelative;

  private View viewUserRelative;

  private View viewRunningStatusRelative;

  @UiThread
  public TriggerDetailFragment_ViewBinding(final TriggerDetailFragment target, View source) {
    this.target = target;

    View view;
    // The first group holds the text views whose field names end in Html, one per detail row. Each
    // is found and cast in one step because it needs no listener.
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
    // Value displays follow. The X, Y and M values and the condition nickname are bound as
    // EditText, and the others as TextView.
    target.mTvLngBoxCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_tv, "field 'mTvLngBoxCode'", TextView.class);
    target.mTvLngBoxArea = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_tv, "field 'mTvLngBoxArea'", TextView.class);
    target.mTvSensorName = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_tv, "field 'mTvSensorName'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_tv, "field 'mTvCondition'", TextView.class);
    target.mEdtValueX = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_x_value_edt, "field 'mEdtValueX'", EditText.class);
    target.mEdtValueY = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_y_value_edt, "field 'mEdtValueY'", EditText.class);
    target.mEdtValueM = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_m_value_edt, "field 'mEdtValueM'", EditText.class);
    target.mEdtConditionNick = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_nick_edt, "field 'mEdtConditionNick'", EditText.class);
    target.mTvWarningWay = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_warning_way_tv, "field 'mTvWarningWay'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvContact'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_phone_tv, "field 'mTvPhone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_tv, "field 'mTvType'", TextView.class);
    target.mTvBoxUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_tv, "field 'mTvBoxUser'", TextView.class);
    target.mTvBoxStatus = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_running_status_tv, "field 'mTvBoxStatus'", TextView.class);
    // Row icons, bound as ImageView with no listener, like the text views above.
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_img, "field 'mImgCode'", ImageView.class);
    target.mImgArea = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_install_area_img, "field 'mImgArea'", ImageView.class);
    target.mImgSensor = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_sensor_name_img, "field 'mImgSensor'", ImageView.class);
    target.mImgCondition = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_img, "field 'mImgCondition'", ImageView.class);
    target.mImgWarningWay = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_warning_way_img, "field 'mImgWarningWay'", ImageView.class);
    target.mImgContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_img, "field 'mImgContact'", ImageView.class);
    target.mImgType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_img, "field 'mImgType'", ImageView.class);
    target.mImgUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_img, "field 'mImgUser'", ImageView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_running_status_img, "field 'mImgStatus'", ImageView.class);
    // The save button needs both a typed field and a listener. So it is found once as a plain
    // View, and then castView checks it and casts it to Button. The description names both uses,
    // so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_trigger_save_btn, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.mnt_lngbox_trigger_save_btn, "field 'mBtnSave'", Button.class);
    // Kept only for unbind; mBtnSave on the fragment points to the same view.
    viewSaveBtn = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's posted re-enable has run, and that flag is shared by all such listeners. Two fast
    // taps on any of these views therefore reach doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same onClick. The fragment must tell the source apart from
        // clickedView, for example by its id.
        target.onClick(clickedView);
      }
    });
    // The X, Y, M and condition-nickname rows and the user list are bound as fields only. They get
    // no listener, so they have no entry in the listener cleanup in unbind.
    target.mRLXValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_xvalue_relative, "field 'mRLXValue'", RelativeLayout.class);
    target.mRLYValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_yvalue_relative, "field 'mRLYValue'", RelativeLayout.class);
    target.mRLMValue = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_mvalue_relative, "field 'mRLMValue'", RelativeLayout.class);
    target.mRLConditionNick = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_trigger_condition_nick_relative, "field 'mRLConditionNick'", RelativeLayout.class);
    target.mLngBoxUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mLngBoxUserRecyclerView'", RecyclerView.class);
    // The rows below are bound for clicks only, and no fragment field receives them. Plain
    // findRequiredView is enough, and the description names just the method for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_code_relative, "method 'onClick'");
    viewCodeRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_sensor_name_relative, "method 'onClick'");
    viewSensorNameRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_condition_relative, "method 'onClick'");
    viewConditionRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_warning_way_relative, "method 'onClick'");
    viewWarningWayRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_contact_relative, "method 'onClick'");
    viewContactRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_install_area_html_relative, "method 'onClick'");
    viewInstallAreaRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_type_relative, "method 'onClick'");
    viewTypeRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_user_relative, "method 'onClick'");
    viewUserRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last clickable row. After it the constructor ends with ten listeners attached, one for
    // each View field of this class.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_trigger_running_status_relative, "method 'onClick'");
    viewRunningStatusRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared at once while the fragment's view fields stay
    // reachable for nulling.
    TriggerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be garbage-collected while
    // the fragment object lives on. Any fragment code that touches these fields after unbind gets
    // null.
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
    target.mTvLngBoxArea = null;
    target.mTvSensorName = null;
    target.mTvCondition = null;
    target.mEdtValueX = null;
    target.mEdtValueY = null;
    target.mEdtValueM = null;
    target.mEdtConditionNick = null;
    target.mTvWarningWay = null;
    target.mTvContact = null;
    target.mTvPhone = null;
    target.mTvType = null;
    target.mTvBoxUser = null;
    target.mTvBoxStatus = null;
    target.mImgCode = null;
    target.mImgArea = null;
    target.mImgSensor = null;
    target.mImgCondition = null;
    target.mImgWarningWay = null;
    target.mImgContact = null;
    target.mImgType = null;
    target.mImgUser = null;
    target.mImgStatus = null;
    target.mBtnSave = null;
    target.mRLXValue = null;
    target.mRLYValue = null;
    target.mRLMValue = null;
    target.mRLConditionNick = null;
    target.mLngBoxUserRecyclerView = null;

    // Listeners are removed from the views as well, because each anonymous listener holds the
    // fragment through the captured target, and the views could otherwise keep the fragment
    // reachable. This step depends on the constructor having set every one of these fields.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewCodeRelative.setOnClickListener(null);
    viewCodeRelative = null;
    viewSensorNameRelative.setOnClickListener(null);
    viewSensorNameRelative = null;
    viewConditionRelative.setOnClickListener(null);
    viewConditionRelative = null;
    viewWarningWayRelative.setOnClickListener(null);
    viewWarningWayRelative = null;
    viewContactRelative.setOnClickListener(null);
    viewContactRelative = null;
    viewInstallAreaRelative.setOnClickListener(null);
    viewInstallAreaRelative = null;
    viewTypeRelative.setOnClickListener(null);
    viewTypeRelative = null;
    viewUserRelative.setOnClickListener(null);
    viewUserRelative = null;
    viewRunningStatusRelative.setOnClickListener(null);
    viewRunningStatusRelative = null;
  }
}
