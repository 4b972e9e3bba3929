/*
 * Looks up the recycler and the pull-to-refresh frame under the given root and stores them in
 * DriverSendManagerFragment; unbind nulls both once and throws on a repeat call.
 */
package com.c503.distribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class DriverSendManagerFragment_ViewBinding implements Unbinder {
  private DriverSendManagerFragment target;

  @UiThread
  public DriverSendManagerFragment_ViewBinding(DriverSendManagerFragment target, View source) {
    this.target = target;

    // A missing view, or a view of another class, makes this lookup throw IllegalStateException
    // naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrcframe_query, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSendManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
