/*
 * Sends an edited trigger to the station manager service through updateTrigger and reports the
 * outcome to the view on the Android main thread. Code 1 calls updateSuccess, a failed request
 * goes to the view's onError, and any other code shows a toast built from the response.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.mvp.statistics.TriggerDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TriggerDetailPresenter extends TriggerDetailContract.Presenter{

    @Inject
    public TriggerDetailPresenter(){}

    @Override
    public void updateTriggerDetail(RequestBody requestBody) {
        BaseApplication.getAppComponent().getStationManagerService().updateTrigger(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        // Only code 1 is treated as an accepted edit. Every other code falls to
                        // the toast branch, and the view gets no callback for it.
                        if (data.getCode() == 1){
                            mView.updateSuccess();
                        }else {
                            // On rejection, the toast shows the response data as text when present,
                            // otherwise getMessage().
                            ToastUtils.showShortToast(data.getData() != null ? data.getData().toString() : data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Network or mapping failures reach the view rather than a toast, so the
                        // view decides how they are presented.
                        mView.onError(message);
                    }

                    // Completion is ignored, so the view learns of a finished update only through
                    // updateSuccess or onError.
                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
