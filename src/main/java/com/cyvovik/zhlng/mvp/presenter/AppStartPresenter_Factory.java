/*
 * Supplies AppStartPresenter objects for dependency injection. Each get call builds a new
 * presenter and then runs the stored members injector on it, so no instance is shared between
 * calls.
 */
package com.cyvovik.zhlng.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AppStartPresenter_Factory implements Factory<AppStartPresenter> {
  private final MembersInjector<AppStartPresenter> membersInjector;

  public AppStartPresenter_Factory(MembersInjector<AppStartPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AppStartPresenter get() {
    AppStartPresenter instance = new AppStartPresenter();
    // Members are injected only after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppStartPresenter> create(MembersInjector<AppStartPresenter> membersInjector) {
    return new AppStartPresenter_Factory(membersInjector);
  }
}
