/*
 * Implements AppComponent by wiring Dagger factories into cached providers. The Builder collects
 * module instances: it requires AppModule and creates the others with their no-argument
 * constructors. The constructor then calls initialize, which wraps each factory in a
 * ScopedProvider, so the first get() builds the object and later calls return the same one. Each
 * service getter walks a chain from the service provider to its named Retrofit provider, then to
 * the shared OkHttpClient and Gson providers. As a result, all four Retrofit instances share one
 * client and one Gson, and nothing is built until a getter or inject is first called.
 */
package com.c503.module.common.di.components;

import android.content.Context;

import com.c503.module.common.api.remote.ApiMockService;
import com.c503.module.common.api.remote.MonitorWarnService;
import com.c503.module.common.api.remote.StationManagerService;
import com.c503.module.common.api.remote.SystemService;
import com.c503.module.common.app.AppConfig;
import com.c503.module.common.di.modules.ApiServiceModule;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideApiMockServiceFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideApiMockServiceRetrofitFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideMonitorWarnServiceFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideMonitorWarnServiceRetrofitFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideStationManagerServiceFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideStationManagerServiceRetrofitFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideSystemServiceFactory;
import com.c503.module.common.di.modules.ApiServiceModule_ProvideSystemServiceRetrofitFactory;
import com.c503.module.common.di.modules.AppConfigModule;
import com.c503.module.common.di.modules.AppConfigModule_ProvideAppConfigFactory;
import com.c503.module.common.di.modules.AppModule;
import com.c503.module.common.di.modules.AppModule_ProvideContextFactory;
import com.c503.module.common.di.modules.JsonAnalysisModule;
import com.c503.module.common.di.modules.JsonAnalysisModule_ProvideGsonFactory;
import com.c503.module.common.di.modules.OkHttpClientModule;
import com.c503.module.common.di.modules.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.c503.module.common.utils.JsonServiceImpl;
import com.c503.module.common.utils.JsonServiceImpl_MembersInjector;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field is assigned exactly once in initialize, always through
   * ScopedProvider.create, so each one yields a single cached instance per component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ApiMockService> provideApiMockServiceProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<StationManagerService> provideStationManagerServiceProvider;

  private Provider<SystemService> provideSystemServiceProvider;

  private Provider<MonitorWarnService> provideMonitorWarnServiceProvider;

  /**
   * Built from provideGsonProvider, so every JsonServiceImpl passed to inject receives the same
   * cached Gson as getGson.
   */
  private MembersInjector<JsonServiceImpl> jsonServiceImplMembersInjector;

  private Provider<Retrofit> provideSystemServiceRetrofitProvider;

  private Provider<Retrofit> provideStationManagerServiceRetrofitProvider;

  private Provider<Retrofit> provideMonitorWarnServiceRetrofitProvider;

  private Provider<Retrofit> provideApiMockServiceRetrofitProvider;

  /**
   * Private, so instances come only from Builder.build, which fills in every module before
   * initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder has no modules set, and build fails unless appModule is supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory stores the provider objects passed to create at that
   * moment, so the OkHttpClient and Gson providers must be assigned before any Retrofit provider,
   * and each Retrofit provider before the service provider that uses it. Reordering would hand a
   * factory a null field, which would fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideOkHttpClientProvider = ScopedProvider.create(OkHttpClientModule_ProvideOkHttpClientFactory.create(builder.okHttpClientModule));

    // Gson is bound from JsonAnalysisModule.
    this.provideGsonProvider = ScopedProvider.create(JsonAnalysisModule_ProvideGsonFactory.create(builder.jsonAnalysisModule));

    // Example: the first getApiMockService call runs the service factory, which asks this provider
    // for a Retrofit, which in turn asks the OkHttpClient and Gson providers. A second call
    // returns the cached service without touching any of them.
    this.provideApiMockServiceRetrofitProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideApiMockServiceRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideApiMockServiceProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideApiMockServiceFactory.create(
                builder.apiServiceModule, provideApiMockServiceRetrofitProvider));

    // This provider produces AppConfig from the scoped Context.
    this.appConfigProvider =
        ScopedProvider.create(
            AppConfigModule_ProvideAppConfigFactory.create(builder.appConfigModule, provideContextProvider));

    // The StationManagerService, SystemService and MonitorWarnService pairs repeat that pattern: a
    // named Retrofit from the shared client and Gson, then a service created from that Retrofit.
    this.provideStationManagerServiceRetrofitProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideStationManagerServiceRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideStationManagerServiceProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideStationManagerServiceFactory.create(
                builder.apiServiceModule, provideStationManagerServiceRetrofitProvider));

    this.provideSystemServiceRetrofitProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideSystemServiceRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideSystemServiceProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideSystemServiceFactory.create(
                builder.apiServiceModule, provideSystemServiceRetrofitProvider));

    this.provideMonitorWarnServiceRetrofitProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideMonitorWarnServiceRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideMonitorWarnServiceProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideMonitorWarnServiceFactory.create(
                builder.apiServiceModule, provideMonitorWarnServiceRetrofitProvider));

    // A plain MembersInjector, not wrapped in ScopedProvider, since it writes into objects the
    // caller supplies rather than producing one.
    this.jsonServiceImplMembersInjector =
        JsonServiceImpl_MembersInjector.create(provideGsonProvider);
  }

  /**
   * Each getter delegates to its scoped provider. Repeated calls on one component return the same
   * object, while a separately built component builds its own.
   */
  @Override
  public Context getContext() {
    return this.provideContextProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return this.provideOkHttpClientProvider.get();
  }

  @Override
  public ApiMockService getApiMockService() {
    return this.provideApiMockServiceProvider.get();
  }

  @Override
  public AppConfig getAppConfig() {
    return this.appConfigProvider.get();
  }

  @Override
  public Gson getGson() {
    return this.provideGsonProvider.get();
  }

  @Override
  public StationManagerService getStationManagerService() {
    return this.provideStationManagerServiceProvider.get();
  }

  @Override
  public SystemService getSystemService() {
    return this.provideSystemServiceProvider.get();
  }

  @Override
  public MonitorWarnService getMonitorWarnService() {
    return this.provideMonitorWarnServiceProvider.get();
  }

  /**
   * May be called on any number of JsonServiceImpl objects, and each one gets the same cached
   * Gson.
   */
  @Override
  public void inject(JsonServiceImpl jsonServiceImpl) {
    jsonServiceImplMembersInjector.injectMembers(jsonServiceImpl);
  }

  /**
   * Each setter rejects null with a NullPointerException and returns this for chaining. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private AppModule appModule;
    private ApiServiceModule apiServiceModule;
    private AppConfigModule appConfigModule;
    private OkHttpClientModule okHttpClientModule;
    private JsonAnalysisModule jsonAnalysisModule;

    private Builder() {}

    /**
     * Fills unset modules into this builder's own fields, so calling build a second time gives an
     * independent component that reuses the same module objects.
     */
    public AppComponent build() {
      // AppModule is the only module without a fallback, so leaving it unset fails here with an
      // IllegalStateException instead of later during initialize.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (appConfigModule == null) {
        this.appConfigModule = new AppConfigModule();
      }
      // OkHttpClientModule and JsonAnalysisModule reach this component through the includes list
      // of ApiServiceModule, which is why the builder also accepts them.
      if (okHttpClientModule == null) {
        this.okHttpClientModule = new OkHttpClientModule();
      }
      if (jsonAnalysisModule == null) {
        this.jsonAnalysisModule = new JsonAnalysisModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    public Builder appConfigModule(AppConfigModule appConfigModule) {
      if (appConfigModule == null) {
        throw new NullPointerException("appConfigModule");
      }
      this.appConfigModule = appConfigModule;
      return this;
    }

    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      if (okHttpClientModule == null) {
        throw new NullPointerException("okHttpClientModule");
      }
      this.okHttpClientModule = okHttpClientModule;
      return this;
    }

    public Builder jsonAnalysisModule(JsonAnalysisModule jsonAnalysisModule) {
      if (jsonAnalysisModule == null) {
        throw new NullPointerException("jsonAnalysisModule");
      }
      this.jsonAnalysisModule = jsonAnalysisModule;
      return this;
    }
  }
}
