/*
 * Dagger member injector that fills the presenter field of a BaseActivity. It delegates to the
 * RootActivity injector first, so inherited members are set before the subclass field. It then
 * assigns mPresenter from whatever the provider returns on that call. The static create method is
 * the factory generated components use.
 */
package com.c503.module.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final MembersInjector<RootActivity> supertypeInjector;
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<RootActivity> supertypeInjector, Provider<P> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // A null target fails fast, before any member injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
      MembersInjector<RootActivity> supertypeInjector, Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(supertypeInjector, mPresenterProvider);
  }
}
