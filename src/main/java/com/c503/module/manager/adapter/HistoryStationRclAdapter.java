/*
 * Lists stations by station name, using either a caller-chosen layout or the default search-row
 * layout. Whichever layout is used must contain a view with id mng_name_tv.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.StationRealTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryStationRclAdapter extends BaseQuickAdapter<StationRealTime, BaseViewHolder> {
    public HistoryStationRclAdapter(@LayoutRes int layoutResId, @Nullable List<StationRealTime> data) {
        super(layoutResId, data);
    }

    public HistoryStationRclAdapter(@Nullable List<StationRealTime> data) {
        super(R.layout.mng_search_rcl_item, data);
    }

    /**
     * This constructor leaves the data list to be set after construction.
     */
    public HistoryStationRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationRealTime item) {
        helper.setText(R.id.mng_name_tv, item.getStationName());
    }
}
