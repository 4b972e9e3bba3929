/*
 * Dagger factory that asks AppModule for the Context on every get() call, with a static create
 * method building it from the module.
 */
package com.c503.module.common.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger提供应用程序Context的工厂
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;


    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // provideContext returns the constructor's Application, so this null branch is reached
        // only when the module was built with null.
        Context provided = this.module.provideContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }
}
