/*
 * Wires the views of a StorageDataFragment from its inflated layout and releases them again. The
 * constructor looks up the update-time text, the list and the pull-to-refresh frame by id and
 * stores them in the fragment's fields; unbind clears those fields and may run only once per
 * binding.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class StorageDataFragment_ViewBinding implements Unbinder {
    private StorageDataFragment target;

    @UiThread
    public StorageDataFragment_ViewBinding(StorageDataFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all three views.
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvUpdateTime'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrcframeQuery = Utils.findRequiredViewAsType(source, R.id.ptrcframe_query, "field 'mPtrcframeQuery'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call hits the exception above.
        this.target = null;

        target.mTvUpdateTime = null;
        target.mRecyclerView = null;
        target.mPtrcframeQuery = null;
    }
}
