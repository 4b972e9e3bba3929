/*
 * Receives a request's parsed result, error message or completion, as forwarded by
 * SimpleDataSubscriber.
 */
package com.c503.module.common.api;

public interface CustomDataCallback<T> {

    void onNext(T t );

    void onError(String errMessage);

    void onComplete();
}
