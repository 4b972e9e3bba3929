/*
 * Binds the load popup's quantity field and its cancel and sure buttons from the inflated view,
 * sending both clicks to onClick through debouncing listeners. unbind nulls the field and detaches
 * both listeners, and throws if it is called twice.
 */
package com.c503.distribute.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.c503.module.distribute.R;

public class DriverLoadOverOrderPop_ViewBinding implements Unbinder {
    private DriverLoadOverOrderPop target;
    /**
     * Holds the sure button so unbind can detach it; the next field holds the cancel button.
     */
    private View view2131493060;
    private View view2131492987;

    @UiThread
    public DriverLoadOverOrderPop_ViewBinding(final DriverLoadOverOrderPop target, View source) {
        this.target = target;
        View view;
        // The lookup fails with the given description if the view is missing or is not an
        // EditText.
        target.mLoadQualityEdt = Utils.findRequiredViewAsType(source, R.id.distribute_driver_load_quality_edt, "field 'mLoadQualityEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.distribute_cancel_tv, "method 'onClick'");
        view2131492987 = view;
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
        DriverLoadOverOrderPop target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadQualityEdt = null;

        view2131492987.setOnClickListener(null);
        view2131492987 = null;
        view2131493060.setOnClickListener(null);
        view2131493060 = null;
    }
}
