/*
 * Fills popup rows with the names of map layers, one text view per row.
 */
package com.c503.module.map.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.map.R;
import com.c503.module.map.bean.MapLayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SlideRightRcleAdapter extends BaseQuickAdapter<MapLayer, BaseViewHolder> {

    /**
     * The layout argument is not used; rows are always inflated from the popup item layout passed
     * to super.
     */
    public SlideRightRcleAdapter(@LayoutRes int layoutResId, @Nullable List<MapLayer> data) {
        super(R.layout.map_right_popwindow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapLayer item) {
        helper.setText(R.id.map_pop_item_mark_tv, item.getName());
    }
}
