/*
 * Declares the contract for a paged trigger list. The Presenter fetches a page from a page number,
 * a page size and a map of search fields. The View shows the resulting Trigger list, closes
 * expansion, runs searches and reports errors as strings.
 */
package com.c503.module.manager.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.manager.bean.Trigger;

import java.util.List;
import java.util.Map;

public interface TriggerContract {
    interface View extends BaseView {

        void closeExpand();

        void onComplete();

        void show(List<Trigger> list);

        void onError(String error);

        void search();
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {

        /**
         * 获取触发器列表
         *
         * @param page
         * @param pageSize
         * @param searchMap
         */
        public abstract void getTriggerList(int page, int pageSize, Map<String, String> searchMap);
    }
}
