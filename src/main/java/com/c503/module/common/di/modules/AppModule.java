/*
 * Dagger module that hands out the Application given to its constructor as the singleton Context,
 * so injected code receives the application context rather than an activity.
 */
package com.c503.module.common.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger提供应用程序Context的模块
 */
@dagger.Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }
}
