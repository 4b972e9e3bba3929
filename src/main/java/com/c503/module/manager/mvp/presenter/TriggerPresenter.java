/*
 * Fetches one page of triggers with a page index, a page size and a filter map, and gives the list
 * to the view. Code 1 shows the list, other codes only toast the server message, failures go to
 * onError, and completion goes to onComplete. All of these are delivered on the Android main
 * thread.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.bean.Trigger;
import com.c503.module.manager.mvp.statistics.TriggerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class TriggerPresenter extends TriggerContract.Presenter{

    @Inject
    public TriggerPresenter(){}

    @Override
    public void getTriggerList(int pageIndex, int pageSize, Map<String, String> params) {
        // The paging arguments and filter map are passed through to the service unchanged.
        BaseApplication.getAppComponent().getStationManagerService().getTriggerList(pageIndex, pageSize,params)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Trigger>>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<Trigger>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Trigger>> data) {
                        if (data.getCode() == 1) {
                            mView.show(data.getData());
                        }else {
                            // Unlike LngBoxPresenter, a rejected page is toasted rather than sent
                            // to onError, so the view receives no error callback for a server
                            // rejection.
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mView.onError(message);
                    }

                    @Override
                    public void onComplete() {
                        // The view's onComplete is called only from here, so it is the view's
                        // signal that the request has finished.
                        mView.onComplete();
                    }
                }, getClass()));
    }

}
