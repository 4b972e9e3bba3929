/*
 * Binds TankListFragment's search field, search button and five check boxes from the inflated
 * layout. Clicks on the button and the check boxes go to the fragment's onClick through debouncing
 * listeners. The constructor must run with the fragment's root view before those fields are used.
 * unbind clears the fields and listeners and can succeed only once per binding.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class TankListFragment_ViewBinding implements Unbinder {
  private TankListFragment target;

  /**
   * Each of these fields keeps a clicked view so unbind can detach its listener after the
   * fragment's own fields are nulled.
   */
  private View view2131493466;

  private View view2131493458;

  private View view2131493457;

  private View view2131493462;

  private View view2131493461;

  private View view2131493470;

  @UiThread
  public TankListFragment_ViewBinding(final TankListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails at bind time rather than later with a null field.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.mng_icon_search_edt, "field 'mEdtSearch'", EditText.class);
    // One lookup serves both the mBtnSerch field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.mng_tank_search_btn, "field 'mBtnSerch' and method 'onClick'");
    target.mBtnSerch = Utils.castView(view, R.id.mng_tank_search_btn, "field 'mBtnSerch'", ImageButton.class);
    view2131493466 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five check boxes share the fragment's single onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mng_tank_heavy_rb, "field 'mTRGHeavy' and method 'onClick'");
    target.mTRGHeavy = Utils.castView(view, R.id.mng_tank_heavy_rb, "field 'mTRGHeavy'", CheckBox.class);
    view2131493458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_tank_empty_rb, "field 'mTRGEmpty' and method 'onClick'");
    target.mTRGEmpty = Utils.castView(view, R.id.mng_tank_empty_rb, "field 'mTRGEmpty'", CheckBox.class);
    view2131493457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_tank_online_rb, "field 'mTRGOnline' and method 'onClick'");
    target.mTRGOnline = Utils.castView(view, R.id.mng_tank_online_rb, "field 'mTRGOnline'", CheckBox.class);
    view2131493462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_tank_offline_rb, "field 'mTRGOffline' and method 'onClick'");
    target.mTRGOffline = Utils.castView(view, R.id.mng_tank_offline_rb, "field 'mTRGOffline'", CheckBox.class);
    view2131493461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mng_tank_waring_rb, "field 'mTRGWarning' and method 'onClick'");
    target.mTRGWarning = Utils.castView(view, R.id.mng_tank_waring_rb, "field 'mTRGWarning'", CheckBox.class);
    view2131493470 = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    TankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mBtnSerch = null;
    target.mTRGHeavy = null;
    target.mTRGEmpty = null;
    target.mTRGOnline = null;
    target.mTRGOffline = null;
    target.mTRGWarning = null;

    // Removing each listener stops the views from keeping a reference to the fragment through its
    // onClick callback.
    view2131493466.setOnClickListener(null);
    view2131493466 = null;
    view2131493458.setOnClickListener(null);
    view2131493458 = null;
    view2131493457.setOnClickListener(null);
    view2131493457 = null;
    view2131493462.setOnClickListener(null);
    view2131493462 = null;
    view2131493461.setOnClickListener(null);
    view2131493461 = null;
    view2131493470.setOnClickListener(null);
    view2131493470 = null;
  }
}
