/*
 * Reuses the main inspection row layout for tasks not yet inspected. Each row shows the station
 * name, the begin time formatted into the plan-time string and the red status label, the same look
 * InspectAdapter gives result code 2.
 */
package com.cyvovik.zhlng.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.c503.module.common.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.UnInspect;

import java.util.List;

public class UnInspectAdapter extends BaseQuickAdapter<UnInspect, BaseViewHolder> {
    public UnInspectAdapter(@Nullable List<UnInspect> data) {
        super(R.layout.main_inspect_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnInspect item) {
        helper.setText(R.id.main_inspect_station_name_tv, item.getStationName() == null ? "" : item.getStationName());
        helper.setText(R.id.main_inspect_time_tv, mContext.getString(R.string.main_inspect_plan_time, DateUtils.transForDateYMDSHS(item.getBeginTime())))
                .setText(R.id.main_inspect_status_tv, "待巡检")
                .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_ff0000));
        // Set visible on every bind so a recycled row always shows the arrow.
        helper.getView(R.id.main_inspect_right_img).setVisibility(View.VISIBLE);
    }
}
