/*
 * Wires a MainMapFragment's views to its fields and click handler, and later undoes that wiring.
 * The constructor finds the map view, the search field and the locate image inside the given root
 * view and stores them on the fragment. Clicks on the last two go to the fragment's onClick
 * through a debouncing listener. The two clickable views are also kept here, so unbind can detach
 * their listeners after it clears the fragment's fields.
 */
package com.c503.module.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.map.R;

public class MainMapFragment_ViewBinding implements Unbinder {
  private MainMapFragment target;

  private View mIconSearchEdtView;

  private View mLocationImgView;

  @UiThread
  public MainMapFragment_ViewBinding(final MainMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.map_icon_search_edt, "field 'mIconSearchEdt' and method 'onClick'");
    target.mIconSearchEdt = Utils.castView(view, R.id.map_icon_search_edt, "field 'mIconSearchEdt'", IconCenterEditText.class);
    // Kept here rather than read back from the fragment, so unbind can still reach this view after
    // it has nulled the fragment's field.
    mIconSearchEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_img, "field 'mLocationImg' and method 'onClick'");
    target.mLocationImg = Utils.castView(view, R.id.map_location_img, "field 'mLocationImg'", ImageView.class);
    mLocationImgView = view;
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
    MainMapFragment target = this.target;
    // unbind works only once. The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIconSearchEdt = null;
    target.mLocationImg = null;

    mIconSearchEdtView.setOnClickListener(null);
    mIconSearchEdtView = null;
    mLocationImgView.setOnClickListener(null);
    mLocationImgView = null;
  }
}
