/*
 * Declares an empty activity-scoped Dagger component that depends on AppComponent and exposes no
 * bindings of its own.
 */
package com.c503.module.monitor.components;

import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface AppActivityCompoent {
}
