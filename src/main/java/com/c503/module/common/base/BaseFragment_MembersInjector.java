/*
 * Dagger member injector that fills the presenter field of a BaseFragment. Unlike the activity
 * injector, the supertype injector here accepts any injector of a supertype of BaseFragment. It
 * runs first for inherited members, then mPresenter is set from the provider on each injectMembers
 * call. A null target throws before any injection.
 */
package com.c503.module.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  /**
   * Typed with a lower-bounded wildcard, so an injector for any superclass of BaseFragment can be
   * supplied.
   */
  private final MembersInjector<? super BaseFragment<P>> supertypeInjector;
  private final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<? super BaseFragment<P>> supertypeInjector, Provider<P> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      MembersInjector<? super BaseFragment<P>> supertypeInjector, Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(supertypeInjector, mPresenterProvider);
  }
}
