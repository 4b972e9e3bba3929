/*
 * Declares the application-wide Dagger component, which gets its objects from AppModule,
 * ApiServiceModule and AppConfigModule. The @Singleton scope means each getter hands out one
 * shared instance for the life of the component. Callers either read dependencies through the
 * getters or have them written into a JsonServiceImpl through inject.
 */
package com.c503.module.common.di.components;

import android.content.Context;

import com.c503.module.common.api.remote.ApiMockService;
import com.c503.module.common.api.remote.MonitorWarnService;
import com.c503.module.common.api.remote.StationManagerService;
import com.c503.module.common.api.remote.SystemService;
import com.c503.module.common.app.AppConfig;
import com.c503.module.common.di.modules.ApiServiceModule;
import com.c503.module.common.di.modules.AppConfigModule;
import com.c503.module.common.di.modules.AppModule;
import com.c503.module.common.utils.JsonServiceImpl;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * 表示应用程序级别的Component，它提供了整个应用程序必须的对象的信息
 */
@Singleton
@Component(modules = {AppModule.class, ApiServiceModule.class, AppConfigModule.class})
public interface AppComponent {

    Context getContext();        //得到应用程序环境

    OkHttpClient getOkHttpClient();//得到OkHttpClient

    ApiMockService getApiMockService();//得到ApiMockService

    AppConfig getAppConfig();//得到AppConfig

    Gson getGson();//得到Gson

    StationManagerService getStationManagerService();//得到StationManagerService

    SystemService getSystemService();//得到SystemService

    MonitorWarnService getMonitorWarnService();//得到MonitorWarnService

    // The implementing class backs this with a members injector built on the scoped Gson provider,
    // so the injected Gson is the same object that getGson returns.
    void inject(JsonServiceImpl jsonServiceImpl);//提供inject方法（给成员变量注入依赖），成员变量加@Inject注解

}
