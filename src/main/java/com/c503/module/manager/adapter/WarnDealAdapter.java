/*
 * Lists alarm records with their time, area name and factor value, plus an action text whose label
 * depends on the mode passed at construction. Taps on the action text go to the item-child-click
 * listener.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.c503.module.common.utils.DateUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.WarnDealBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: WarnDealAdapter
 *  Function: 预警处理
 */

public class WarnDealAdapter extends BaseQuickAdapter<WarnDealBean, BaseViewHolder> {
    /**
     * Mode 0 shows the label "详情" and a grey value colour; mode 1 shows "处理". Any other mode
     * leaves the label as the layout or a recycled row had it.
     */
    private int mType;

    public WarnDealAdapter(int type, @Nullable List<WarnDealBean> data) {
        super(R.layout.mng_warn_deal_item, data);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, WarnDealBean item) {
        if(mType == 0){
            helper.setText(R.id.tv_action,"详情")
                    .setTextColor(R.id.tv_value,ContextCompat.getColor(mContext,R.color.color_666666));

        }else if (mType == 1){
            helper.setText(R.id.tv_action,"处理");
        }

        // The alarm time is formatted with DateUtils.transForDateYMDSHS, and tv_action is
        // registered so that its taps reach the child-click listener.
        helper.setText(R.id.tv_time, DateUtils.transForDateYMDSHS(item.getAlarmTime()))
                .setText(R.id.tv_name,item.getAreaName())
                .setText(R.id.tv_value,item.getFactorValue())
                .addOnClickListener(R.id.tv_action);
    }
}
