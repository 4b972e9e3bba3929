/*
 * Pairs a video view that has onError and onComplete callbacks with a presenter whose getVideoList
 * takes an OkHttp request body.
 */
package com.c503.module.monitor.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

import okhttp3.RequestBody;

public interface VideoContract {
    interface View extends BaseView {
        void onError(String s);

        void onComplete();
    }


    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        public abstract void getVideoList(RequestBody requestBody);
    }
}
