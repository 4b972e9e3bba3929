/*
 * Lists common-module Station items in search results, writing only the station name into each
 * row. The one-argument constructor uses the default search row layout. The other constructors let
 * a caller supply a layout, which must contain map_search_station_name_tv because convert writes
 * to it.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.common.bean.Station;
import com.c503.module.monitor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchStationRclAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {

    public SearchStationRclAdapter(@Nullable List<Station> data) {
        super(R.layout.mnt_search_rcl_item, data);
    }

    public SearchStationRclAdapter(@LayoutRes int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    public SearchStationRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.map_search_station_name_tv, item.getStationName());
    }
}
