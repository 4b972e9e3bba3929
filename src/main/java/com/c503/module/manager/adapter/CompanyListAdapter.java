/*
 * Binds manager-module companies to a two-type list. Type 1 rows are title headers and type 2 rows
 * are company entries, and both show the item's name in their own text view.
 */
package com.c503.module.manager.adapter;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Company;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyListAdapter extends BaseMultiItemQuickAdapter<Company, BaseViewHolder> {

    public CompanyListAdapter(List<Company> data){ super(data); addItemType(2, R.layout.mng_lngbox_company_rcl_item);
        addItemType(1, R.layout.item_num_title);}

    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        // Any view type other than 1 is bound as an entry row.
        if (helper.getItemViewType() !=1) {
            helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
        } else {
            helper.setText(R.id.tv_latter_title,item.getName());
        }
    }

}
