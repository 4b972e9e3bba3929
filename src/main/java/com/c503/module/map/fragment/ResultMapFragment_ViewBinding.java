/*
 * Attaches a ResultMapFragment's map view field and its locate-button click handling, then
 * detaches them in unbind. The map view is stored on the fragment. The locate image is looked up
 * only to attach a debouncing listener that calls the fragment's onClick. That image is held here,
 * not on the fragment, so unbind can remove its listener.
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

public class ResultMapFragment_ViewBinding implements Unbinder {
  private ResultMapFragment target;

  private View locationResultImgView;

  @UiThread
  public ResultMapFragment_ViewBinding(final ResultMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view_result, "field 'mMapView'", TextureMapView.class);
    // This view must exist in the layout even though no fragment field receives it. A missing id
    // makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.map_location_result_img, "method 'onClick'");
    locationResultImgView = view;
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
    ResultMapFragment target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    locationResultImgView.setOnClickListener(null);
    locationResultImgView = null;
  }
}
