/*
 * Adapts provideSystemServiceRetrofit to a Dagger Factory. Each get fetches the OkHttpClient and
 * Gson from their providers and passes both to the module, which builds the Retrofit that carries
 * the Gson converter.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideSystemServiceRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideSystemServiceRetrofitFactory(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The first call may build the shared client and Gson through their providers. A null Retrofit
   * from the module becomes a NullPointerException.
   */
  @Override
  public Retrofit get() {
    Retrofit provided =
        module.provideSystemServiceRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores the module and providers, so no Retrofit exists until get.
   */
  public static Factory<Retrofit> create(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideSystemServiceRetrofitFactory(
        module, okHttpClientProvider, gsonProvider);
  }
}
