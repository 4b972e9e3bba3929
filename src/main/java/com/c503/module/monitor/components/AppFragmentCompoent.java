/*
 * Declares an empty singleton-scoped Dagger component with no modules or dependencies.
 */
package com.c503.module.monitor.components;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component()
public interface AppFragmentCompoent {
}
