// Stand-in for RxBus2 (com.michaelflisar.rxbus2), written from this app's calls.
package com.michaelflisar.rxbus2;

import com.michaelflisar.rxbus2.rx.RxBusMode;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 订阅 RxBus 上某一类型（及 key）的事件。withBound 的订阅由 RxDisposableManager.unsubscribe(bound) 取消。
 */
public class RxBusBuilder<T> {

    private final Class<T> mClass;
    private String[] mKeys;
    private Object mBound;
    private RxBusMode mMode;

    private RxBusBuilder(Class<T> eventClass) {
        this.mClass = eventClass;
    }

    public static <T> RxBusBuilder<T> create(Class<T> eventClass) {
        return new RxBusBuilder<>(eventClass);
    }

    public RxBusBuilder<T> withKey(String... keys) {
        this.mKeys = keys;
        return this;
    }

    public RxBusBuilder<T> withBound(Object bound) {
        this.mBound = bound;
        return this;
    }

    public RxBusBuilder<T> withMode(RxBusMode mode) {
        this.mMode = mode;
        return this;
    }

    public Disposable subscribe(Consumer<T> onNext) {
        return bind(build().subscribe(onNext));
    }

    public Disposable subscribe(Consumer<T> onNext, Consumer<Throwable> onError) {
        return bind(build().subscribe(onNext, onError));
    }

    private Observable<T> build() {
        Observable<T> observable = RxBus.events()
                .filter(new Predicate<Object[]>() {
                    @Override
                    public boolean test(Object[] event) {
                        boolean keyMatches = mKeys == null ? event[0] == null
                                : event[0] != null && Arrays.asList(mKeys).contains(event[0]);
                        return keyMatches && mClass.isInstance(event[1]);
                    }
                })
                .map(new Function<Object[], T>() {
                    @Override
                    public T apply(Object[] event) {
                        return mClass.cast(event[1]);
                    }
                });
        return mMode == RxBusMode.Main ? observable.observeOn(AndroidSchedulers.mainThread()) : observable;
    }

    private Disposable bind(Disposable disposable) {
        if (mBound != null) {
            RxDisposableManager.addDisposable(mBound, disposable);
        }
        return disposable;
    }
}
