/*
 * Shows a flat list of Sensor entries mixed with title rows, in two layouts chosen per item.
 * BaseMultiItemQuickAdapter reads each item's type, inflates the layout registered for it, and
 * convert fills in the name.
 */
package com.c503.module.manager.adapter;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Sensor;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: SensorListAdapter
 *  Function: 传感器列表适配器
 */
public class SensorListAdapter extends BaseMultiItemQuickAdapter<Sensor, BaseViewHolder>{

    public SensorListAdapter(List<Sensor> data) {
        super(data);
        // 2: 列表项, 1: 标题
        addItemType(2, R.layout.mng_lngbox_company_rcl_item);
        addItemType(1, R.layout.item_num_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sensor item) {

        // The holder's view type comes from the item type registered above, and both branches show
        // the same name in different text views.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_latter_title, item.getName());
                break;
            default:
                helper.setText(R.id.mng_lngbox_company_name_tv, item.getName());

                break;
        }

    }



}
