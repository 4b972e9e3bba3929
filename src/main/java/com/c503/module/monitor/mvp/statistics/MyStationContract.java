/*
 * Pairs the station-list view with its presenter. The presenter's getStationList fetches one page
 * of stations with a filter map, and MyStationPresenter reports the result through show,
 * closeExpand, noDataTip, onError and onComplete.
 */
package com.c503.module.monitor.mvp.statistics;

import android.os.Bundle;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.common.bean.Station;

import java.util.List;
import java.util.Map;

public interface MyStationContract {
    interface View extends BaseView {
        void onError(String s);

        void onComplete();

        void show(List<Station> stationList);

        void searchStation();

        void closeExpand();

        void showPosition(int position);

        void noDataTip();

        void toDetail(Bundle bundle);
    }


    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        public abstract void getStationList(int page, int pageSize, Map<String, String> map);
    }
}
