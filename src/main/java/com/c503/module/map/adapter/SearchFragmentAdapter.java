/*
 * Binds station search results to rows showing the station name and address. Three constructors
 * choose between a caller-given layout and the default search row layout. Whichever layout is used
 * must contain both text views that convert fills, since convert always writes to those two ids.
 */
package com.c503.module.map.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.common.bean.StationMarker;
import com.c503.module.map.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchFragmentAdapter extends BaseQuickAdapter<StationMarker, BaseViewHolder> {

    public SearchFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<StationMarker> data) {
        super(layoutResId, data);
    }

    public SearchFragmentAdapter(@Nullable List<StationMarker> data) {
        super(R.layout.map_search_rcl_item, data);
    }

    public SearchFragmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationMarker item) {
        helper.setText(R.id.map_search_station_name_tv, item.getName())
                .setText(R.id.map_search_station_address_tv, item.getAddress());

    }
}
