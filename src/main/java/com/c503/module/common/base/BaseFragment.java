package com.c503.module.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.c503.module.common.di.components.AppComponent;

import javax.inject.Inject;

/**
 * 简述 ：带 Presenter 的 Fragment 基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends RootFragment {

    @Inject
    protected P mPresenter;

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // As in BaseActivity: the presenter is injected and attached before anything can use it;
        // onCreate runs before onCreateView, so initView and initShow already see it.
        setupActivityComponent(BaseApplication.getAppComponent());
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
