/*
 * Adapts provideSystemService to a Dagger Factory. Each get pulls the named Retrofit from the
 * stored provider and asks the module to create the service, leaving single-instance caching to
 * the ScopedProvider in DaggerAppComponent.
 */
package com.c503.module.common.di.modules;

import com.c503.module.common.api.remote.SystemService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideSystemServiceFactory implements Factory<SystemService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideSystemServiceFactory(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The module runs on every call here, and a null result is rejected with a NullPointerException.
   */
  @Override
  public SystemService get() {
    SystemService provided = module.provideSystemService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SystemService> create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideSystemServiceFactory(module, retrofitProvider);
  }
}
