/*
 * Binds YardDetailFragment's views. The constructor finds each required view by id in source and
 * casts it into the matching field; ButterKnife's required lookups throw when a view is missing or
 * has the wrong type. The edit button also gets a click listener that forwards to onCLick. unbind
 * nulls every field, detaches that listener and allows only one call.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class YardDetailFragment_ViewBinding implements Unbinder {
  private YardDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View mBtnYardEditView;

  @UiThread
  public YardDetailFragment_ViewBinding(final YardDetailFragment target, View source) {
    this.target = target;

    target.mTvYardName = Utils.findRequiredViewAsType(source, R.id.mng_yard_name_tv, "field 'mTvYardName'", TextView.class);
    target.mTvYardNickName = Utils.findRequiredViewAsType(source, R.id.mng_station_nick_name_tv, "field 'mTvYardNickName'", TextView.class);
    target.mTvYardRunStatus = Utils.findRequiredViewAsType(source, R.id.mng_yard_run_status_tv, "field 'mTvYardRunStatus'", TextView.class);
    target.mTvYardContact = Utils.findRequiredViewAsType(source, R.id.mng_station_contact_tv, "field 'mTvYardContact'", TextView.class);
    target.mTvYardPhone = Utils.findRequiredViewAsType(source, R.id.mng_yard_contact_phone_tv, "field 'mTvYardPhone'", TextView.class);
    target.mTvYardCapacity = Utils.findRequiredViewAsType(source, R.id.mng_yard_capacity_tv, "field 'mTvYardCapacity'", TextView.class);
    target.mTvYardArea = Utils.findRequiredViewAsType(source, R.id.mng_yard_area_tv, "field 'mTvYardArea'", TextView.class);
    target.mTvYardAddress = Utils.findRequiredViewAsType(source, R.id.mng_yard_location_tv, "field 'mTvYardAddress'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.mng_yard_company_tv, "field 'mTvCompany'", TextView.class);
    View view;
    // Found as a plain View first, because it serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.mnt_yard_edit_btn, "field 'mBtnYardEdit' and method 'onCLick'");
    target.mBtnYardEdit = Utils.castView(view, R.id.mnt_yard_edit_btn, "field 'mBtnYardEdit'", Button.class);
    mBtnYardEditView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YardDetailFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.mTvYardName = null;
    target.mTvYardNickName = null;
    target.mTvYardRunStatus = null;
    target.mTvYardContact = null;
    target.mTvYardPhone = null;
    target.mTvYardCapacity = null;
    target.mTvYardArea = null;
    target.mTvYardAddress = null;
    target.mTvCompany = null;
    target.mBtnYardEdit = null;

    // Removing the listener stops the view from calling back into the fragment after unbind.
    mBtnYardEditView.setOnClickListener(null);
    mBtnYardEditView = null;
  }
}
