/*
 * Shows each record as one row in the shared company-row layout, displaying the record's value
 * string.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.RecordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BoxUseAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {
    public BoxUseAdapter(@Nullable List<RecordsBean> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsBean item) {
        // The row binds getValue rather than a name, so the record's value text is what appears.
        holder.setText(R.id.mng_lngbox_company_name_tv, item.getValue());
    }
}
