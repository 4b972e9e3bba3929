/*
 * Supplies VideoPresenter instances. get builds a new presenter per call and runs the member
 * injector on it before returning it, and create wraps the injector in a new factory.
 */
package com.c503.module.monitor.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> membersInjector;

  public VideoPresenter_Factory(MembersInjector<VideoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoPresenter get() {
    VideoPresenter presenter = new VideoPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> membersInjector) {
    return new VideoPresenter_Factory(membersInjector);
  }
}
