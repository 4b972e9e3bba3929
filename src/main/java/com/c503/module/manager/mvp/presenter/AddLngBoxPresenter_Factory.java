/*
 * Supplies AddLngBoxPresenter instances to Dagger. Each get() builds a new presenter with its
 * no-argument constructor and runs the given members injector on it before handing it out.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddLngBoxPresenter_Factory implements Factory<AddLngBoxPresenter> {
  /**
   * Fills the presenter's injectable fields and is applied to every instance that get() creates.
   */
  private final MembersInjector<AddLngBoxPresenter> membersInjector;

  public AddLngBoxPresenter_Factory(MembersInjector<AddLngBoxPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AddLngBoxPresenter get() {
    AddLngBoxPresenter instance = new AddLngBoxPresenter();
    // Injection runs before the return, so callers never receive a presenter with its injected
    // fields still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddLngBoxPresenter> create(
      MembersInjector<AddLngBoxPresenter> membersInjector) {
    return new AddLngBoxPresenter_Factory(membersInjector);
  }
}
