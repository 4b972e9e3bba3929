/*
 * Presenter contract that binds a view on attach and releases work on detach. SimplePresenter
 * keeps the view in mView. On detach it cancels API calls registered under its runtime class and
 * disposes subscriptions tied to itself.
 */
package com.c503.module.common.base;

import com.c503.module.common.api.RxApiManager;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

    class SimplePresenter<R extends BaseView> implements BasePresenter<R> {
        protected R mView;

        @Override
        public void attachView(R view) {
            mView = view;
        }

        @Override
        public void detachView() {
            RxApiManager.get().cancel(this.getClass());
            RxDisposableManager.unsubscribe(this);
        }
    }
}
