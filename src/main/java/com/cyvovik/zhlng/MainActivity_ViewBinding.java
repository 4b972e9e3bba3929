/*
 * Binds MainActivity's bottom navigation bar and view pager from the window's views and clears
 * them in unbind; no listeners are attached, so unbind only nulls the two fields and rejects a
 * second call.
 */
package com.cyvovik.zhlng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.c503.module.common.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id or wrong type throws with the field name in the
        // message.
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", BottomNavigationView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.container_pager, "field 'mPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNavigationView = null;
        target.mPager = null;
    }
}
