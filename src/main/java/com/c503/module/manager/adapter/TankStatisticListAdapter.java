/*
 * Shows each TankStatisticDetal as one row holding its formatted time and tank name.
 * BaseQuickAdapter calls convert for each bound row.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.bean.TankStatisticDetal;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.manager.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: TankStatisticListAdapter
 *  Function: 储罐统计adapter
 */
public class TankStatisticListAdapter extends BaseQuickAdapter<TankStatisticDetal, BaseViewHolder> {
    public TankStatisticListAdapter(@Nullable List<TankStatisticDetal> data) {
        super(R.layout.mng_fragment_tank_statistic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TankStatisticDetal item) {
        // The raw time goes through DateUtils.transForDateYMDSHS for display; setText returns the
        // holder, which allows the chained call.
        helper.setText(R.id.mng_tank_time_tv, DateUtils.transForDateYMDSHS(item.getTime()))
                .setText(R.id.mng_tank_name_tv, item.getCarrierName());
    }
}
