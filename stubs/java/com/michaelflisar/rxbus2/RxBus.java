// Stand-in for RxBus2 (com.michaelflisar.rxbus2), written from this app's calls.
package com.michaelflisar.rxbus2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：RxBus.get().withKey(key).send(event) 发给以同一 key 订阅该事件类型的 RxBusBuilder；
 * 不带 key 发送的只发给不带 key 的订阅。
 */
public final class RxBus {

    private static final Subject<Object[]> BUS = PublishSubject.<Object[]>create().toSerialized();

    private final String mKey;

    private RxBus(String key) {
        this.mKey = key;
    }

    public static RxBus get() {
        return new RxBus(null);
    }

    public RxBus withKey(String key) {
        return new RxBus(key);
    }

    public boolean send(Object event) {
        BUS.onNext(new Object[]{mKey, event});
        return true;
    }

    /**
     * Every event as {key, event}.
     */
    static Observable<Object[]> events() {
        return BUS;
    }
}
