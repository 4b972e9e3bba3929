/*
 * Binds CarManageFragment's view fields from a root view and routes seven clickable views to its
 * onClick, then reverses this in unbind. Five plain fields are found and cast directly. The four
 * type toggles are looked up once, cast into their fields, and given a debouncing listener, while
 * the search icon, confirm button and reset row get only a listener. Each view that has a listener
 * is kept in a field of this object, so unbind, which may run only once, can detach it after
 * nulling the fragment's fields.
 */
package com.c503.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.car.R;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.ToggleRadioButton;

public class CarManageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that and throws.
   */
  private CarManageFragment target;

  /**
   * Tanker toggle view, kept so unbind can remove its listener.
   */
  private View view2131492955;

  /**
   * Bus toggle view, kept so unbind can remove its listener.
   */
  private View view2131492929;

  /**
   * Taxi toggle view, kept so unbind can remove its listener.
   */
  private View view2131492956;

  /**
   * Heavy-vehicle toggle view, kept so unbind can remove its listener.
   */
  private View view2131492943;

  /**
   * Search icon view; it has a listener but no field in the fragment.
   */
  private View view2131492951;

  /**
   * Confirm button view; it has a listener but no field in the fragment.
   */
  private View view2131492954;

  /**
   * Reset row view; it has a listener but no field in the fragment.
   */
  private View view2131492952;

  @UiThread
  public CarManageFragment_ViewBinding(final CarManageFragment target, View source) {
    this.target = target;

    View view;
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.car_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rcl, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mEdtCarNumber = Utils.findRequiredViewAsType(source, R.id.car_number_edt, "field 'mEdtCarNumber'", EditText.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.car_condition_tv, "field 'mTvCondition'", TextView.class);
    target.mGRCarType = Utils.findRequiredViewAsType(source, R.id.car_type_gr, "field 'mGRCarType'", KeyRadioGroupV2.class);
    // Each toggle is looked up once as a View, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.car_tanker_type_rb, "field 'mRBTanker' and method 'onClick'");
    target.mRBTanker = Utils.castView(view, R.id.car_tanker_type_rb, "field 'mRBTanker'", ToggleRadioButton.class);
    view2131492955 = view;
    // A debounced click is forwarded to onClick, which picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_bus_type_rb, "field 'mRBBus' and method 'onClick'");
    target.mRBBus = Utils.castView(view, R.id.car_bus_type_rb, "field 'mRBBus'", ToggleRadioButton.class);
    view2131492929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_taxi_type_rb, "field 'mRBTaxi' and method 'onClick'");
    target.mRBTaxi = Utils.castView(view, R.id.car_taxi_type_rb, "field 'mRBTaxi'", ToggleRadioButton.class);
    view2131492956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_heavy_type_rb, "field 'mRBHeavy' and method 'onClick'");
    target.mRBHeavy = Utils.castView(view, R.id.car_heavy_type_rb, "field 'mRBHeavy'", ToggleRadioButton.class);
    view2131492943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon, confirm button and reset row are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.car_search_img, "method 'onClick'");
    view2131492951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_sure_btn, "method 'onClick'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_search_reset_linear, "method 'onClick'");
    view2131492952 = view;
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
    CarManageFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableLayout = null;
    target.mHistoryRecyclerView = null;
    target.mEdtCarNumber = null;
    target.mTvCondition = null;
    target.mGRCarType = null;
    target.mRBTanker = null;
    target.mRBBus = null;
    target.mRBTaxi = null;
    target.mRBHeavy = null;

    // Removing the listeners stops the views from holding the fragment through the captured
    // target.
    view2131492955.setOnClickListener(null);
    view2131492955 = null;
    view2131492929.setOnClickListener(null);
    view2131492929 = null;
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131492943.setOnClickListener(null);
    view2131492943 = null;
    view2131492951.setOnClickListener(null);
    view2131492951 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
  }
}
