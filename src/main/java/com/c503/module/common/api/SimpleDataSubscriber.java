/*
 * Adapts a Reactive Streams subscriber to a CustomDataCallback, forwarding each item, an error
 * message and completion. On subscription it requests every item. Unless built with visual set to
 * false, it also registers the subscription with RxApiManager under the given class, so cancelling
 * that tag stops it.
 */
package com.c503.module.common.api;

import com.c503.module.common.utils.TLog;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SimpleDataSubscriber<T> implements Subscriber<T> {

    private CustomDataCallback<T> mCustomDataCallback;

    private Class mClass;

    private boolean visual = true;

    private Subscription mSubscription;

    public SimpleDataSubscriber(CustomDataCallback<T> builder, Class clz){
        mCustomDataCallback = builder;
        mClass = clz;
    }

    public SimpleDataSubscriber(CustomDataCallback<T> builder, boolean visual){
        mCustomDataCallback = builder;
        this.visual = visual;
    }


    @Override
    public void onNext(T t) {
        mCustomDataCallback.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // An HTTP 401 is only logged; the callback's onError is not called for it.
        if (t instanceof HttpException){
            HttpException httpException = (HttpException) t;
            if (httpException.code() == 401){
                TLog.d("HttpException code=401-->"+t.toString());
                return;
            }
        }

        mCustomDataCallback.onError(t.getMessage());

        TLog.d(t.toString());
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE asks for unbounded demand, so the upstream is never held back by
        // backpressure.
        s.request(Long.MAX_VALUE);
        mSubscription = s;
        if (!visual)
            return;
        RxApiManager.get().add(mClass,s);
    }

    @Override
    public void onComplete() {
        mCustomDataCallback.onComplete();
    }

    public void cancel(){
        if (mSubscription != null)
            mSubscription.cancel();
    }
}
