/*
 * Tracks Reactive Streams subscriptions by tag, so a tag's requests can be cancelled together.
 */
package com.c503.module.common.api;

import org.reactivestreams.Subscription;

public interface RxActionManager<T> {

    void add(T tag, Subscription subscription);

    void remove(T tag);

    void cancel(T tag);

    void cancelAll();
}
