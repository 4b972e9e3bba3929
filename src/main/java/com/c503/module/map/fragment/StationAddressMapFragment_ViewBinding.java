/*
 * Binds StationAddressMapFragment's views once the layout is inflated. The constructor looks up
 * the TextureMapView into mMapView and wires the location button's clicks to onClick through a
 * debouncing listener, keeping that button so unbind can detach it. unbind nulls the field and the
 * listener; calling it twice throws IllegalStateException.
 */
package com.c503.module.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.c503.module.map.R;

public class StationAddressMapFragment_ViewBinding implements Unbinder {
  private StationAddressMapFragment target;

  private View view2131493141;

  @UiThread
  public StationAddressMapFragment_ViewBinding(final StationAddressMapFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a TextureMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view_result, "field 'mMapView'", TextureMapView.class);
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
    StationAddressMapFragment target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    view2131493141.setOnClickListener(null);
    view2131493141 = null;
  }
}
