/*
 * Wires the fragment's views: it looks up the map view and the address text by id and stores them
 * in the fragment's fields. Clicks on the locate image go to the fragment's onClick through a
 * debouncing listener. unbind clears the fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.c503.module.manager.R;

public class ChoiceAddressFragment_ViewBinding implements Unbinder {
  private ChoiceAddressFragment target;

  /**
   * Kept so that unbind can remove the click listener it added.
   */
  private View mngLocationImg;

  @UiThread
  public ChoiceAddressFragment_ViewBinding(final ChoiceAddressFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mng_address_tv, "field 'mTvAddress'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the message names the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.mng_location_img, "method 'onClick'");
    mngLocationImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvAddress = null;

    mngLocationImg.setOnClickListener(null);
    mngLocationImg = null;
  }
}
