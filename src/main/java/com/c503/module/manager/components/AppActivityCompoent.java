/*
 * Declares a PerActivity-scoped Dagger component that depends on AppComponent but declares no
 * injection methods.
 */
package com.c503.module.manager.components;

import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface AppActivityCompoent {
}
