/*
 * Declares the contract for a paged LngBox list. The Presenter fetches one page from a page
 * number, a page size and a map of search filters. The View receives the resulting LngBox list,
 * expansion and position controls, and a Bundle for opening a tank's detail screen.
 */
package com.c503.module.manager.mvp.statistics;

import android.os.Bundle;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.manager.bean.LngBox;

import java.util.List;
import java.util.Map;

public interface LngBoxContract {
    interface View extends BaseView {

        void closeExpand();

        void showPosition(int position);

        /**
         * A separate signal from show and onError, with no arguments.
         */
        void onComplete();

        /**
         * 视图
         *
         * @param list
         */
        void show(List<LngBox> list);

        void onError(String error);

        /**
         * 传递参数跳转至汽车储罐详情
         *
         * @param bundle
         */
        void toDetail(Bundle bundle);
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        /**
         * 获取列表集合
         *
         * @param page
         * @param pageSize
         * @param searchMap
         */
        public abstract void getLngBoxList(int page, int pageSize, Map<String, String> searchMap);
    }
}
