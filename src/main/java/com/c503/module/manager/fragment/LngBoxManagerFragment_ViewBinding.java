/*
 * Binds the fragment's views from a root view into its fields and sends clicks on ten views to the
 * fragment's onClick, then undoes both in unbind. Utils.findRequiredView and
 * findRequiredViewAsType fail when an id is absent or the view has another type, so the layout
 * must contain every id listed. Views given listeners are also kept in fields here so unbind can
 * detach them. Clicks pass through DebouncingOnClickListener, which drops rapid repeated clicks.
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

public class LngBoxManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private LngBoxManagerFragment target;

  /**
   * Each of these fields holds one view given a click listener, kept only so unbind can remove it.
   */
  private View view2131493266;

  private View view2131493192;

  private View view2131493260;

  private View view2131493216;

  private View view2131493191;

  private View view2131493193;

  private View view2131493252;

  private View view2131493251;

  private View view2131493357;

  private View view2131493547;

  @UiThread
  public LngBoxManagerFragment_ViewBinding(final LngBoxManagerFragment target, View source) {
    // Must run on the UI thread. Views that are only fields are found and typed in one call; views
    // that are both fields and click targets are found once, cast, then given a listener.
    this.target = target;

    View view;
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.lngbox_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rcl, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mGRLngBoxType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_gr, "field 'mGRLngBoxType'", KeyRadioGroupV2.class);
    target.mGRLngBoxStatus = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_status_gr, "field 'mGRLngBoxStatus'", KeyRadioGroupV2.class);
    // The description names both the field and the method, so a failure message shows which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_car_type_rb, "field 'mRBCar' and method 'onClick'");
    target.mRBCar = Utils.castView(view, R.id.mng_lngbox_car_type_rb, "field 'mRBCar'", ToggleRadioButton.class);
    view2131493192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_pip_type_rb, "field 'mRBPip' and method 'onClick'");
    target.mRBPip = Utils.castView(view, R.id.mng_lngbox_pip_type_rb, "field 'mRBPip'", ToggleRadioButton.class);
    view2131493260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_gas_type_rb, "field 'mRBGas' and method 'onClick'");
    target.mRBGas = Utils.castView(view, R.id.mng_lngbox_gas_type_rb, "field 'mRBGas'", ToggleRadioButton.class);
    view2131493216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_boat_type_rb, "field 'mRBBoat' and method 'onClick'");
    target.mRBBoat = Utils.castView(view, R.id.mng_lngbox_boat_type_rb, "field 'mRBBoat'", ToggleRadioButton.class);
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_chemical_type_id, "field 'mRBChemical' and method 'onClick'");
    target.mRBChemical = Utils.castView(view, R.id.mng_lngbox_chemical_type_id, "field 'mRBChemical'", ToggleRadioButton.class);
    view2131493193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_online_rb, "field 'mRBOnline' and method 'onClick'");
    target.mRBOnline = Utils.castView(view, R.id.mng_lngbox_online_rb, "field 'mRBOnline'", ToggleRadioButton.class);
    view2131493252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_lngbox_offline_rb, "field 'mRBOffline' and method 'onClick'");
    target.mRBOffline = Utils.castView(view, R.id.mng_lngbox_offline_rb, "field 'mRBOffline'", ToggleRadioButton.class);
    view2131493251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Code input and summary text are fields only and get no listener.
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_edt, "field 'mEdtCode'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.mng_search_condition_tv, "field 'mTvSearch'", TextView.class);
    // The search icon, confirm button and reset area are click targets only and are not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_search_img, "method 'onClick'");
    view2131493266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_lngbox_sure_btn, "method 'onClick'");
    view2131493547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_search_reset_linear, "method 'onClick'");
    view2131493357 = view;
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
    LngBoxManagerFragment target = this.target;
    // Throws if already unbound, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then each fragment field, so the fragment keeps no view
    // references from this binding.
    this.target = null;

    target.mExpandableLayout = null;
    target.mHistoryRecyclerView = null;
    target.mGRLngBoxType = null;
    target.mGRLngBoxStatus = null;
    target.mRBCar = null;
    target.mRBPip = null;
    target.mRBGas = null;
    target.mRBBoat = null;
    target.mRBChemical = null;
    target.mRBOnline = null;
    target.mRBOffline = null;
    target.mEdtCode = null;
    target.mTvSearch = null;

    // Each listener is removed before its field is cleared, so these views no longer call into the
    // fragment.
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493260.setOnClickListener(null);
    view2131493260 = null;
    view2131493216.setOnClickListener(null);
    view2131493216 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    view2131493252.setOnClickListener(null);
    view2131493252 = null;
    view2131493251.setOnClickListener(null);
    view2131493251 = null;
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493547.setOnClickListener(null);
    view2131493547 = null;
    view2131493357.setOnClickListener(null);
    view2131493357 = null;
  }
}
