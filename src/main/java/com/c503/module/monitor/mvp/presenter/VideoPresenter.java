/*
 * Presenter for the VideoContract view, created by injection through its parameterless
 * constructor.
 */
package com.c503.module.monitor.mvp.presenter;

import com.c503.module.monitor.mvp.statistics.VideoContract;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VideoPresenter extends VideoContract.Presenter {

    @Inject
    public VideoPresenter() {
    }

    @Override
    public void getVideoList(RequestBody requestBody) {
    }
}
