/*
 * Lets upload callers implement only onNext, onError and onComplete, because onSubscribe has an
 * empty body and does not keep the Disposable.
 */
package com.c503.module.common.utils.okhttpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传结果观察者：使用者只需实现onNext、onError、onComplete
 */
public abstract class CustomObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
