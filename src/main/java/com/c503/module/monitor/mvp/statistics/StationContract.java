/*
 * Pairs a station view that only shows results, errors and completion with a presenter that
 * fetches one page of stations by page number, page size and filter map. It uses the monitor
 * module's own Station bean.
 */
package com.c503.module.monitor.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.monitor.bean.Station;

import java.util.List;
import java.util.Map;

public interface StationContract {
    interface View extends BaseView {
        void onError(String s);

        void onComplete();

        void show(List<Station> stationList);
    }


    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        public abstract void getStationList(int page, int pageSize, Map<String, String> map);
    }
}
