/*
 * Main-screen MVP contract: the presenter declares starting the push service, and the view
 * declares navigating to the login screen.
 */
package com.cyvovik.zhlng.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

public interface MainContract {
    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        public abstract void openPushService();
    }

    interface View extends BaseView {
        void toLoginActivity();
    }
}
