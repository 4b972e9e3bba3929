/*
 * Presenter for the dagger fragment contract, created through its injectable no-argument
 * constructor.
 */
package com.cyvovik.zhlng.mvp.presenter;

import com.cyvovik.zhlng.mvp.statistics.DaggerFragmentContract;

import javax.inject.Inject;

public class OneDaggerFragmentPresenter extends DaggerFragmentContract.Presenter {

    @Inject
    public OneDaggerFragmentPresenter() {
    }
}
