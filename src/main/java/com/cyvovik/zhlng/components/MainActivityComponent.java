/*
 * Activity-scoped component that depends on AppComponent and declares no injection or provision
 * methods.
 */
package com.cyvovik.zhlng.components;

import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface MainActivityComponent {


}
