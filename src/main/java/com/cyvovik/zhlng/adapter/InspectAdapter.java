/*
 * Binds each inspection record to a row of the main inspection list, showing the station name, a
 * time line and a coloured status. The record's result text is parsed to an int, and that code
 * picks both which timestamp is formatted and the status label and colour. Any other code blanks
 * the time and status views. The right-hand arrow image is made visible on every row.
 */
package com.cyvovik.zhlng.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.StationBasic;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.InspectRecord;

import java.util.List;
import java.util.Set;

public class InspectAdapter extends BaseQuickAdapter<InspectRecord, BaseViewHolder> {
    /**
     * Permission ids of the logged-in user, read once from the application singleton when the
     * adapter is constructed, so the user info must already be loaded by then.
     */
    private Set<Integer> permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();

    public InspectAdapter(@Nullable List<InspectRecord> data) {
        super(R.layout.main_inspect_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectRecord item) {
        StationBasic station = item.getStationBasic();
        // A null station name is shown as empty text rather than passed on as null.
        if (station != null)
            helper.setText(R.id.main_inspect_station_name_tv, station.getName() == null ? "" : station.getName());

        // A missing or non-numeric result becomes -1, which matches no code, so the time and
        // status views are cleared.
        int ret = StringUtils.toInt(item.getResult(),-1);
        // Code 2 formats the start time into the plan-time string and shows the status label in
        // red.
        if (ret == 2) {
            helper.setText(R.id.main_inspect_time_tv, mContext.getString(R.string.main_inspect_plan_time, DateUtils.transForDateYMDSHS(item.getStartTime())))
                    .setText(R.id.main_inspect_status_tv, "待巡检")
                    .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_ff0000));
        } else if (ret == 1) {
            // Codes 1 and 0 both format the end time into the over-time string and differ only in
            // label and colour: green for 1, red for 0.
            helper.setText(R.id.main_inspect_time_tv, mContext.getString(R.string.main_inspect_over_time, DateUtils.transForDateYMDSHS(item.getEndTime())))
                    .setText(R.id.main_inspect_status_tv, "正常")
                    .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_34b16c));
        } else if (ret == 0) {
            helper.setText(R.id.main_inspect_time_tv, mContext.getString(R.string.main_inspect_over_time, DateUtils.transForDateYMDSHS(item.getEndTime())))
                    .setText(R.id.main_inspect_status_tv, "异常")
                    .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_ff0000));
        } else {
            helper.setText(R.id.main_inspect_time_tv, "")
                    .setText(R.id.main_inspect_status_tv, "");
        }
        // Set on every bind so that a recycled row always shows the arrow.
        helper.getView(R.id.main_inspect_right_img).setVisibility(View.VISIBLE);
    }
}
