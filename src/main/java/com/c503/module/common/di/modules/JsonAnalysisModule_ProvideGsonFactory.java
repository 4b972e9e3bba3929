/*
 * Supplies Gson to Dagger by calling the module's provideGson on every get(). The factory caches
 * nothing, and a null from the module becomes a NullPointerException instead of being injected.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Dagger提供引用json解析的模块
 */
public final class JsonAnalysisModule_ProvideGsonFactory implements Factory<Gson> {
    private final JsonAnalysisModule module;


    public JsonAnalysisModule_ProvideGsonFactory(JsonAnalysisModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        Gson provided = this.module.provideGson();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    /**
     * Only wraps the module; provideGson is not called until get().
     */
    public static Factory<Gson> create(JsonAnalysisModule module) {
        return new JsonAnalysisModule_ProvideGsonFactory(module);
    }
}
