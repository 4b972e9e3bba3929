/*
 * Shows search results that mix stations, vehicles and emergency organisations in one list, all
 * three kinds sharing one row layout with a name line and an address line. The item's view type
 * decides which marker subclass the item is cast to and which fields fill the two lines.
 */
package com.c503.module.map.adapter;

import com.c503.module.common.bean.BaseMarker;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.map.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiSearchFragmentAdapter extends BaseMultiItemQuickAdapter<BaseMarker, BaseViewHolder> {

    /**
     * View type codes; each item must report the code that matches its concrete marker class, or
     * the cast in convert fails.
     */
    public static final int STATION_TYPE = 1;
    public static final int CAR_TYPE = 2;
    public static final int EMERGENCY_TYPE = 3;


    public MultiSearchFragmentAdapter(List<BaseMarker> list) {
        super(list);
        addItemType(STATION_TYPE, R.layout.map_search_rcl_item);
        addItemType(CAR_TYPE, R.layout.map_search_rcl_item);
        addItemType(EMERGENCY_TYPE, R.layout.map_search_rcl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMarker item) {

        switch (helper.getItemViewType()) {
            case STATION_TYPE:
                StationMarker marker = (StationMarker) item;
                helper.setText(R.id.map_search_station_name_tv, marker.getName())
                        .setText(R.id.map_search_station_address_tv, marker.getAddress());
                break;
            case CAR_TYPE:
                CarMarker carMarker = (CarMarker) item;
                helper.setText(R.id.map_search_station_name_tv, carMarker.getVehicleNumber())
                        .setText(R.id.map_search_station_address_tv, "暂无");
                break;
            case EMERGENCY_TYPE:
                EmergencyMarker emergencyMarker = (EmergencyMarker) item;
                helper.setText(R.id.map_search_station_name_tv, emergencyMarker.getName())
                        .setText(R.id.map_search_station_address_tv, emergencyMarker.getAddress());
        }


    }
}
