/*
 * Keeps one shared map from a class tag to the subscriptions started under it, so a tag's requests
 * can be cancelled together. SimpleDataSubscriber adds each subscription in onSubscribe. Callers
 * later cancel one tag or all of them.
 */
package com.c503.module.common.api;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class RxApiManager implements RxActionManager<Class> {

    private static RxApiManager sInstance;
    private ArrayMap<Class, List<Subscription>> maps;

    public static RxApiManager get() {
        if (sInstance == null) {
            // 线程安全
            synchronized (RxApiManager.class) {
                if (sInstance == null) {
                    sInstance = new RxApiManager();
                }
            }
        }
        return sInstance;
    }

    private RxApiManager() {
        maps = new ArrayMap<>();
    }

    @Override
    public void add(Class tag, Subscription subscription) {
        // Requests under one tag collect in the same list; two calls tagged with the same class
        // give a list of two.
        if (maps.containsKey(tag)) {
            maps.get(tag).add(subscription);
        } else {
            List<Subscription> lists = new ArrayList<>();
            lists.add(subscription);
            maps.put(tag, lists);
        }
    }

    @Override
    public void remove(Class tag) {
        if (!maps.isEmpty()) {
            maps.remove(tag);
        }
    }

    public void removeAll() {
        if (!maps.isEmpty()) {
            maps.clear();
        }
    }

    @Override
    public void cancel(Class tag) {
        if (maps.isEmpty()) {
            return;
        }
        // Unknown tags are ignored. After cancelling, the entry is removed, so a repeated cancel
        // does nothing.
        if (maps.get(tag) == null) {
            return;
        }

        for (Subscription subscription : maps.get(tag)) {
            subscription.cancel();
        }
        maps.remove(tag);
    }

    @Override
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }

        // cancel() removes entries, so iterate over a copy of the keys
        List<Class> keys = new ArrayList<>(maps.keySet());
        for (Class key : keys) {
            cancel(key);
        }
    }
}
