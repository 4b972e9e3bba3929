/*
 * Supplies StationPresenter instances to Dagger. Every get() builds a new presenter through its
 * no-argument constructor and applies the members injector before handing it back.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StationPresenter_Factory implements Factory<StationPresenter> {
  private final MembersInjector<StationPresenter> membersInjector;

  public StationPresenter_Factory(MembersInjector<StationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public StationPresenter get() {
    StationPresenter instance = new StationPresenter();
    // Field injection must finish before the presenter is returned, so callers never see it half
    // set up.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StationPresenter> create(
      MembersInjector<StationPresenter> membersInjector) {
    return new StationPresenter_Factory(membersInjector);
  }
}
