/*
 * Binds LoginActivity's buttons, text fields and checkbox to views found in a root view, and
 * routes every click to the activity's single onClick method. The constructor does the lookups and
 * attaches listeners; unbind reverses that and may be called only once. Views that carry a
 * listener are also kept in this object so unbind can detach the listener after the activity's own
 * fields have been cleared.
 */
package com.cyvovik.zhlng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * One field per clickable view; the views are held here because onClick targets such as
     * rl_hide have no field on the activity.
     */
    private View btnConfigView;
    private View btnEnvConfigView;
    private View rlHideView;
    private View btnLoginView;
    private View registerView;
    private View forgetPasswordView;
    private View qqLoginImgView;
    private View wechatLoginImgView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent, and puts the description
        // string into the error message; castView then checks the view against the declared type.
        view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
        target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
        btnConfigView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled; each clickable view forwards to the same target.onClick, which
        // must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_en_config, "field 'mBtnEnvConfig' and method 'onClick'");
        target.mBtnEnvConfig = Utils.castView(view, R.id.btn_en_config, "field 'mBtnEnvConfig'", Button.class);
        btnEnvConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are looked up and type-checked in one call and get no click listener, so
        // unbind only needs to null them.
        target.mEdtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEdtUser'", EditText.class);
        target.mEdtPass = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEdtPass'", EditText.class);
        target.mCBRemember = Utils.findRequiredViewAsType(source, R.id.main_remember_password, "field 'mCBRemember'", CheckBox.class);
        // Only a click handler is wanted for this view, so it is stored locally and never assigned
        // to the activity.
        view = Utils.findRequiredView(source, R.id.rl_hide, "method 'onClick'");
        rlHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_forget_password, "method 'onClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_qq_login_img, "method 'onClick'");
        qqLoginImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_wechat_login_img, "method 'onClick'");
        wechatLoginImgView = view;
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
        LoginActivity target = this.target;
        // A null target means unbind already ran; a second call fails here instead of
        // dereferencing the cleared view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a later unbind sees null even though this
        // call is still running.
        this.target = null;

        target.mBtnConfig = null;
        target.mBtnEnvConfig = null;
        target.mEdtUser = null;
        target.mEdtPass = null;
        target.mCBRemember = null;

        // Each listener is an anonymous class holding the activity, so detaching it stops the view
        // from keeping the activity reachable.
        btnConfigView.setOnClickListener(null);
        btnConfigView = null;
        btnEnvConfigView.setOnClickListener(null);
        btnEnvConfigView = null;
        rlHideView.setOnClickListener(null);
        rlHideView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        qqLoginImgView.setOnClickListener(null);
        qqLoginImgView = null;
        wechatLoginImgView.setOnClickListener(null);
        wechatLoginImgView = null;
    }
}
