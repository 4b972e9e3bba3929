/*
 * Adapts provideStationManagerService to a Dagger Factory. It keeps the module and the Retrofit
 * provider, and on each get it creates the service from whatever Retrofit that provider returns,
 * leaving caching to the ScopedProvider around it.
 */
package com.c503.module.common.di.modules;

import com.c503.module.common.api.remote.StationManagerService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideStationManagerServiceFactory  implements Factory<StationManagerService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideStationManagerServiceFactory(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asking the provider here may build the named Retrofit on first use. A null from the module is
   * rejected with a NullPointerException.
   */
  @Override
  public StationManagerService get() {
    StationManagerService provided = module.provideStationManagerService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StationManagerService> create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideStationManagerServiceFactory(module, retrofitProvider);
  }
}
