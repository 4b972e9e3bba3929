/*
 * Links PurchaseCompanyListFragment's mSearchView field to the view with id mng_icon_search_edt
 * when the layout is created, and clears the link in unbind. findRequiredViewAsType throws if the
 * view is missing or is not an IconCenterEditText.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.monitor.R;

public class PurchaseCompanyListFragment_ViewBinding implements Unbinder {
  private PurchaseCompanyListFragment target;

  @UiThread
  public PurchaseCompanyListFragment_ViewBinding(PurchaseCompanyListFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mng_icon_search_edt, "field 'mSearchView'", IconCenterEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCompanyListFragment target = this.target;
    // target is set to null just below, so a second call to unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
