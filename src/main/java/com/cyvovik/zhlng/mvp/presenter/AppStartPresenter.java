/*
 * Implements the app start contract's presenter with an injectable no-argument constructor, which
 * AppStartPresenter_Factory calls.
 */
package com.cyvovik.zhlng.mvp.presenter;

import com.cyvovik.zhlng.mvp.statistics.AppStartContract;

import javax.inject.Inject;

public class AppStartPresenter extends AppStartContract.Presenter {
    @Inject
    public AppStartPresenter() {
    }

    @Override
    public void appInit() {
    }

    private void getRegionCode() {
    }
}
