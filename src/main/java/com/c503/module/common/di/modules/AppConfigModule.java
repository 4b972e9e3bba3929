package com.c503.module.common.di.modules;

import android.content.Context;

import com.c503.module.common.app.AppConfig;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * 表示应用程序级别的Module，其中的每个provide字段表示应用程序中会用到的可以构造的对象
 * 在其中需要构造出所有的 @Inject 注解修饰的字段
 *
 */
@dagger.Module
public class AppConfigModule {

    /**
     * Binds AppConfig, built from the Context bound by AppModule.
     */
    @Provides
    @Singleton
    AppConfig provideAppConfig(Context context) {
        return AppConfig.getAppConfig(context);
    }
}
