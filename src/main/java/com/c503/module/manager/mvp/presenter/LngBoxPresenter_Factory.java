/*
 * Supplies LngBoxPresenter instances to Dagger. get() creates a new presenter each time and runs
 * the members injector on it before returning it.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LngBoxPresenter_Factory implements Factory<LngBoxPresenter> {
  private final MembersInjector<LngBoxPresenter> membersInjector;

  public LngBoxPresenter_Factory(MembersInjector<LngBoxPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LngBoxPresenter get() {
    LngBoxPresenter instance = new LngBoxPresenter();
    // Runs before the return so the presenter's injected fields are filled when the caller
    // receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LngBoxPresenter> create(
      MembersInjector<LngBoxPresenter> membersInjector) {
    return new LngBoxPresenter_Factory(membersInjector);
  }
}
