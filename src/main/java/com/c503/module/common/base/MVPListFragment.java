package com.c503.module.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.c503.module.common.bean.Base;
import com.c503.module.common.di.components.AppComponent;

import javax.inject.Inject;

/**
 * 拓展 ：带 Presenter 的通用列表 Fragment
 */
public abstract class MVPListFragment<T extends Base, P extends BasePresenter> extends RootListFragment<T> {

    @Inject
    protected P mPresenter;

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before onCreateView, because initShow may already request the first page
        // through mPresenter.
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
