/*
 * Binds InspectDetailFragment's five header views by id with ButterKnife and clears them in
 * unbind. The constructor throws if an id is missing or a view has the wrong type. No listeners
 * are set here, so unbind only nulls the fields. It may run once; a second call throws
 * IllegalStateException.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

public class InspectDetailFragment_ViewBinding implements Unbinder {
  private InspectDetailFragment target;

  @UiThread
  public InspectDetailFragment_ViewBinding(InspectDetailFragment target, View source) {
    this.target = target;

    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.main_inspect_station_name_tv, "field 'mTvStationName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.main_inspect_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.main_inspect_user_tv, "field 'mTvUserName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.main_inspect_status_tv, "field 'mTvStatus'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.main_inspect_detail_item_layout, "field 'mItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDetailFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationName = null;
    target.mTvTime = null;
    target.mTvUserName = null;
    target.mTvStatus = null;
    target.mItemLayout = null;
  }
}
