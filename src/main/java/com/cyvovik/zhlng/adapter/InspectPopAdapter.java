/*
 * Fills the rows of a pop-up list of uninspected tasks with the begin date and the station name,
 * using empty text when the name is null.
 */
package com.cyvovik.zhlng.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.UnInspect;

import java.util.List;

public class InspectPopAdapter extends BaseQuickAdapter<UnInspect, BaseViewHolder> {
    public InspectPopAdapter(@Nullable List<UnInspect> data) {
        super(R.layout.main_inspect_pop_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnInspect item) {
        // The explicit year.month.day pattern drops the time of day from the begin time.
        helper.setText(R.id.main_pop_time_tv, DateUtils.transForDateYMDSHS(item.getBeginTime(), "yyyy.MM.dd"));
        helper.setText(R.id.main_pop_name_tv, item.getStationName() == null ? "" : item.getStationName());
    }
}
