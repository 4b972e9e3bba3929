/*
 * Assigns ValveControlFragment's four view fields from views looked up by id in the inflated
 * layout, and clears them again on unbind. The constructor must receive the layout that contains
 * all four ids, and unbind must run only once per binding.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.manager.R;

public class ValveControlFragment_ViewBinding implements Unbinder {
  private ValveControlFragment target;

  @UiThread
  public ValveControlFragment_ViewBinding(ValveControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, using the
    // field description in the message.
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.mng_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mng_now_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.mng_empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValveControlFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationName = null;
    target.mTvTime = null;
    target.mTvEmpty = null;
    target.mExpandableListView = null;
  }
}
