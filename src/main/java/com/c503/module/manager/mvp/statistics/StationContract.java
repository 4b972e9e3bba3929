/*
 * Declares the contract for a paged list of station real-time data. The Presenter fetches a page
 * by number, size and search filters. The View shows StationRealTime rows, runs searches, opens
 * details with a Bundle and can show a no-data tip.
 */
package com.c503.module.manager.mvp.statistics;

import android.os.Bundle;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.manager.bean.StationRealTime;

import java.util.List;
import java.util.Map;

public interface StationContract {
    interface View extends BaseView {

        void closeExpand();

        void showPosition(int position);

        void onComplete();

        void show(List<StationRealTime> list);

        void onError(String error);

        void searchStation();

        void toDetail(Bundle bundle);

        void noDataTip();
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        /**
         * 获取集合
         *
         * @param page
         * @param pageSize
         * @param searchMap
         */
        public abstract void getStationRealTimeList(int page, int pageSize, Map<String, String> searchMap);
    }
}
