/*
 * Connects TriggerManagerFragment fields to the views in its layout and sends clicks on eight
 * views to its onClick. The constructor looks up each view in source by id. It fails with the
 * quoted field or method description if a view is missing or has the wrong type. It keeps every
 * clicked view so unbind can detach that view's listener. unbind nulls the fragment's bound fields
 * and the stored views, and a second call throws.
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

public class TriggerManagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TriggerManagerFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener; they have no other use.
   */
  private View view2131493192;

  private View view2131493260;

  private View view2131493216;

  private View view2131493191;

  private View view2131493193;

  private View view2131493477;

  private View view2131493554;

  private View view2131493357;

  @UiThread
  public TriggerManagerFragment_ViewBinding(final TriggerManagerFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are only found and cast to their field type.
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.lngbox_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rcl, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_edt, "field 'mEdtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_code_tv, "field 'mTvCode'", TextView.class);
    target.mGRLngBoxType = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_type_gr, "field 'mGRLngBoxType'", KeyRadioGroupV2.class);
    // The type buttons are both assigned to fields and given listeners, so each is first found as
    // a plain view and then cast.
    view = Utils.findRequiredView(source, R.id.mng_lngbox_car_type_rb, "field 'mRBCar' and method 'onClick'");
    target.mRBCar = Utils.castView(view, R.id.mng_lngbox_car_type_rb, "field 'mRBCar'", ToggleRadioButton.class);
    view2131493192 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. It then forwards the clicked view to onClick, which tests its id.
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
    target.mEdtUser = Utils.findRequiredViewAsType(source, R.id.mng_lngbox_user_edt, "field 'mEdtUser'", EditText.class);
    // The search icon, confirm button and reset area have no field in the fragment; only their
    // views are stored here.
    view = Utils.findRequiredView(source, R.id.mng_trigger_search_img, "method 'onClick'");
    view2131493477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_trigger_sure_btn, "method 'onClick'");
    view2131493554 = view;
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
    TriggerManagerFragment target = this.target;
    // Clearing target first makes any second call fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment no longer holds references to these views.
    target.mExpandableLayout = null;
    target.mHistoryRecyclerView = null;
    target.mEdtCode = null;
    target.mTvCode = null;
    target.mGRLngBoxType = null;
    target.mRBCar = null;
    target.mRBPip = null;
    target.mRBGas = null;
    target.mRBBoat = null;
    target.mRBChemical = null;
    target.mEdtUser = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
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
    view2131493477.setOnClickListener(null);
    view2131493477 = null;
    view2131493554.setOnClickListener(null);
    view2131493554 = null;
    view2131493357.setOnClickListener(null);
    view2131493357 = null;
  }
}
