/*
 * Implements the empty fragment component. Both builder().build() and create() go through a
 * Builder that has nothing to configure, so each call returns a new object that holds no state.
 */
package com.c503.module.monitor.components;

public final class DaggerAppFragmentCompoent implements AppFragmentCompoent {
  private DaggerAppFragmentCompoent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppFragmentCompoent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public AppFragmentCompoent build() {

      return new DaggerAppFragmentCompoent(this);
    }
  }
}
