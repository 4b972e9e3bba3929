/*
 * Adapts provideStationManagerServiceRetrofit to a Dagger Factory. Each get reads the OkHttpClient
 * and Gson from their providers and passes them to the module, which builds a Retrofit for the
 * station manager base URL.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideStationManagerServiceRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideStationManagerServiceRetrofitFactory(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both dependencies are resolved before the module runs, so the first call can also build the
   * shared client and Gson. A null result becomes a NullPointerException.
   */
  @Override
  public Retrofit get() {
    Retrofit provided =
        module.provideStationManagerServiceRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores its arguments, so nothing is built until get.
   */
  public static Factory<Retrofit> create(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideStationManagerServiceRetrofitFactory(
        module, okHttpClientProvider, gsonProvider);
  }
}
