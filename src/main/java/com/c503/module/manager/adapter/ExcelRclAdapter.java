/*
 * Shows one row per consumption record with its date-time, area name and consumption figure.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.utils.StringToDigit;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.Excel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExcelRclAdapter extends BaseQuickAdapter<Excel, BaseViewHolder> {
    public ExcelRclAdapter(@Nullable List<Excel> data) {
        super(R.layout.mng_excel_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excel item) {
        // A null area name becomes empty text. The consumption value is formatted by
        // StringToDigit.addComma before display.
        helper.setText(R.id.mng_excel_time_tv, item.getDateTime())
                .setText(R.id.mng_excel_station_name_tv, item.getAreaName() == null ? "" : item.getAreaName())
                .setText(R.id.mng_excel_consumption_tv, StringToDigit.addComma(item.getConsume()));
    }
}
