/*
 * Supplies MainPresenter objects for dependency injection. Each get call builds a new presenter
 * and then runs the members injector, which sets appConfig.
 */
package com.cyvovik.zhlng.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter();
    // Without this step appConfig would stay null on the returned presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
    return new MainPresenter_Factory(membersInjector);
  }
}
