/*
 * Adapts provideApiMockServiceRetrofit to a Dagger Factory. On each get it fetches the
 * OkHttpClient and Gson from their providers and passes both to the module method.
 */
package com.c503.module.common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiMockServiceRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideApiMockServiceRetrofitFactory(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are read before the module call, so building this Retrofit also builds the
   * shared client and Gson if neither exists yet. A null result is rejected with a
   * NullPointerException.
   */
  @Override
  public Retrofit get() {
    Retrofit provided =
        module.provideApiMockServiceRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores its arguments, so nothing is built until get is called.
   */
  public static Factory<Retrofit> create(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideApiMockServiceRetrofitFactory(
        module, okHttpClientProvider, gsonProvider);
  }
}
