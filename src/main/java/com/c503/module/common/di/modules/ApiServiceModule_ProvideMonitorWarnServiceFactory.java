/*
 * Adapts provideMonitorWarnService to a Dagger Factory. Each get pulls a Retrofit from the stored
 * provider and asks the module to create the service from it, while caching is left to the scoped
 * wrapper in DaggerAppComponent.
 */
package com.c503.module.common.di.modules;

import com.c503.module.common.api.remote.MonitorWarnService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMonitorWarnServiceFactory implements Factory<MonitorWarnService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideMonitorWarnServiceFactory(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The module is called again on every get, and a null return becomes a NullPointerException
   * naming the provides-method contract.
   */
  @Override
  public MonitorWarnService get() {
    MonitorWarnService provided = module.provideMonitorWarnService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MonitorWarnService> create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideMonitorWarnServiceFactory(module, retrofitProvider);
  }
}
