/*
 * Wires a PurchaseWarningFragment's layout into the fragment's fields and sends clicks from
 * fifteen views to its one onClick method. The constructor finds each view in the given root by
 * resource id and casts it to the field's type. It also keeps each clickable view in a private
 * field so its listener can be removed later. unbind is meant to run once after the constructor:
 * it clears the fragment's view fields, detaches every listener and drops the fragment reference,
 * and a second call throws.
 */
package com.c503.module.monitor.fragment;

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
import com.c503.module.monitor.R;

public class PurchaseWarningFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PurchaseWarningFragment target;

  /**
   * Each view7f... field below keeps one view that received a click listener, so unbind can detach
   * it without looking the view up again.
   */
  private View view7f0900a9;

  private View view7f0900aa;

  private View view7f0900b1;

  private View view7f0900b2;

  private View view7f0900b4;

  private View view7f0900b5;

  private View view7f0900b6;

  private View view7f0900b7;

  private View view7f0900b8;

  private View view7f0900b9;

  private View view7f090109;

  private View view7f090157;

  private View view7f090280;

  private View view7f0902d6;

  private View view7f0902d7;

  /**
   * Must run on the main thread with a source root that already contains every id used here. The
   * findRequired... helpers fail with the quoted description when a view is absent or has the
   * wrong type, so a layout missing any id stops binding at that point.
   */
  @UiThread
  public PurchaseWarningFragment_ViewBinding(final PurchaseWarningFragment target, View source) {
    this.target = target;

    // Scratch holder reused for every view that gets a click listener; each one is copied into its
    // own field before the variable is reused.
    View view;
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rcl, "field 'mHistoryRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and stored for the listener.
    view = Utils.findRequiredView(source, R.id.mnt_address_tv, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.mnt_address_tv, "field 'mTvAddress'", TextView.class);
    view7f090280 = view;
    // Butterknife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled and re-enabled, and that gate is shared by all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same target.onClick, so the fragment has to tell the views apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind nulls it but has nothing to detach.
    target.mKeyRadioGroup = Utils.findRequiredViewAsType(source, R.id.key_radio_group, "field 'mKeyRadioGroup'", KeyRadioGroupV2.class);
    view = Utils.findRequiredView(source, R.id.common_gas_station_rb, "field 'mRBGas' and method 'onClick'");
    target.mRBGas = Utils.castView(view, R.id.common_gas_station_rb, "field 'mRBGas'", ToggleRadioButton.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_fill_station_rb, "field 'mRBFill' and method 'onClick'");
    target.mRBFill = Utils.castView(view, R.id.common_fill_station_rb, "field 'mRBFill'", ToggleRadioButton.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_filling_station_rb, "field 'mRBFilling' and method 'onClick'");
    target.mRBFilling = Utils.castView(view, R.id.common_filling_station_rb, "field 'mRBFilling'", ToggleRadioButton.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_power_station_rb, "field 'mRBPower' and method 'onClick'");
    target.mRBPower = Utils.castView(view, R.id.common_power_station_rb, "field 'mRBPower'", ToggleRadioButton.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_shaving_station_rb, "field 'mRBShaving' and method 'onClick'");
    target.mRBShaving = Utils.castView(view, R.id.common_shaving_station_rb, "field 'mRBShaving'", ToggleRadioButton.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_storage_station_rb, "field 'mRBStorage' and method 'onClick'");
    target.mRBStorage = Utils.castView(view, R.id.common_storage_station_rb, "field 'mRBStorage'", ToggleRadioButton.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_energy_station_rb, "field 'mRBEnergy' and method 'onClick'");
    target.mRBEnergy = Utils.castView(view, R.id.common_energy_station_rb, "field 'mRBEnergy'", ToggleRadioButton.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_container_tank_station_rb, "field 'mRBTank' and method 'onClick'");
    target.mRBTank = Utils.castView(view, R.id.common_container_tank_station_rb, "field 'mRBTank'", ToggleRadioButton.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_tank_list_station_rb, "field 'mRBTankList' and method 'onClick'");
    target.mRBTankList = Utils.castView(view, R.id.common_tank_list_station_rb, "field 'mRBTankList'", ToggleRadioButton.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search-condition text and station-name input are plain fields and get no click listener.
    target.mTvSearchCondition = Utils.findRequiredViewAsType(source, R.id.mnt_search_condition_tv, "field 'mTvSearchCondition'", TextView.class);
    target.mEdtStationName = Utils.findRequiredViewAsType(source, R.id.mnt_station_name_edt, "field 'mEdtStationName'", EditText.class);
    // The last five views are bound only for clicks and have no fragment field; they are reachable
    // here only through their view7f... fields.
    view = Utils.findRequiredView(source, R.id.mnt_search_img, "method 'onClick'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_sure_btn, "method 'onClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_history_tv, "method 'onClick'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_search_reset_linear, "method 'onClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_location_tv, "method 'onClick'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment reference before anything else, so a second call hits the null check
   * instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseWarningFragment target = this.target;
    // Second and later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that is being torn
    // down.
    target.mExpandableLayout = null;
    target.mHistoryRecyclerView = null;
    target.mTvAddress = null;
    target.mKeyRadioGroup = null;
    target.mRBGas = null;
    target.mRBFill = null;
    target.mRBFilling = null;
    target.mRBPower = null;
    target.mRBShaving = null;
    target.mRBStorage = null;
    target.mRBEnergy = null;
    target.mRBTank = null;
    target.mRBTankList = null;
    target.mTvSearchCondition = null;
    target.mEdtStationName = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
