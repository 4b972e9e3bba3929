/*
 * Supplies AddTriggerPresenter instances to Dagger. Every get() makes a fresh presenter and
 * applies the members injector to it before returning it, so no instance is shared between calls.
 */
package com.c503.module.manager.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddTriggerPresenter_Factory implements Factory<AddTriggerPresenter> {
  private final MembersInjector<AddTriggerPresenter> membersInjector;

  public AddTriggerPresenter_Factory(MembersInjector<AddTriggerPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AddTriggerPresenter get() {
    AddTriggerPresenter instance = new AddTriggerPresenter();
    // The injector must run before the presenter is returned, or its injected fields would still
    // be unset when first used.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddTriggerPresenter> create(
      MembersInjector<AddTriggerPresenter> membersInjector) {
    return new AddTriggerPresenter_Factory(membersInjector);
  }
}
