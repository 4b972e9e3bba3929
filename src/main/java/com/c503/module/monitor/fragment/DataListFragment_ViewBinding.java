/*
 * Binds the fragment's two time TextViews from its layout and routes their clicks to onClick, and
 * unbind undoes this. The constructor looks up each view by id, fails if the view is missing or is
 * not a TextView, stores it in the fragment and keeps its own reference so unbind can remove the
 * listener. DebouncingOnClickListener drops a second click that arrives before the first has been
 * handled.
 */
package com.c503.module.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.monitor.R;

public class DataListFragment_ViewBinding implements Unbinder {
    private DataListFragment target;

    private View view10cb;
    private View view10d6;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view10cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view10d6 = view;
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
        DataListFragment target = this.target;
        // A second unbind throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartTime = null;
        target.mTvEndTime = null;

        // Removing the listeners stops clicks from reaching a fragment whose views have been
        // released.
        view10cb.setOnClickListener(null);
        view10cb = null;
        view10d6.setOnClickListener(null);
        view10d6 = null;
    }
}
