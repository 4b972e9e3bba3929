/*
 * Binds the search field by id into the fragment's mSearchView when the view is created, and
 * throws if the layout lacks it. unbind sets the field back to null and throws
 * IllegalStateException if called a second time.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.manager.R;

public class LngBoxCompanyFragment_ViewBinding implements Unbinder {
  private LngBoxCompanyFragment target;

  @UiThread
  public LngBoxCompanyFragment_ViewBinding(LngBoxCompanyFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mng_icon_search_edt, "field 'mSearchView'", IconCenterEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LngBoxCompanyFragment target = this.target;
    // The target is cleared before the view field, so a repeated call fails here instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
