/*
 * Fetches one page of LNG boxes from the station manager service, given a page index, a page size
 * and a filter map, and hands the list to the view. A rejected response (any code other than 1)
 * and a failed request both go to the view's onError. Completion of the stream is forwarded to the
 * view's onComplete. All of these run on the Android main thread.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.manager.bean.LngBox;
import com.c503.module.manager.mvp.statistics.LngBoxContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class LngBoxPresenter extends LngBoxContract.Presenter{

    @Inject
    public LngBoxPresenter(){}

    @Override
    public void getLngBoxList(int pageIndex, int pageSize, Map<String, String> params) {
        // pageIndex, pageSize and params are passed to the service unchanged, with no checks on
        // their range here.
        BaseApplication.getAppComponent().getStationManagerService().getLngBoxList(pageIndex, pageSize,params)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<LngBox>>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<LngBox>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<LngBox>> data) {
                        if (data.getCode() == 1){
                            mView.show(data.getData());
                        }else {
                            // A server rejection takes the same onError path as a transport
                            // failure and carries the server message, so the view handles both the
                            // same way.
                            mView.onError(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mView.onError(message);
                    }

                    @Override
                    public void onComplete() {
                        // This is the only place the view's onComplete is called from, so a view
                        // that waits for the end of loading depends on this callback.
                        mView.onComplete();
                    }
                }, getClass()));
    }

}
