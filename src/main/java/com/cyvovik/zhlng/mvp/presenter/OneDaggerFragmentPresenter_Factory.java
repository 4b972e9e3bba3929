/*
 * Supplies OneDaggerFragmentPresenter objects for dependency injection. Each get call constructs a
 * new presenter and then passes it to the stored members injector before returning it, so callers
 * never receive a shared instance.
 */
package com.cyvovik.zhlng.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OneDaggerFragmentPresenter_Factory implements Factory<OneDaggerFragmentPresenter> {
  private final MembersInjector<OneDaggerFragmentPresenter> membersInjector;

  public OneDaggerFragmentPresenter_Factory(
      MembersInjector<OneDaggerFragmentPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OneDaggerFragmentPresenter get() {
    OneDaggerFragmentPresenter instance = new OneDaggerFragmentPresenter();
    // Injection follows construction, so members are unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OneDaggerFragmentPresenter> create(
      MembersInjector<OneDaggerFragmentPresenter> membersInjector) {
    return new OneDaggerFragmentPresenter_Factory(membersInjector);
  }
}
