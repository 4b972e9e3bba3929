/*
 * Supplies OkHttpClient to Dagger by calling provideOkHttpClient on each get(). That method builds
 * a new client with a new interceptor every time, so this factory alone does not share one client.
 */
package com.c503.module.common.di.modules;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Dagger提供OkHttpClient实体工厂模块
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final OkHttpClientModule module;

    public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient provided = this.module.provideOkHttpClient();
        // Null is refused with NullPointerException, as in the other provider factories.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<OkHttpClient> create(OkHttpClientModule module) {
        return new OkHttpClientModule_ProvideOkHttpClientFactory(module);
    }
}
