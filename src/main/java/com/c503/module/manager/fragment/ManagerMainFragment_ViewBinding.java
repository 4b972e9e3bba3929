/*
 * Connects ManagerMainFragment to its layout. Two views become fragment fields, and three views
 * forward clicks to the fragment's onClick through debouncing listeners, which suppress rapid
 * repeat taps. The views with listeners are kept here so unbind can detach them. unbind also nulls
 * the fragment's fields and throws if it is called a second time.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class ManagerMainFragment_ViewBinding implements Unbinder {
  private ManagerMainFragment target;

  private View mTriggerSetView;
  private View mStationManageView;
  private View mLngboxManageView;

  @UiThread
  public ManagerMainFragment_ViewBinding(ManagerMainFragment target, View source) {
    this.target = target;

    View view;
    target.mLinearBoxManage = Utils.findRequiredViewAsType(source, R.id.manager_lng_box_manage_linear, "field 'mLinearBoxManage'", LinearLayout.class);
    // The trigger setting view is both the mTvTriggerSet field and a click source, so it is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_trigger_setting, "field 'mTvTriggerSet' and method 'onClick'");
    target.mTvTriggerSet = Utils.castView(view, R.id.tv_trigger_setting, "field 'mTvTriggerSet'", TextView.class);
    mTriggerSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The station and LNG box management links are click sources only; the fragment holds no field
    // for either of them.
    view = Utils.findRequiredView(source, R.id.tv_station_manage, "method 'onClick'");
    mStationManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_lngbox_manage, "method 'onClick'");
    mLngboxManageView = view;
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
    ManagerMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearBoxManage = null;
    target.mTvTriggerSet = null;

    // The listeners capture the fragment, so removing them stops these views from holding it after
    // unbind.
    mTriggerSetView.setOnClickListener(null);
    mTriggerSetView = null;
    mStationManageView.setOnClickListener(null);
    mStationManageView = null;
    mLngboxManageView.setOnClickListener(null);
    mLngboxManageView = null;
  }
}
