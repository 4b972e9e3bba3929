/*
 * Binds a possibly null list of Company beans to rows of the mnt_company_rcl_item layout for a
 * RecyclerView, writing each company's name into the row's name text view.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;

import com.c503.module.common.bean.Company;
import com.c503.module.monitor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {



    public CompanyAdapter(@Nullable List<Company> data) {
        super(R.layout.mnt_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        helper.setText(R.id.mnt_company_name_tv, item.getName());

    }
}
