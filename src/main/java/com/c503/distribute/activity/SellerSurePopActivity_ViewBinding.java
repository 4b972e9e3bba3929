/*
 * Binds the contact name and phone views of SellerSurePopActivity to its fields and routes clicks
 * on three views to its onClick. The view fields keep each clickable view so unbind can remove its
 * listener. unbind may run only once per binding.
 */
package com.c503.distribute.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class SellerSurePopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private SellerSurePopActivity target;

  private View view2131493022;

  private View view2131492987;

  private View view2131493060;

  @UiThread
  public SellerSurePopActivity_ViewBinding(SellerSurePopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerSurePopActivity_ViewBinding(final SellerSurePopActivity target, View source) {
    this.target = target;

    View view;
    // The contact name text is both a field and the click target that opens the contact picker.
    view = Utils.findRequiredView(source, R.id.distribute_please_choice_contact_tv, "field 'mTvContactName' and method 'onClick'");
    target.mTvContactName = Utils.castView(view, R.id.distribute_please_choice_contact_tv, "field 'mTvContactName'", TextView.class);
    view2131493022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone text is only displayed and takes no clicks.
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.distribute_station_contact_phone_tv, "field 'mTvContactPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribute_cancel_tv, "method 'onClick'");
    view2131492987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_sure_tv, "method 'onClick'");
    view2131493060 = view;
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
    SellerSurePopActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding them after unbinding.
    target.mTvContactName = null;
    target.mTvContactPhone = null;

    // Each listener is removed before its view reference is cleared.
    view2131493022.setOnClickListener(null);
    view2131493022 = null;
    view2131492987.setOnClickListener(null);
    view2131492987 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
  }
}
