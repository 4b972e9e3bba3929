/*
 * Supplies TriggerDetailPresenter instances to Dagger. Each call to get() constructs a new
 * presenter, passes it to the members injector to fill its injectable fields, and then returns
 * that same instance.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TriggerDetailPresenter_Factory implements Factory<TriggerDetailPresenter> {
  private final MembersInjector<TriggerDetailPresenter> membersInjector;

  public TriggerDetailPresenter_Factory(MembersInjector<TriggerDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TriggerDetailPresenter get() {
    TriggerDetailPresenter instance = new TriggerDetailPresenter();
    // The injector runs before the return, so the presenter is fully injected by the time any
    // caller holds it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TriggerDetailPresenter> create(
      MembersInjector<TriggerDetailPresenter> membersInjector) {
    return new TriggerDetailPresenter_Factory(membersInjector);
  }
}
