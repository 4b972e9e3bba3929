/*
 * Requests a page of stations and hands the result to the view of StationContract. It follows the
 * same path as MyStationPresenter but with the monitor module's Station type. The service response
 * is mapped, observed on the Android main thread, and passed to show when its code is 1, whatever
 * the list's size. Any other code sends the message to onError, as does a failed request, and
 * completion calls onComplete.
 */
package com.c503.module.monitor.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.monitor.bean.Station;
import com.c503.module.monitor.mvp.statistics.StationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class StationPresenter extends StationContract.Presenter {

    @Inject
    public StationPresenter() {
    }

    @Override
    public void getStationList(int pageNum, int pageSize, Map<String, String> map) {
        BaseApplication.getAppComponent().getStationManagerService().getStationList(pageNum, pageSize, map)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Station>>>() {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<Station>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Station>> result) {
                        // A code of 1 is the only value treated as success; for every other code
                        // the service's message is reported.
                        if (result.getCode() == 1) {
                            mView.show(result.getData());
                            if (result.getData().size() <= 0) {
                            }
                        } else {
                            mView.onError(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        mView.onError(s);
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                }, getClass()));
    }

}
