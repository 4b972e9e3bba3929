/*
 * Shows contact users as a two-type list of title headers and checkable entries. Each entry's
 * checked state is kept in a map keyed by adapter position, so the state survives view recycling.
 * Callers read or replace that map through getMap and setMap, and they handle the checkbox
 * child-click registered on each row.
 */
package com.c503.module.manager.adapter;

import android.widget.CheckBox;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.ContactUser;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactLngboxUserListAdapter extends BaseMultiItemQuickAdapter<ContactUser, BaseViewHolder> {

    /**
     * Keys are adapter positions, counting header rows too. Entries are not shifted when data is
     * inserted or removed.
     */
    private Map<Integer, Boolean> checkMap;

    public ContactLngboxUserListAdapter(List<ContactUser> data) {
        super(data);
        initMap();
        addItemType(2, R.layout.mng_lngbox_contact_item);
        addItemType(1, R.layout.item_num_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUser item) {
        if (helper.getItemViewType() != 1) {
            CheckBox checkBox = helper.getView(R.id.mng_contact_checkbox);
            int position = helper.getAdapterPosition();
            // A position missing from the map, such as one added after construction, starts
            // unchecked and also clears the item's own checked flag.
            if (checkMap.get(position) == null) {
                checkMap.put(position, false);
                item.setChecked(false);
            }
            if (checkMap.size() > 0) {
                checkBox.setChecked(checkMap.get(position));
            }
            helper.setText(R.id.mng_lngbox_company_name_tv, item.getRealname())
                    .addOnClickListener(R.id.mng_contact_checkbox);
        } else {
            helper.setText(R.id.tv_latter_title, item.getRealname());
        }

    }

    /**
     * Seeds every position of the initial data, headers included, with false.
     */
    private void initMap() {
        checkMap = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
        }
    }

    public void setMap(Map checkMap) {
        this.checkMap = checkMap;
    }

    public Map getMap() {
        return checkMap;
    }
}
