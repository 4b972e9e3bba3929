/*
 * Supplies LoginPresenter objects for dependency injection. Each get call builds a fresh presenter
 * and then applies the stored members injector, so every call returns a new object.
 */
package com.cyvovik.zhlng.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter();
    // Runs after construction, so injected members are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {
    return new LoginPresenter_Factory(membersInjector);
  }
}
