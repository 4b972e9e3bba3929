/*
 * Shows each ParaInstallArea as one row in the shared company-row layout, with only the item's
 * name as text. BaseQuickAdapter inflates and recycles the rows and calls convert for each row it
 * binds.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.ParaInstallArea;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: ParameterListAdapter
 *  Function: 设备设置列表适配器
 */
public class ParameterListAdapter extends BaseQuickAdapter<ParaInstallArea, BaseViewHolder> {


    public ParameterListAdapter(@Nullable List<ParaInstallArea> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParaInstallArea item) {
        // The layout passed to super must contain this text view id.
        helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
    }


}
