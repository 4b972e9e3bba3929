/*
 * Gives each activity subclass an injected presenter that lives as long as the activity, attached
 * before the framework's onCreate and detached before its onDestroy.
 */
package com.c503.module.common.base;

import android.os.Bundle;

import com.c503.module.common.di.components.AppComponent;

import javax.inject.Inject;

public abstract class BaseActivity<P extends BasePresenter> extends RootActivity {

    @Inject
    protected P mPresenter;

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first: mPresenter stays null until the subclass injects through its
        // component, so attaching before it would throw.
        setupActivityComponent(BaseApplication.getAppComponent());
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
