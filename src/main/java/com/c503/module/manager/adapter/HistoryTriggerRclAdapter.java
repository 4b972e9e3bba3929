/*
 * Lists triggers by their smart-box code, using either a caller-chosen layout or the default
 * search-row layout. Whichever layout is used must contain mng_name_tv.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Trigger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryTriggerRclAdapter extends BaseQuickAdapter<Trigger, BaseViewHolder> {
    public HistoryTriggerRclAdapter(@LayoutRes int layoutResId, @Nullable List<Trigger> data) {
        super(layoutResId, data);
    }

    public HistoryTriggerRclAdapter(@Nullable List<Trigger> data) {
        super(R.layout.mng_search_rcl_item, data);
    }

    /**
     * This constructor leaves the data list to be set after construction.
     */
    public HistoryTriggerRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trigger item) {
        helper.setText(R.id.mng_name_tv, item.getSmartBoxCode());
    }
}
