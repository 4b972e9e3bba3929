/*
 * Supplies AppConfig to Dagger: each get() takes a Context from the injected provider, passes it
 * to the module's provideAppConfig and returns the result, refusing null. The factory holds no
 * instance of its own, so any reuse of one AppConfig has to come from whatever wraps this factory.
 */
package com.c503.module.common.di.modules;

import android.content.Context;

import com.c503.module.common.app.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger提供AppConfig实体工厂模块
 */
public final class AppConfigModule_ProvideAppConfigFactory implements Factory<AppConfig> {
    private final AppConfigModule module;
    private final Provider<Context> contextProvider;


    public AppConfigModule_ProvideAppConfigFactory(AppConfigModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppConfig get() {
        // The context is fetched from its provider on every call, so each get() goes through
        // provideAppConfig again.
        AppConfig provided = this.module.provideAppConfig(this.contextProvider.get());
        // A null from the module fails here with NullPointerException instead of reaching the
        // injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<AppConfig> create(AppConfigModule module, Provider<Context> contextProvider) {
        return new AppConfigModule_ProvideAppConfigFactory(module, contextProvider);
    }
}
