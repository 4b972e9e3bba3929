/*
 * Shows a flat list of StationUser entries mixed with title rows, using the multi-type adapter.
 * Each user's real name is bound into either the title layout or the normal row layout, depending
 * on the item type.
 */
package com.c503.module.manager.adapter;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.StationUser;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: StationUserListAdapter
 *  Function: 站点人员列表适配器
 */

public class StationUserListAdapter extends BaseMultiItemQuickAdapter<StationUser, BaseViewHolder> {

    public StationUserListAdapter(List<StationUser> data) {
        super(data);
        // 2: 列表项, 1: 标题
        addItemType(2, R.layout.mng_lngbox_company_rcl_item);
        addItemType(1, R.layout.item_num_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationUser item) {

        // For type 1 (title) and for every other type alike, the text is getRealname(); only the
        // target view id differs.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_latter_title, item.getRealname());
                break;
            default:
                helper.setText(R.id.mng_lngbox_company_name_tv, item.getRealname());

                break;
        }

    }



}
