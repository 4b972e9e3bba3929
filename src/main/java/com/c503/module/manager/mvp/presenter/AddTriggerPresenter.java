/*
 * Submits a request body to the station manager service to add a trigger and routes the outcome to
 * the view. Code 1 calls addSuccess, any other code toasts the server message, and a failed
 * request goes to the view's onError. All three are delivered on the Android main thread through
 * observeOn.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.mvp.statistics.AddTriggerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddTriggerPresenter extends AddTriggerContract.Presenter{

    @Inject
    public AddTriggerPresenter(){}

    @Override
    public void addTrigger(RequestBody requestBody) {
        BaseApplication.getAppComponent().getStationManagerService().addTrigger(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        // Success means code 1 only. For example, a response with code 0 and some
                        // message ends in a toast of that message, and addSuccess is not called.
                        if (data.getCode() == 1){
                            mView.addSuccess();
                        }else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Failures are handed to the view instead of being toasted directly, which
                        // is where this presenter differs from AddLngBoxPresenter.
                        mView.onError(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
