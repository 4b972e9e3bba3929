/*
 * Shows each company from the common module by name, one row each, in the shared company-row
 * layout.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.bean.Company;
import com.c503.module.manager.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {
    public CompanyAdapter(@Nullable List<Company> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        // This adapter binds the common-module Company type, unlike CompanyListAdapter, which
        // binds the manager-module Company.
        helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
    }
}
