/*
 * Lists stations by name in a layout the caller supplies. That layout must contain a view with id
 * item_tx, because every row writes the station name into it.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Station;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CenterPopRclAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {
    public CenterPopRclAdapter(@LayoutRes int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.item_tx, item.getStationName());
    }
}
