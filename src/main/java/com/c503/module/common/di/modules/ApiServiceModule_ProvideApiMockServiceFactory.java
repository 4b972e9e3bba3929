/*
 * Adapts ApiServiceModule.provideApiMockService to a Dagger Factory. It holds the module and a
 * Retrofit provider and calls the module method on every get, leaving caching to the
 * ScopedProvider that wraps it in DaggerAppComponent.
 */
package com.c503.module.common.di.modules;

import com.c503.module.common.api.remote.ApiMockService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiMockServiceFactory implements Factory<ApiMockService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideApiMockServiceFactory(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null result becomes a NullPointerException here, so the failure points at the provides
   * method rather than at a later caller.
   */
  @Override
  public ApiMockService get() {
    ApiMockService provided = module.provideApiMockService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiMockService> create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideApiMockServiceFactory(module, retrofitProvider);
  }
}
