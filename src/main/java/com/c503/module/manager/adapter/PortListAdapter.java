/*
 * Shows each ParaPort as one row holding only its name. The layout can be supplied by the caller
 * or left at the shared company-row layout, and BaseQuickAdapter calls convert for each bound row.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.ParaPort;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: PortListAdapter
 *  Function: 物联网模块列表
 */
public class PortListAdapter extends BaseQuickAdapter<ParaPort, BaseViewHolder>{

    /**
     * A custom layout must still contain mng_lngbox_company_name_tv, because convert writes to
     * that id.
     */
    public PortListAdapter(@LayoutRes int layoutResId, @Nullable List<ParaPort> data) {
        super(layoutResId, data);
    }

    public PortListAdapter(@Nullable List<ParaPort> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    /**
     * Takes no initial list; rows appear once data is given to the adapter.
     */
    public PortListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParaPort item) {
        helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
    }
}
