package com.c503.module.common.utils;

import io.reactivex.functions.Consumer;

/**
 * RxBus事件回调
 */
public abstract class RxBusCallback<T> implements Consumer<T> {
}
