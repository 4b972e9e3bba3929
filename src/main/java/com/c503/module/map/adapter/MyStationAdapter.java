/*
 * Lists the user's stations as numbered rows with a checkbox, keeping each row's checked state in
 * a map keyed by adapter position. The map starts with false for every initial item, and rows
 * first bound later take the current select-all default. setAllCheck overwrites every entry
 * without touching the station objects.
 */
package com.c503.module.map.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.c503.module.common.bean.Station;
import com.c503.module.map.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStationAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {
    private Map<Integer, Boolean> checkMap;
    private boolean isAllCheck = false;
    private List<Station> data;

    public MyStationAdapter(@Nullable List<Station> list) {
        super(R.layout.map_my_station_rcl_item, list);
        data = list;
        initMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {

        CheckBox cb = helper.getView(R.id.map_my_station_checkbox);
        int position = helper.getAdapterPosition();

        if (checkMap.get(position) == null) {
            checkMap.put(position, isAllCheck);
        }
        if (checkMap.size() > 0) {
            cb.setChecked(checkMap.get(position));
        }

        // Numbering is one-based from the adapter position, so position 0 shows as "1. " followed
        // by the station name.
        helper.setText(R.id.map_my_station_tv, (position + 1) + ". " + item.getStationName());
        helper.addOnClickListener(R.id.map_my_station_checkbox);

    }

    private void initMap() {
        checkMap = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
        }
    }

    /**
     * Rows are not redrawn here; the new values appear when convert runs again.
     */
    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, allCheck);
        }
    }


    public void setMap(Map map) {
        checkMap = map;
    }

    public Map getMap() {
        return checkMap;
    }

    public boolean getAllCheck() {
        return isAllCheck;
    }
}
