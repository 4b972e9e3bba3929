/*
 * Binds the fragment's views after its layout is inflated and sends clicks on five views to its
 * single onClick, then undoes all of it in unbind. The constructor looks up each view by id and
 * fails when a required one is missing. It stores the map view and three labels in the fragment's
 * fields. Each clicked view is kept in a field of its own so that unbind can detach its listener.
 */
package com.c503.module.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.c503.module.map.R;

public class ContainerTankHistoryFragment_ViewBinding implements Unbinder {
  private ContainerTankHistoryFragment target;

  /**
   * These view fields exist only so unbind can clear the click listeners; they are never read
   * elsewhere.
   */
  private View view2131493129;

  private View view2131493128;

  private View view2131493196;

  private View view2131493141;

  private View view2131493197;

  @UiThread
  public ContainerTankHistoryFragment_ViewBinding(final ContainerTankHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_history, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.map_history_start_time_tv, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.map_history_start_time_tv, "field 'mTvStartTime'", TextView.class);
    view2131493129 = view;
    // DebouncingOnClickListener forwards to onClick while collapsing rapid repeat clicks; all five
    // listeners call the same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_history_end_time_tv, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.map_history_end_time_tv, "field 'mTvEndTime'", TextView.class);
    view2131493128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_trance_replay_tv, "field 'mTvReplay' and method 'onClick'");
    target.mTvReplay = Utils.castView(view, R.id.map_trance_replay_tv, "field 'mTvReplay'", TextView.class);
    view2131493196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The locate and stop views are looked up only for their clicks and get no fragment field.
    view = Utils.findRequiredView(source, R.id.map_location_result_img, "method 'onClick'");
    view2131493141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_trance_stop_tv, "method 'onClick'");
    view2131493197 = view;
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
    ContainerTankHistoryFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are null, so code that still uses them must not run
    // after unbind.
    target.mapView = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvReplay = null;

    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131493128.setOnClickListener(null);
    view2131493128 = null;
    view2131493196.setOnClickListener(null);
    view2131493196 = null;
    view2131493141.setOnClickListener(null);
    view2131493141 = null;
    view2131493197.setOnClickListener(null);
    view2131493197 = null;
  }
}
