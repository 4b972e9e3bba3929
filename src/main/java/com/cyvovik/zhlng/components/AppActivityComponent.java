/*
 * Activity-scoped injection component that depends on AppComponent and offers members injection
 * for AppStart and LoginActivity. DaggerAppActivityComponent implements it.
 */
package com.cyvovik.zhlng.components;

import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.di.scopes.PerActivity;
import com.cyvovik.zhlng.AppStart;
import com.cyvovik.zhlng.LoginActivity;

import dagger.Component;

/**
 * Activity级别的组件，依赖AppComponent
 */
@PerActivity
@Component(dependencies = AppComponent.class)
public interface AppActivityComponent {
    void inject(AppStart activity);

    void inject(LoginActivity activity);

}
