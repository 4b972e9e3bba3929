/*
 * Lists boxes by code, using either a caller-chosen layout or the default search-row layout.
 * Whichever layout is used needs a view with id mng_name_tv.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.LngBox;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryLngBoxRclAdapter extends BaseQuickAdapter<LngBox, BaseViewHolder> {
    public HistoryLngBoxRclAdapter(@LayoutRes int layoutResId, @Nullable List<LngBox> data) {
        super(layoutResId, data);
    }

    public HistoryLngBoxRclAdapter(@Nullable List<LngBox> data) {
        super(R.layout.mng_search_rcl_item, data);
    }

    /**
     * This constructor leaves the data list to be set after construction.
     */
    public HistoryLngBoxRclAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LngBox item) {
        helper.setText(R.id.mng_name_tv, item.getCode());
    }
}
