/*
 * Declares how each remote API client is produced. For each service there is a @Named, @Singleton
 * Retrofit built from the shared OkHttpClient with a base URL read from ApiServiceBean, and
 * Retrofit.create turns the interface into a working client. The @Named string on each service
 * method's parameter must match the one on its Retrofit method, or Dagger cannot pair them.
 * Including OkHttpClientModule and JsonAnalysisModule makes their client and Gson available as
 * parameters.
 */
package com.c503.module.common.di.modules;

import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.remote.ApiMockService;
import com.c503.module.common.api.remote.MonitorWarnService;
import com.c503.module.common.api.remote.StationManagerService;
import com.c503.module.common.api.remote.SystemService;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 表示应用程序级别的Module，其中的每个provide字段表示应用程序中会用到的可以构造的对象
 * 在其中需要构造出所有的 @Inject 注解修饰的字段
 *
 */
@dagger.Module(includes = {OkHttpClientModule.class, JsonAnalysisModule.class})
public class ApiServiceModule {

    // Retrofit.create returns a dynamic proxy of the interface, and because the binding is scoped
    // the proxy is created once per component.
    @Provides
    @Singleton
    ApiMockService provideApiMockService(@Named("ApiMockService") Retrofit retrofit){
        return retrofit.create(ApiMockService.class);
    }

    @Provides
    @Named("ApiMockService")
    @Singleton
    Retrofit provideApiMockServiceRetrofit(OkHttpClient okHttpClient, Gson gson){
        // The base URL is read only when this method first runs, so a later change in what
        // ApiServiceBean returns does not reach an already built Retrofit.
        // createWithScheduler(Schedulers.io()) makes the returned reactive types subscribe on the
        // IO scheduler by default.
        return  new Retrofit.Builder().baseUrl(ApiServiceBean.GetCurrentSystem())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }


    @Provides
    @Singleton
    StationManagerService provideStationManagerService(@Named("StationManagerService") Retrofit retrofit){
        return retrofit.create(StationManagerService.class);
    }

    @Provides
    @Named("StationManagerService")
    @Singleton
    Retrofit provideStationManagerServiceRetrofit(OkHttpClient okHttpClient, Gson gson){
        // Same shape, with the base URL taken from GetCurrentStationManager.
        return  new Retrofit.Builder().baseUrl(ApiServiceBean.GetCurrentStationManager())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Provides
    @Singleton
    SystemService provideSystemService (@Named("SystemService") Retrofit retrofit){
        return retrofit.create(SystemService.class);
    }

    @Provides
    @Named("SystemService")
    @Singleton
    Retrofit provideSystemServiceRetrofit(OkHttpClient okHttpClient, Gson gson){
        // Registers a GsonConverterFactory with the injected Gson, so response bodies declared as
        // model types are parsed by that shared Gson.
        return  new Retrofit.Builder().baseUrl(ApiServiceBean.GetCurrentSystem())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    MonitorWarnService provideMonitorWarnService(@Named("MonitorWarnService") Retrofit retrofit){
        return retrofit.create(MonitorWarnService.class);
    }

    @Provides
    @Named("MonitorWarnService")
    @Singleton
    Retrofit provideMonitorWarnServiceRetrofit(OkHttpClient okHttpClient, Gson gson){
        // Same shape, with the base URL taken from GetCurrentWarnManager.
        return  new Retrofit.Builder().baseUrl(ApiServiceBean.GetCurrentWarnManager())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }


}
