/*
 * Binds a PurchaseFragment to its layout: the constructor looks up six required views in the
 * source view and stores them in the fragment's fields, then attaches click listeners to three
 * more views that forward every click to the fragment's onClick. unbind undoes this and may be
 * called only once, after which the fragment no longer holds the views and the views no longer
 * hold the fragment.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null marks the binding as cleared.
   */
  private PurchaseFragment target;

  /**
   * Kept only so unbind can remove the click listener from the require-time row; the next two
   * fields do the same for the company row and the save button.
   */
  private View view2131493424;

  private View view2131492918;

  private View view2131493419;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvStationAddress = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_station_address_tv, "field 'mTvStationAddress'", TextView.class);
    target.mTvRequireTime = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_require_time_tv, "field 'mTvRequireTime'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_company_tv, "field 'mTvCompany'", TextView.class);
    target.mEdtRequireQuality = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_require_quality_edt, "field 'mEdtRequireQuality'", EditText.class);
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.mnt_purchase_note_edt, "field 'mEdtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mnt_purchase_require_time_relative, "method 'onClick'");
    view2131493424 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_purchase_company_relative, "method 'onClick'");
    view2131492918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnt_purchase_save_btn, "method 'onClick'");
    view2131493419 = view;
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
    PurchaseFragment target = this.target;
    // A second unbind call fails here with a clear message rather than dereferencing null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationName = null;
    target.mTvStationAddress = null;
    target.mTvRequireTime = null;
    target.mTvCompany = null;
    target.mEdtRequireQuality = null;
    target.mEdtNote = null;

    // The anonymous listeners capture target, so they are detached here to stop the views from
    // keeping the fragment alive.
    view2131493424.setOnClickListener(null);
    view2131493424 = null;
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493419.setOnClickListener(null);
    view2131493419 = null;
  }
}
