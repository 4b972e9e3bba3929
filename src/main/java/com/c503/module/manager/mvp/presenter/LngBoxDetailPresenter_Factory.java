/*
 * Supplies LngBoxDetailPresenter instances to Dagger. Each get() call constructs a new presenter,
 * lets the members injector populate its injectable fields, and then returns it.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LngBoxDetailPresenter_Factory implements Factory<LngBoxDetailPresenter> {
  private final MembersInjector<LngBoxDetailPresenter> membersInjector;

  public LngBoxDetailPresenter_Factory(MembersInjector<LngBoxDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LngBoxDetailPresenter get() {
    LngBoxDetailPresenter instance = new LngBoxDetailPresenter();
    // This step must come before the return, so the presenter's injected members are in place
    // before any caller uses it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LngBoxDetailPresenter> create(
      MembersInjector<LngBoxDetailPresenter> membersInjector) {
    return new LngBoxDetailPresenter_Factory(membersInjector);
  }
}
