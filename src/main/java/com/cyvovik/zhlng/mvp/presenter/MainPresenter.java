/*
 * Implements the main contract's presenter, whose AppConfig field is filled by injection after the
 * constructor runs.
 */
package com.cyvovik.zhlng.mvp.presenter;

import com.c503.module.common.app.AppConfig;
import com.cyvovik.zhlng.mvp.statistics.MainContract;

import javax.inject.Inject;

public class MainPresenter extends MainContract.Presenter {

    /**
     * Set by MainPresenter_MembersInjector, so it is still null inside the constructor.
     */
    @Inject
    AppConfig appConfig;

    @Inject
    public MainPresenter() {
    }

    @Override
    public void openPushService() {
    }
}
