/*
 * Dagger module supplying one default Gson instance, scoped as a singleton, for JSON parsing.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger提供json解析的模块
 */
@dagger.Module
public class JsonAnalysisModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
