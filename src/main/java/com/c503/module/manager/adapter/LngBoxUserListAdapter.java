/*
 * Shows LngBoxUser items as a sectioned list. Items of type 1 use the item_num_title layout and
 * show their name as a heading, and type 2 uses the company-row layout; the base multi-item
 * adapter picks the layout from each item's type.
 */
package com.c503.module.manager.adapter;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.LngBoxUser;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LngBoxUserListAdapter extends BaseMultiItemQuickAdapter<LngBoxUser, BaseViewHolder> {

    public LngBoxUserListAdapter(List<LngBoxUser> data) {
        super(data);
        addItemType(2, R.layout.mng_lngbox_company_rcl_item);
        addItemType(1, R.layout.item_num_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, LngBoxUser item) {
        // type 1 is the letter title row
        if (helper.getItemViewType() != 1) {
            // Falls back to the vehicle number when the name is null, so an entry without a name
            // still shows something.
            helper.setText(R.id.mng_lngbox_company_name_tv, item.getName() == null ? item.getVehicleNumber() : item.getName());
        } else {
            helper.setText(R.id.tv_latter_title, item.getName());
        }
    }


}
