/*
 * Adapts provideMonitorWarnServiceRetrofit to a Dagger Factory. Each get fetches the OkHttpClient
 * and Gson from their providers and hands them to the module, which builds a Retrofit for the
 * warning base URL.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMonitorWarnServiceRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideMonitorWarnServiceRetrofitFactory(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The first call may trigger creation of the shared client and Gson through their providers. A
   * null Retrofit from the module is rejected with a NullPointerException.
   */
  @Override
  public Retrofit get() {
    Retrofit provided =
        module.provideMonitorWarnServiceRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores the module and providers, so nothing is built until get.
   */
  public static Factory<Retrofit> create(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideMonitorWarnServiceRetrofitFactory(
        module, okHttpClientProvider, gsonProvider);
  }
}
