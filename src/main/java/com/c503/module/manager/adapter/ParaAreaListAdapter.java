/*
 * Shows ParaInstallArea items as a sectioned list. Type 1 uses the item_num_title heading layout
 * and type 2 the company-row layout. Both show the item's name, each in the text view of its own
 * layout.
 */
package com.c503.module.manager.adapter;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.ParaInstallArea;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ParaAreaListAdapter extends BaseMultiItemQuickAdapter<ParaInstallArea, BaseViewHolder> {

    public ParaAreaListAdapter(List<ParaInstallArea> data) {
        super(data);
        addItemType(2, R.layout.mng_lngbox_company_rcl_item);
        addItemType(1, R.layout.item_num_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParaInstallArea item) {
        // type 1 is the letter title row
        if (helper.getItemViewType() != 1) {
            // Any type other than 1 is assumed to use the company-row layout and its name view.
            helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());
        } else {
            helper.setText(R.id.tv_latter_title, item.getName());
        }

    }
}
