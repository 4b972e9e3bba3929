/*
 * Looks up the required search field in the inflated layout and stores it in the fragment,
 * throwing if it is missing or has the wrong type; unbind clears it and throws if called a second
 * time.
 */
package com.c503.module.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.manager.R;

public class BoxUserFragment_ViewBinding implements Unbinder {
  private BoxUserFragment target;

  @UiThread
  public BoxUserFragment_ViewBinding(BoxUserFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mng_icon_search_edt, "field 'mSearchView'", IconCenterEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
