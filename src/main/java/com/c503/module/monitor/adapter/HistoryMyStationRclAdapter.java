/*
 * Shows station names in a RecyclerView list, writing each Station's name into the view
 * map_search_station_name_tv of the row layout.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.common.bean.Station;
import com.c503.module.monitor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class HistoryMyStationRclAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {

    /**
     * Only the list constructor falls back to mnt_search_rcl_item; a layout passed here must also
     * contain map_search_station_name_tv, since convert writes to it whatever layout is used.
     */
    public HistoryMyStationRclAdapter(@LayoutRes int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    public HistoryMyStationRclAdapter(@Nullable List<Station> data) {
        super(R.layout.mnt_search_rcl_item, data);
    }

    public HistoryMyStationRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.map_search_station_name_tv,item.getStationName());
    }
}
