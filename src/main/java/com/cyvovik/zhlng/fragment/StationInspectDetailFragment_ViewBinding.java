/*
 * Connects the fragment to its layout. The list, counter and both arrows are looked up by id into
 * its fields, and each arrow's click goes to the fragment's onClick through a debouncing listener.
 * unbind undoes this and may run only once.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.widget.MyRecycleView;

public class StationInspectDetailFragment_ViewBinding implements Unbinder {
    private StationInspectDetailFragment target;

    /**
     * The two arrow views are kept so unbind can remove their click listeners.
     */
    private View view2131493190;
    private View view2131493188;

    @UiThread
    public StationInspectDetailFragment_ViewBinding(final StationInspectDetailFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookup fails when the layout lacks the id, so each of these views must
        // exist.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_inspect_rcl, "field 'mRecyclerView'", MyRecycleView.class);
        target.mTvSequence = Utils.findRequiredViewAsType(source, R.id.main_sequence_tv, "field 'mTvSequence'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_sequence_up_tv, "field 'mTvUp' and method 'onClick'");
        target.mTvUp = Utils.castView(view, R.id.main_sequence_up_tv, "field 'mTvUp'", TextView.class);
        view2131493190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_sequence_down_tv, "field 'mTvDown' and method 'onClick'");
        target.mTvDown = Utils.castView(view, R.id.main_sequence_down_tv, "field 'mTvDown'", TextView.class);
        view2131493188 = view;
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
        StationInspectDetailFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvSequence = null;
        target.mTvUp = null;
        target.mTvDown = null;

        view2131493190.setOnClickListener(null);
        view2131493190 = null;
        view2131493188.setOnClickListener(null);
        view2131493188 = null;
    }
}
