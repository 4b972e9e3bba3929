/*
 * Lists sensor parameters, one row per parameter, showing area name, port name, sensor name and
 * unit name. Rows use either the default parameter-row layout or a caller's layout, which must
 * have the same four view ids.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Parameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LngBoxParameterSettingRclAdapter extends BaseQuickAdapter<Parameter, BaseViewHolder> {
    public LngBoxParameterSettingRclAdapter(@LayoutRes int layoutResId, @Nullable List<Parameter> data) {
        super(layoutResId, data);
    }

    public LngBoxParameterSettingRclAdapter(@Nullable List<Parameter> data) {
        super(R.layout.mng_lngbox_parameter_rcl_item, data);
    }

    /**
     * This constructor leaves the data list to be set after construction.
     */
    public LngBoxParameterSettingRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Parameter item) {
        helper.setText(R.id.mng_lngbox_location_tv, item.getAreaName())
                .setText(R.id.mng_lngbox_port_tv, item.getPortName())
                .setText(R.id.mng_lngbox_sensor_name_tv, item.getSensorName())
                .setText(R.id.mng_lngbox_data_unit_tv, item.getUnitName());
    }
}
