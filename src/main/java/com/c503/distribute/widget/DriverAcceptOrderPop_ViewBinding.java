/*
 * Binds the accept popup's six text views and its cancel and sure buttons from the inflated view
 * into the popup's fields, sending both clicks to onClick. unbind nulls those fields and detaches
 * both click listeners; it can run only once.
 */
package com.c503.distribute.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class DriverAcceptOrderPop_ViewBinding implements Unbinder {
    private DriverAcceptOrderPop target;
    /**
     * Holds the sure button, so unbind can remove its listener.
     */
    private View view2131493060;
    /**
     * Holds the cancel button, for the same reason.
     */
    private View view2131492987;

    @UiThread
    public DriverAcceptOrderPop_ViewBinding(final DriverAcceptOrderPop target, View source) {
        this.target = target;
        View view;
        // Each lookup must find a view of the given type; the description string names the field
        // in the error raised when it is absent.
        target.mStationName = Utils.findRequiredViewAsType(source, R.id.distribute_station_name_tv, "field 'mStationName'", TextView.class);
        target.mStationAddress = Utils.findRequiredViewAsType(source, R.id.distribute_station_address_tv, "field 'mStationAddress'", TextView.class);
        target.mRequireDemanded = Utils.findRequiredViewAsType(source, R.id.distribute_require_demanded_tv, "field 'mRequireDemanded'", TextView.class);
        target.mRequireTime = Utils.findRequiredViewAsType(source, R.id.distribute_require_time_tv, "field 'mRequireTime'", TextView.class);
        target.mLiquidName = Utils.findRequiredViewAsType(source, R.id.distribute_liquid_name_tv, "field 'mLiquidName'", TextView.class);
        target.mLiquidAddress = Utils.findRequiredViewAsType(source, R.id.distribute_liquid_address_tv, "field 'mLiquidAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribute_cancel_tv, "method 'onClick'");
        view2131492987 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow another one too
        // closely, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.distribute_sure_tv, "method 'onClick'");
        view2131493060 = view;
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
        DriverAcceptOrderPop target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStationName = null;
        target.mStationAddress = null;
        target.mRequireDemanded = null;
        target.mRequireTime = null;
        target.mLiquidName = null;
        target.mLiquidAddress = null;

        view2131492987.setOnClickListener(null);
        view2131492987 = null;
        view2131493060.setOnClickListener(null);
        view2131493060 = null;
    }
}
