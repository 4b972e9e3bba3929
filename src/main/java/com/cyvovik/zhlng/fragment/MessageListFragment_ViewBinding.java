/*
 * Binds the pull-to-refresh frame and the RecyclerView of the shared list layout into
 * MessageListFragment, using the common module's R ids rather than the app's. A missing view or
 * wrong type throws during construction, and unbind clears both fields and throws if called twice.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.common.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerList'", RecyclerView.class);
    target.mPtrcframeQuery = Utils.findRequiredViewAsType(source, R.id.ptrcframe_query, "field 'mPtrcframeQuery'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields is what makes a repeated unbind fail the null check.
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;
    target.mPtrcframeQuery = null;
  }
}
