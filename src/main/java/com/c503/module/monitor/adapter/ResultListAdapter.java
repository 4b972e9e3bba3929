/*
 * Shows each Station as one row of a result list, setting only its name; no click targets are
 * registered here.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;

import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.Station;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResultListAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {

    public ResultListAdapter(@Nullable List<Station> data) {
        super(R.layout.mnt_result_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        helper.setText(R.id.tv_name, item.getStationName());
    }
}
