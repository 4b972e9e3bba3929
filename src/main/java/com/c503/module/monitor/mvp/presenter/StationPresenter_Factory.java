/*
 * Supplies StationPresenter instances. Each get call makes a new presenter and runs the member
 * injector on it before returning it, and create wraps a given injector in a new factory.
 */
package com.c503.module.monitor.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StationPresenter_Factory implements Factory<StationPresenter> {
  private final MembersInjector<StationPresenter> membersInjector;

  public StationPresenter_Factory(MembersInjector<StationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public StationPresenter get() {
    StationPresenter presenter = new StationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StationPresenter> create(
      MembersInjector<StationPresenter> membersInjector) {
    return new StationPresenter_Factory(membersInjector);
  }
}
