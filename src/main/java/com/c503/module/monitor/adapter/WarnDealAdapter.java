/*
 * Lists alarm records with time, area and factor value, plus one action button whose label depends
 * on the mode passed in.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;

import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.WarnDealBean;
import com.c503.module.monitor.util.MyTimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WarnDealAdapter extends BaseQuickAdapter<WarnDealBean, BaseViewHolder> {

    private int mType;

    /**
     * @param type 0 详情  1 处理
     * @param data
     */
    public WarnDealAdapter(int type, @Nullable List<WarnDealBean> data) {
        super(R.layout.mnt_warn_deal_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnDealBean item) {
        // Type 0 labels the action as details and type 1 as handling. Any other value leaves the
        // label from the layout or the recycled row. Every mode registers the same click target.
        if (mType == 0) {
            helper.setText(R.id.tv_action, "详情");
        } else if (mType == 1) {
            helper.setText(R.id.tv_action, "处理");
        }

        helper.setText(R.id.tv_time, MyTimeUtil.stampToDate(item.getAlarmTime()))
                .setText(R.id.tv_name, item.getAreaName())
                .setText(R.id.tv_value, item.getFactorValue())
                .addOnClickListener(R.id.tv_action);


    }

}
