/*
 * Connects a station-list fragment's eighteen view fields to views in its layout and sends clicks
 * on seventeen views to the fragment's single onClick handler. The constructor finds each view by
 * id in source, casts it to the field's type and assigns it to the fragment, keeping a private
 * reference to every clickable view so that unbind can later detach its listener. The order of
 * calls matters: build the binding once after the layout exists, then call unbind exactly once,
 * since a second call throws. Every listener forwards the clicked view itself, so onClick has to
 * tell the controls apart by that view.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.manager.R;

public class ManagerStationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private ManagerStationFragment target;

  /**
   * These seventeen view references exist only so unbind can remove the click listeners set in the
   * constructor and then let go of the views.
   */
  private View view_mng_address_tv;

  private View view_mng_history_tv;

  private View view_common_gas_station_rb;

  private View view_common_filling_station_rb;

  private View view_common_fill_station_rb;

  private View view_common_power_station_rb;

  private View view_common_shaving_station_rb;

  private View view_common_storage_station_rb;

  private View view_mng_location_tv;

  private View view_mng_station_online_rb;

  private View view_mng_station_offline_rb;

  private View view_common_container_tank_station_rb;

  private View view_common_energy_station_rb;

  private View view_common_tank_list_station_rb;

  private View view_mnt_sure_btn;

  private View view_mng_search_img;

  private View view_mng_search_reset_linear;

  /**
   * Must run on the UI thread with source being a view tree that holds every id used below; a
   * missing id or a view of the wrong type makes the lookup throw, naming the quoted field or
   * method in the message.
   */
  @UiThread
  public ManagerStationFragment_ViewBinding(final ManagerStationFragment target, View source) {
    this.target = target;

    // Reused for each clickable control: it holds the found view just long enough to cast it,
    // store it and attach a listener.
    View view;
    // Views that only show or take data are bound with a single typed lookup and get no listener.
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mng_history_rcl, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.mng_search_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mEdtStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_edt, "field 'mEdtStationName'", EditText.class);
    // A view that is both a field and a click target is first found as a plain View, then cast to
    // the field's type, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.mng_address_tv, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.mng_address_tv, "field 'mTvAddress'", TextView.class);
    view_mng_address_tv = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSearchCondition = Utils.findRequiredViewAsType(source, R.id.mng_search_condition_tv, "field 'mTvSearchCondition'", TextView.class);
    // The type and status groups are bound as fields only; the buttons bound below get their own
    // fields and listeners.
    target.mKeyRadioGroup = Utils.findRequiredViewAsType(source, R.id.mng_station_type_group, "field 'mKeyRadioGroup'", KeyRadioGroupV2.class);
    target.mKeyStatusRadioGroup = Utils.findRequiredViewAsType(source, R.id.mng_station_status_group, "field 'mKeyStatusRadioGroup'", KeyRadioGroupV2.class);
    // Each station-type button is cast to ToggleRadioButton and sends its click to the same
    // onClick; ids and fields are paired by hand, e.g. common_fill_station_rb fills mRBFill while
    // common_filling_station_rb fills mRBFilling, so swapping those ids would swap the fields.
    view = Utils.findRequiredView(source, R.id.common_gas_station_rb, "field 'mRBGas' and method 'onClick'");
    target.mRBGas = Utils.castView(view, R.id.common_gas_station_rb, "field 'mRBGas'", ToggleRadioButton.class);
    view_common_gas_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_fill_station_rb, "field 'mRBFill' and method 'onClick'");
    target.mRBFill = Utils.castView(view, R.id.common_fill_station_rb, "field 'mRBFill'", ToggleRadioButton.class);
    view_common_fill_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_filling_station_rb, "field 'mRBFilling' and method 'onClick'");
    target.mRBFilling = Utils.castView(view, R.id.common_filling_station_rb, "field 'mRBFilling'", ToggleRadioButton.class);
    view_common_filling_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_power_station_rb, "field 'mRBPower' and method 'onClick'");
    target.mRBPower = Utils.castView(view, R.id.common_power_station_rb, "field 'mRBPower'", ToggleRadioButton.class);
    view_common_power_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_shaving_station_rb, "field 'mRBShaving' and method 'onClick'");
    target.mRBShaving = Utils.castView(view, R.id.common_shaving_station_rb, "field 'mRBShaving'", ToggleRadioButton.class);
    view_common_shaving_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_storage_station_rb, "field 'mRBStorage' and method 'onClick'");
    target.mRBStorage = Utils.castView(view, R.id.common_storage_station_rb, "field 'mRBStorage'", ToggleRadioButton.class);
    view_common_storage_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_energy_station_rb, "field 'mRBEnergy' and method 'onClick'");
    target.mRBEnergy = Utils.castView(view, R.id.common_energy_station_rb, "field 'mRBEnergy'", ToggleRadioButton.class);
    view_common_energy_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container tank id fills mRBTank, while the tank list id below fills mRBTankList, another
    // close pair to keep apart.
    view = Utils.findRequiredView(source, R.id.common_container_tank_station_rb, "field 'mRBTank' and method 'onClick'");
    target.mRBTank = Utils.castView(view, R.id.common_container_tank_station_rb, "field 'mRBTank'", ToggleRadioButton.class);
    view_common_container_tank_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_tank_list_station_rb, "field 'mRBTankList' and method 'onClick'");
    target.mRBTankList = Utils.castView(view, R.id.common_tank_list_station_rb, "field 'mRBTankList'", ToggleRadioButton.class);
    view_common_tank_list_station_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The online and offline buttons follow the same pattern as the type buttons: cast, stored on
    // the fragment, kept here for unbind and routed to onClick.
    view = Utils.findRequiredView(source, R.id.mng_station_online_rb, "field 'mRBOnline' and method 'onClick'");
    target.mRBOnline = Utils.castView(view, R.id.mng_station_online_rb, "field 'mRBOnline'", ToggleRadioButton.class);
    view_mng_station_online_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_station_offline_rb, "field 'mRBOffline' and method 'onClick'");
    target.mRBOffline = Utils.castView(view, R.id.mng_station_offline_rb, "field 'mRBOffline'", ToggleRadioButton.class);
    view_mng_station_offline_rb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last five click targets have no field on the fragment, so only the private reference and
    // the listener are kept.
    view = Utils.findRequiredView(source, R.id.mng_history_tv, "method 'onClick'");
    view_mng_history_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_location_tv, "method 'onClick'");
    view_mng_location_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_sure_btn, "method 'onClick'");
    view_mnt_sure_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_search_img, "method 'onClick'");
    view_mng_search_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_search_reset_linear, "method 'onClick'");
    view_mng_search_reset_linear = view;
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
    ManagerStationFragment target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest marks the binding as used even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after its layout is torn down;
    // fragment code that reads them afterwards sees null.
    target.mHistoryRecyclerView = null;
    target.mExpandableLayout = null;
    target.mEdtStationName = null;
    target.mTvAddress = null;
    target.mTvSearchCondition = null;
    target.mKeyRadioGroup = null;
    target.mKeyStatusRadioGroup = null;
    target.mRBGas = null;
    target.mRBFill = null;
    target.mRBFilling = null;
    target.mRBPower = null;
    target.mRBShaving = null;
    target.mRBStorage = null;
    target.mRBEnergy = null;
    target.mRBTank = null;
    target.mRBTankList = null;
    target.mRBOnline = null;
    target.mRBOffline = null;

    // Each listener is an anonymous class holding the fragment, so it is removed from the view
    // before the reference itself is dropped; swapping the two lines would dereference null.
    view_mng_address_tv.setOnClickListener(null);
    view_mng_address_tv = null;
    view_mng_history_tv.setOnClickListener(null);
    view_mng_history_tv = null;
    view_common_gas_station_rb.setOnClickListener(null);
    view_common_gas_station_rb = null;
    view_common_filling_station_rb.setOnClickListener(null);
    view_common_filling_station_rb = null;
    view_common_fill_station_rb.setOnClickListener(null);
    view_common_fill_station_rb = null;
    view_common_power_station_rb.setOnClickListener(null);
    view_common_power_station_rb = null;
    view_common_shaving_station_rb.setOnClickListener(null);
    view_common_shaving_station_rb = null;
    view_common_storage_station_rb.setOnClickListener(null);
    view_common_storage_station_rb = null;
    view_mng_location_tv.setOnClickListener(null);
    view_mng_location_tv = null;
    view_mng_station_online_rb.setOnClickListener(null);
    view_mng_station_online_rb = null;
    view_mng_station_offline_rb.setOnClickListener(null);
    view_mng_station_offline_rb = null;
    view_common_container_tank_station_rb.setOnClickListener(null);
    view_common_container_tank_station_rb = null;
    view_common_energy_station_rb.setOnClickListener(null);
    view_common_energy_station_rb = null;
    view_common_tank_list_station_rb.setOnClickListener(null);
    view_common_tank_list_station_rb = null;
    view_mnt_sure_btn.setOnClickListener(null);
    view_mnt_sure_btn = null;
    view_mng_search_img.setOnClickListener(null);
    view_mng_search_img = null;
    view_mng_search_reset_linear.setOnClickListener(null);
    view_mng_search_reset_linear = null;
  }
}
