/*
 * Binds map layer entries to list rows, each row showing an icon, the layer name and a checkbox.
 * Each row's checked state is kept in a map keyed by adapter position. The constructor seeds that
 * map with false for every starting item, and convert fills any missing position with the current
 * select-all default before pushing the state into the checkbox. setAllCheck rewrites every entry
 * and the items' own checked flags, while getMap and setMap let a caller read or replace the live
 * state map.
 */
package com.c503.module.map.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.c503.module.map.R;
import com.c503.module.map.bean.MapLayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayerRclAdapter extends BaseQuickAdapter<MapLayer, BaseViewHolder> {
    /**
     * Maps adapter position to checked flag; a position missing from it is filled on first bind
     * from isAllCheck.
     */
    private Map<Integer, Boolean> checkMap;
    /**
     * Default given to rows that are first bound after the last setAllCheck call.
     */
    private boolean isAllCheck = false;
    private List<MapLayer> data;


    public LayerRclAdapter(@Nullable List<MapLayer> list) {
        super(R.layout.map_layer_rcl_item, list);
        data = list;
        initMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, MapLayer item) {

        CheckBox cb = helper.getView(R.id.map_layer_checkbox);
        ImageView icon = helper.getView(R.id.map_layer_icon);

        // The icon depends on both the layer's type string and its sign code, and each type has
        // its own fallback for unmatched codes: a carType with code 7 shows the taxi icon. Types
        // other than these three leave the icon as it is.
        switch (item.getType()) {
            case "stationTypes":
                switch (item.getSignCode()) {
                    case 1:
                        icon.setImageResource(R.drawable.map_gas_icon);
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.map_vaporizing_icon);
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.map_filling_icon);
                        break;
                    case 4:
                        icon.setImageResource(R.drawable.map_power_icon);
                        break;
                    case 5:
                        icon.setImageResource(R.drawable.map_peak_shaving_icon);
                        break;
                    case 6:
                        icon.setImageResource(R.drawable.map_gas_storage_icon);
                        break;
                    case 7:
                        icon.setImageResource(R.drawable.map_energy_icon);
                        break;
                    case 8:
                        icon.setImageResource(R.drawable.map_container_tank_icon);
                        break;
                    case 9:
                        icon.setImageResource(R.drawable.map_tank_list_icon);
                        break;
                    default:
                        icon.setImageResource(R.drawable.map_gas_icon);
                        break;
                }

                break;
            case "carType":

                switch (item.getSignCode()) {
                    case 0:
                        icon.setImageResource(R.drawable.map_tank_icon);
                        break;
                    case 1:
                        icon.setImageResource(R.drawable.map_bus_icon);
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.map_heavy_icon);
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.map_taxi_icon);
                        break;
                    default:
                        icon.setImageResource(R.drawable.map_taxi_icon);
                        break;
                }

                break;
            case "emergencyOrgType":

                switch (item.getSignCode()) {
                    case 1:
                        icon.setImageResource(R.drawable.map_fire_icon);
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.map_medical_icon);
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.map_energency_icon);
                        break;
                    default:
                        icon.setImageResource(R.drawable.map_energency_icon);
                        break;
                }
                break;
            default:
                break;
        }


        // Only a position seen for the first time gets the default, and the item's checked flag is
        // synced with it, so toggles already stored in the map survive rebinding.
        int position = helper.getAdapterPosition();
        if (checkMap.get(position) == null) {
            checkMap.put(position, isAllCheck);
            item.setChecked(isAllCheck);
        }

        if (checkMap.size() > 0) {
            // Unboxes the stored Boolean; the branch above guarantees this position has an entry.
            cb.setChecked(checkMap.get(position));
        }

        helper.setText(R.id.map_layer_name_tv, item.getName());
        // Checkbox taps are reported as child clicks, so whoever handles them has to update the
        // map returned by getMap.
        helper.addOnClickListener(R.id.map_layer_checkbox);


    }

    /**
     * Runs from the constructor after super, so getData is the list passed in; three items give
     * {0:false, 1:false, 2:false}.
     */
    private void initMap() {
        checkMap = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
        }
    }

    /**
     * Marks every current position and its item with the same value and records it as the default.
     * Rows are not redrawn here; the change shows only when convert runs again.
     */
    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, allCheck);
            data.get(i).setChecked(allCheck);

        }
    }

    /**
     * Replaces the state map as a whole; the new map must be keyed by adapter position with
     * Boolean values, because convert unboxes them.
     */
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
