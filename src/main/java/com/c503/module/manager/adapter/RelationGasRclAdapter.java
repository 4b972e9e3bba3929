/*
 * Shows each StationBasic as one row with its name, for choosing which stations to relate. The
 * default layout is mng_relation_gas_rcl_item, and callers may pass another layout, optionally
 * with no initial list.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.StationBasic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: RelationGasRclAdapter
 *  Function: 关联中转站和气站适配器
 */

public class RelationGasRclAdapter extends BaseQuickAdapter<StationBasic, BaseViewHolder> {


    /**
     * Any layout given here needs the mng_tv_relation_gas_name text view that convert fills.
     */
    public RelationGasRclAdapter(@LayoutRes int layoutResId, @Nullable List<StationBasic> data) {
        super(layoutResId, data);
    }

    public RelationGasRclAdapter(@Nullable List<StationBasic> data) {
        super(R.layout.mng_relation_gas_rcl_item, data);
    }

    public RelationGasRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationBasic item) {

        // Only the name is bound, so the rest of the row keeps whatever its layout defines.
        helper.setText(R.id.mng_tv_relation_gas_name,item.getName());
    }
}
