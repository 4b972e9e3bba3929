/*
 * Binds the station name TextView of a MonitorDataListFragment for ButterKnife, and releases it
 * again on unbind.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class MonitorDataListFragment_ViewBinding implements Unbinder {
  private MonitorDataListFragment target;

  @UiThread
  public MonitorDataListFragment_ViewBinding(MonitorDataListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks mng_station_name_tv or that view is not a
    // TextView, and it names the field in the message.
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_tv, "field 'mTvStationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorDataListFragment target = this.target;
    // Clearing target before nulling the field makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationName = null;
  }
}
