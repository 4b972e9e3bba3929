/*
 * Adds callbacks for pull refresh, paging and load results to BaseView.
 */
package com.c503.module.common.base;

public interface BaseListView extends BaseView {

    void pullToRefresh();

    void pullToLoadMore();

    void loadFinish();

    void loadError();

}
