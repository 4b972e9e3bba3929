/*
 * Fills one alarm row per WarnDealBean for a list whose mode is fixed by the constructor's type.
 * Type 0 sets a normal status icon, the "详情>>" label and the handle time. Type 1 sets the "处理>>"
 * label and the alarm time, and draws the reading in red. Rows whose box is expired show only the
 * expired notice. Taps on the label and on the station name are passed back through the base
 * adapter's child-click mechanism.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.SpannableStringUtils;
import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.WarnDealBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 预警列表
 *
 */
public class WarningRclAdapter extends BaseQuickAdapter<WarnDealBean, BaseViewHolder> {

    /**
     * Display mode, set once in the constructor. Only 0 and 1 have branches in convert; any other
     * value leaves the label, time and icon views as they already were.
     */
    private int type;

    /**
     * The list may be null and is passed as is to BaseQuickAdapter, together with the row layout
     * that every item uses.
     */
    public WarningRclAdapter(int type, @Nullable List<WarnDealBean> data) {
        super(R.layout.mnt_area_warning_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnDealBean warnEntity) {
        // Called by the base adapter for each visible row, so every view touched here must be set
        // on every call.
        ImageView img = helper.getView(R.id.mnt_purchase_tank_status_img);
        TextView expiredTv = helper.getView(R.id.mnt_box_expired_tv);
        LinearLayout warnLinear = helper.getView(R.id.mng_warn_linear);
        // Only the type 0 branch sets the status image; type 1 does not touch it.
        if (type == 0) {
            img.setImageResource(R.drawable.mnt_purchase_warn_normal);
            helper.setText(R.id.mnt_warn_deal_tv, "详情>>").setText(R.id.mnt_warn_time_tv, DateUtils.transForDateYMDSHS(warnEntity.getHandleTime()));
        } else if (type == 1) {
            helper.setText(R.id.mnt_warn_deal_tv, "处理>>")
                    .setText(R.id.mnt_warn_time_tv, DateUtils.transForDateYMDSHS(warnEntity.getAlarmTime()));
        }

        // Each caption is its resource string padded with eight spaces, followed by the field
        // value. A null area name becomes "".
        SpannableStringBuilder areaText = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_warn_area) + "        ")
                .append(warnEntity.getAreaName() == null ? "" : warnEntity.getAreaName())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .create();
        SpannableStringBuilder parameterText = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_warn_parameter) + "        ")
                .append(warnEntity.getSensorName() == null ? "" : warnEntity.getSensorName())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .create();
        // A null factor value shows as "0". The value is red only in type 1. The unit is appended
        // after two spaces, and a null unit becomes "".
        SpannableStringBuilder valueText = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_warn_parameter_value) + "        ")
                .append(warnEntity.getFactorValue() == null ? "0" : warnEntity.getFactorValue())
                .setForegroundColor(type == 1 ? mContext.getResources().getColor(R.color.color_ff0000) : mContext.getResources().getColor(R.color.color_333333))
                .append("  " + (warnEntity.getUnitChineseName() == null ? "" : warnEntity.getUnitChineseName()))
                .create();

        // The station name is wrapped in a <u> tag with a colour attribute and parsed by
        // Html.fromHtml. Because of string concatenation, a null name renders as the text "null".
        helper.setText(R.id.mnt_station_name_tv, Html.fromHtml("<u color=\"#2d8cf0\" >" + warnEntity.getStationName() + "</u>"))
                .setText(R.id.mnt_warn_area_tv, areaText)
                .setText(R.id.mnt_warn_parameter_tv, parameterText)
                .setText(R.id.mnt_warn_parameter_value_tv, valueText);

        // Registering these two child views lets an item-child click listener set on the adapter
        // tell the action label apart from the station name.
        helper.addOnClickListener(R.id.mnt_warn_deal_tv)
                .addOnClickListener(R.id.mnt_station_name_tv);

        // Both branches set both views, so a recycled row never keeps the visibility from an
        // earlier binding. For example, an expired row shows expiredTv and hides the whole warning
        // block.
        if (warnEntity.isBoxExpired()) {
            expiredTv.setVisibility(View.VISIBLE);
            warnLinear.setVisibility(View.GONE);
        } else {
            expiredTv.setVisibility(View.GONE);
            warnLinear.setVisibility(View.VISIBLE);
        }
    }
}
