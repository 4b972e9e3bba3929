/*
 * Builds MyStationPresenter instances for injection. get creates a new presenter on each call and
 * runs the member injector on it, so injected fields are set before the presenter is returned.
 */
package com.c503.module.monitor.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MyStationPresenter_Factory implements Factory<MyStationPresenter> {
  private final MembersInjector<MyStationPresenter> membersInjector;

  public MyStationPresenter_Factory(MembersInjector<MyStationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MyStationPresenter get() {
    MyStationPresenter presenter = new MyStationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyStationPresenter> create(
      MembersInjector<MyStationPresenter> membersInjector) {
    return new MyStationPresenter_Factory(membersInjector);
  }
}
