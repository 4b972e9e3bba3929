/*
 * Dagger members injector that fills the gson field of a JsonServiceImpl from a Provider;
 * injectMembers rejects a null target with a NullPointerException, and create is a static factory.
 */
package com.c503.module.common.utils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsonServiceImpl_MembersInjector implements MembersInjector<JsonServiceImpl> {
  private final Provider<Gson> gsonProvider;

  public JsonServiceImpl_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(JsonServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so the scope of the Gson binding decides whether
    // instances are shared.
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<JsonServiceImpl> create(Provider<Gson> gsonProvider) {
    return new JsonServiceImpl_MembersInjector(gsonProvider);
  }
}
