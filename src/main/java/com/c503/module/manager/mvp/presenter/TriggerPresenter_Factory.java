/*
 * Supplies TriggerPresenter instances to Dagger. get() makes a new presenter on every call and
 * runs the members injector on it before returning it.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TriggerPresenter_Factory implements Factory<TriggerPresenter> {
  private final MembersInjector<TriggerPresenter> membersInjector;

  public TriggerPresenter_Factory(MembersInjector<TriggerPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TriggerPresenter get() {
    TriggerPresenter instance = new TriggerPresenter();
    // Injection precedes the return so the presenter's injected fields are set before its first
    // use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TriggerPresenter> create(
      MembersInjector<TriggerPresenter> membersInjector) {
    return new TriggerPresenter_Factory(membersInjector);
  }
}
