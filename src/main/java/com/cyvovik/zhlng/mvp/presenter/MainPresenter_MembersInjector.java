/*
 * Fills the injectable members of a MainPresenter. injectMembers first runs the supertype injector
 * for the contract presenter's members, then assigns appConfig from its provider, so the base
 * class's members are set before this class's own field. The static create method only wraps the
 * two dependencies in a new injector.
 */
package com.cyvovik.zhlng.mvp.presenter;

import com.c503.module.common.app.AppConfig;
import com.cyvovik.zhlng.mvp.statistics.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final MembersInjector<MainContract.Presenter> supertypeInjector;
  private final Provider<AppConfig> appConfigProvider;

  public MainPresenter_MembersInjector(
      MembersInjector<MainContract.Presenter> supertypeInjector,
      Provider<AppConfig> appConfigProvider) {
    this.supertypeInjector = supertypeInjector;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null instance fails at once with a descriptive message, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so they are set before appConfig is assigned.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether presenters share one AppConfig depends on the
    // provider's scope.
    instance.appConfig = appConfigProvider.get();
  }

  public static MembersInjector<MainPresenter> create(
      MembersInjector<MainContract.Presenter> supertypeInjector,
      Provider<AppConfig> appConfigProvider) {
    return new MainPresenter_MembersInjector(supertypeInjector, appConfigProvider);
  }
}
