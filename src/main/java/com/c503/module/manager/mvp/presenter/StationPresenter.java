/*
 * Requests one page of real-time station records with a page index, a page size and a filter map,
 * and passes the record list to the view. On code 1 the records are shown, and if the page is
 * empty the view's no-data tip is raised as well. Other codes and failed requests go to onError,
 * and completion goes to onComplete, all on the Android main thread.
 */
package com.c503.module.manager.mvp.presenter;

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.manager.bean.StationRealTimeRequest;
import com.c503.module.manager.mvp.statistics.StationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class StationPresenter extends StationContract.Presenter{

    @Inject
    public StationPresenter(){

    }

    @Override
    public void getStationRealTimeList(int pageIndex, int pageSize, Map<String,String> params) {
        // The response is a single StationRealTimeRequest wrapper, and the list itself is read
        // from its getRecords().
        BaseApplication.getAppComponent().getStationManagerService().getStationRealtimeList(pageIndex, pageSize, params)
                .map(new ApiDataMapFunction<HttpResult<StationRealTimeRequest>>() {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationRealTimeRequest>>() {
                    @Override
                    public void onNext(HttpResult<StationRealTimeRequest> data) {
                        if (data.getCode() == 1){
                            // show is called even for an empty page. A page with 0 records calls
                            // show with an empty list and then noDataTip, while a page with 3
                            // records calls only show.
                            mView.show(data.getData().getRecords());
                            // Assumes getData() and getRecords() are non-null whenever the code is
                            // 1, since both are dereferenced without checks.
                            if (data.getData().getRecords().size() <=0){
                                mView.noDataTip();
                            }
                        }else{
                            // Rejected responses go to onError with the server message, the same
                            // path taken by request failures.
                            mView.onError(data.getMessage());
                        }

                    }

                    @Override
                    public void onError(String message) {
                        mView.onError(message);
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                }, getClass()));
    }

}
