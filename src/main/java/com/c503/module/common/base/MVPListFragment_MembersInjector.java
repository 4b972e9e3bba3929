/*
 * A members injector for MVPListFragment: it first lets the supertype injector fill the inherited
 * fields, then sets mPresenter from its provider. create is a static factory that just wraps these
 * two collaborators.
 */
package com.c503.module.common.base;

import com.c503.module.common.bean.Base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPListFragment_MembersInjector<T extends Base, P extends BasePresenter>
    implements MembersInjector<MVPListFragment<T, P>> {
  private final MembersInjector<? super MVPListFragment<T, P>> supertypeInjector;
  private final Provider<P> mPresenterProvider;

  public MVPListFragment_MembersInjector(
      MembersInjector<? super MVPListFragment<T, P>> supertypeInjector,
      Provider<P> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MVPListFragment<T, P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on the provider; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends Base, P extends BasePresenter> MembersInjector<MVPListFragment<T, P>> create(
      MembersInjector<? super MVPListFragment<T, P>> supertypeInjector,
      Provider<P> mPresenterProvider) {
    return new MVPListFragment_MembersInjector<T, P>(supertypeInjector, mPresenterProvider);
  }
}
