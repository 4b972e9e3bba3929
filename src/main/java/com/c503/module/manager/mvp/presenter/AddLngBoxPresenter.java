/*
 * Sends a request body to the station manager service to create an LNG box and reports the
 * outcome. A response code of 1 calls the view's addLngBoxSuccess. Any other code shows the server
 * message as a short toast. The callbacks are observed on the Android main thread, so the view and
 * toast calls run on the UI thread.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.mvp.statistics.AddLngBoxContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddLngBoxPresenter extends AddLngBoxContract.Presenter{

    @Inject
    public AddLngBoxPresenter(){}

    @Override
    public void addLngBox(RequestBody requestBody) {
        // ApiDataMapFunction sits before observeOn, so the mapping runs on whatever thread the
        // service call emits on. Only the callbacks below are moved to the main thread.
        BaseApplication.getAppComponent().getStationManagerService().addLngBox(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        // Only code 1 counts as success. For example, a response with code 0
                        // toasts its message, and the view hears nothing.
                        if (data.getCode() == 1){
                            mView.addLngBoxSuccess();
                        }else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Request or mapping failures are only toasted here and never reach the
                        // view, unlike the other presenters here that forward them to
                        // mView.onError.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
