/*
 * Shows each Unit as one row with its name. The row uses the shared company-row layout by default,
 * and a caller may give another layout or start with no list.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Unit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: UnitListAdapter
 *  Function: 装置列表
 */

public class UnitListAdapter extends BaseQuickAdapter<Unit, BaseViewHolder> {

    /**
     * A custom layout must contain mng_lngbox_company_name_tv, which convert fills.
     */
    public UnitListAdapter(@LayoutRes int layoutResId, @Nullable List<Unit> data) {
        super(layoutResId, data);
    }

    public UnitListAdapter(@Nullable List<Unit> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    public UnitListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Unit item) {
        // Only the name is bound; the rest of the row keeps its layout defaults.
        helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
    }
}
