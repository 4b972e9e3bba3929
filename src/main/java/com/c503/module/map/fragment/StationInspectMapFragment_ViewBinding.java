/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout. The
 * constructor looks up each required view, stores it in the fragment, and routes clicks on the
 * inspect button and the location image to the fragment's onClick through
 * DebouncingOnClickListener. unbind reverses this by clearing the fragment's view fields and both
 * click listeners. It may be called only once per binding.
 */
package com.c503.module.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.c503.module.map.R;

public class StationInspectMapFragment_ViewBinding implements Unbinder {
  private StationInspectMapFragment target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view2131493141;

  private View view2131493132;

  @UiThread
  public StationInspectMapFragment_ViewBinding(final StationInspectMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.map_inspect_btn, "field 'mInpectBtn' and method 'onClick'");
    target.mInpectBtn = Utils.castView(view, R.id.map_inspect_btn, "field 'mInpectBtn'", Button.class);
    view2131493132 = view;
    // The debouncing listener passes each click on to the fragment's onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.map_now_location_tv, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.map_now_time_tv, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_location_result_img, "method 'onClick'");
    view2131493141 = view;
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
    StationInspectMapFragment target = this.target;
    // A second unbind call fails because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mInpectBtn = null;
    target.mTvAddress = null;
    target.mTvTime = null;

    view2131493132.setOnClickListener(null);
    view2131493132 = null;
    view2131493141.setOnClickListener(null);
    view2131493141 = null;
  }
}
