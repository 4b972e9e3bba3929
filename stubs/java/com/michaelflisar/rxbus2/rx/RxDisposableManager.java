// Stand-in for RxBus2 (com.michaelflisar.rxbus2), written from this app's calls.
package com.michaelflisar.rxbus2.rx;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions bound to an object until unsubscribe(bound).
 */
public class RxDisposableManager {

    private static final Map<Object, CompositeDisposable> BOUND = new IdentityHashMap<>();

    public static synchronized void addDisposable(Object bound, Disposable disposable) {
        CompositeDisposable disposables = BOUND.get(bound);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            BOUND.put(bound, disposables);
        }
        disposables.add(disposable);
    }

    public static synchronized void unsubscribe(Object bound) {
        CompositeDisposable disposables = BOUND.remove(bound);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
