/*
 * Connects a SellerCarOrderMapFragment to its inflated layout. The constructor looks up the status
 * layout, map view, plate number view and order number view by id in source and stores them in the
 * fragment's fields. It then wires clicks on the locate image to the fragment's onClick. A lookup
 * fails with an exception when a view is missing or has the wrong type. unbind undoes all of this
 * and can run only once.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.c503.distribute.widget.OrderStatusMapContentLayout;
import com.c503.module.distribute.R;

public class SellerCarOrderMapFragment_ViewBinding implements Unbinder {
  private SellerCarOrderMapFragment target;

  private View view7f0c0092;

  @UiThread
  public SellerCarOrderMapFragment_ViewBinding(final SellerCarOrderMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.statusMapContentLayout = Utils.findRequiredViewAsType(source, R.id.seller_car_order_status_map_layout, "field 'statusMapContentLayout'", OrderStatusMapContentLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.distribute_car_code_tv, "field 'mTvCarNumber'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.distribute_car_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    // Kept in a field so that unbind can remove the listener; the debouncing listener drops rapid
    // repeat clicks before it calls onClick.
    view = Utils.findRequiredView(source, R.id.distribute_location_result_img, "method 'onClick'");
    view7f0c0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCarOrderMapFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusMapContentLayout = null;
    target.mMapView = null;
    target.mTvCarNumber = null;
    target.mTvOrderNumber = null;

    view7f0c0092.setOnClickListener(null);
    view7f0c0092 = null;
  }
}
