/*
 * MVP pair for app start: the presenter declares appInit, and the view exposes toMainActivity for
 * going to the main screen.
 */
package com.cyvovik.zhlng.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

public interface AppStartContract {
    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        public abstract void appInit();
    }

    interface View extends BaseView {
        void toMainActivity();
    }
}
