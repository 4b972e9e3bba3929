/*
 * Finds the three clickable views of PcLoginFragment's layout and routes their clicks to its
 * onClick when constructed; unbind later removes those listeners and drops every reference.
 */
package com.cyvovik.zhlng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvovik.zhlng.R;

/**
 * 扫描确认登录网页
 * */
public class PcLoginFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and unbind uses it to tell whether the bindings were already
     * cleared.
     */
    private PcLoginFragment target;

    private View view2131493109;
    private View view2131493163;
    private View view2131493103;

    @UiThread
    public PcLoginFragment_ViewBinding(PcLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, so the layout must contain all three
        // views.
        view = Utils.findRequiredView(source, R.id.main_close_pc_login_tv, "method 'onClick'");
        view2131493109 = view;
        // A debouncing listener ignores rapid repeat clicks, so a quick double tap cannot send the
        // login request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_pc_login_tv, "method 'onClick'");
        view2131493163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_cancel_login_tv, "method 'onClick'");
        view2131493103 = view;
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
        // A second call to unbind throws here, since target was already set to null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        view2131493109.setOnClickListener(null);
        view2131493109 = null;
        view2131493163.setOnClickListener(null);
        view2131493163 = null;
        view2131493103.setOnClickListener(null);
        view2131493103 = null;
    }
}
