/*
 * Loads one LNG box's details by id and submits edits to it, both through the station manager
 * service. getLngBoxDetail opens the view's wait dialog before subscribing and closes it in both
 * onNext and onError. updateLngBox shows no dialog. In each call, code 1 goes to the view (show or
 * updateSuccess), any other code toasts the server message, and failures go to the view's onError,
 * all on the Android main thread.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.bean.LngBoxDetail;
import com.c503.module.manager.mvp.statistics.LngBoxDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LngBoxDetailPresenter extends LngBoxDetailContract.Presenter{

    @Inject
    public LngBoxDetailPresenter(){}

    @Override
    public void getLngBoxDetail(String id) {
        // The dialog is shown before the subscription starts the request, so it is already up
        // before any response can arrive. onNext and onError are each responsible for hiding it.
        mView.showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getLngBoxDetail(id)
                .map(new ApiDataMapFunction<HttpResult<LngBoxDetail>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<LngBoxDetail>>() {
                    @Override
                    public void onNext(HttpResult<LngBoxDetail> data) {
                        // The dialog is hidden before the code is checked, so it closes whether
                        // the server accepted or rejected the request.
                        mView.hideWaitDialog();
                        if (data.getCode() == 1){
                            // The view receives the LngBoxDetail from getData() only when the code
                            // is 1.
                            mView.show(data.getData());
                        }else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mView.onError(message);
                        // Failures must also close the dialog, or it would stay open after a
                        // network or mapping error.
                        mView.hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    @Override
    public void updateLngBox(RequestBody requestBody) {
        BaseApplication.getAppComponent().getStationManagerService().updateLngBox(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        // Success is again code 1 and leads to updateSuccess. A rejected edit only
                        // toasts the server message and makes no view call.
                        if (data.getCode() == 1){
                            mView.updateSuccess();
                        }else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Transport or mapping failures of the update are forwarded to the view,
                        // just as in the detail request.
                        mView.onError(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
