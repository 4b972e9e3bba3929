/*
 * Shows one row per station with its name, an alarm icon, an online or offline badge and up to two
 * live sensor readings. Reading slots, divider and message are chosen in a set order. Box expiry
 * comes first, then an empty reading list, then the reading count. The detail arrow depends on
 * expiry and on the permission set the constructor reads once from the logged-in user's info.
 */
package com.c503.module.manager.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.RealTimeData;
import com.c503.module.manager.bean.StationRealTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ManagerStationRclAdapter extends BaseQuickAdapter<StationRealTime, BaseViewHolder> {

    /**
     * Read once when the adapter is built; a permission change after that is not seen until a new
     * adapter is made.
     */
    private Set<Integer> permissionIds;

    public ManagerStationRclAdapter(@Nullable List<StationRealTime> data) {
        super(R.layout.mng_station_header_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }

    @Override
    protected void convert(BaseViewHolder helper, StationRealTime item) {
        View divider = helper.getView(R.id.mng_station_divider_view);
        TextView mng_station_real_time_no_data = helper.getView(R.id.mng_station_real_time_no_data);

        TextView mng_area_and_sensor_name_tv1 = helper.getView(R.id.mng_area_and_sensor_name_tv1);
        TextView mng_area_and_sensor_name_tv2 = helper.getView(R.id.mng_area_and_sensor_name_tv2);

        TextView mng_sensor_value_tv1 = helper.getView(R.id.mng_sensor_value_tv1);
        TextView mng_sensor_value_tv2 = helper.getView(R.id.mng_sensor_value_tv2);

        TextView mng_sensor_unit_tv1 = helper.getView(R.id.mng_sensor_unit_tv1);
        TextView mng_sensor_unit_tv2 = helper.getView(R.id.mng_sensor_unit_tv2);

        ImageView mng_right_img = helper.getView(R.id.mng_right_img);

        helper.setText(R.id.mng_station_name_tv, item.getStationName());

        List<RealTimeData> temp = new ArrayList<>();
        // Works on a copy of the readings; getRealTimeDataList must not return null, since addAll
        // would throw.
        temp.addAll(item.getRealTimeDataList());

        //设备到期
        if (item.isBoxExpired()) {
            // Expiry wins over data: an expired station shows the red expiry message even if it
            // has readings, and all reading views are hidden.
            mng_station_real_time_no_data.setVisibility(View.VISIBLE);
            // Size and colour are set in every branch that shows this view, because a recycled row
            // may still carry the other branch's 16 or 12 size.
            mng_station_real_time_no_data.setTextSize(16);
            mng_station_real_time_no_data.setText(R.string.mng_station_box_expired);
            mng_station_real_time_no_data.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            mng_area_and_sensor_name_tv1.setVisibility(View.GONE);
            mng_area_and_sensor_name_tv2.setVisibility(View.GONE);
            mng_sensor_value_tv1.setVisibility(View.GONE);
            mng_sensor_value_tv2.setVisibility(View.GONE);
            mng_sensor_unit_tv1.setVisibility(View.GONE);
            mng_sensor_unit_tv2.setVisibility(View.GONE);
            //无数据
        } else if (temp.isEmpty()) {
            mng_station_real_time_no_data.setVisibility(View.VISIBLE);
            mng_station_real_time_no_data.setTextSize(12);
            mng_station_real_time_no_data.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mng_station_real_time_no_data.setText(R.string.common_no_data_rcl);
            mng_area_and_sensor_name_tv1.setVisibility(View.GONE);
            mng_area_and_sensor_name_tv2.setVisibility(View.GONE);
            mng_sensor_value_tv1.setVisibility(View.GONE);
            mng_sensor_value_tv2.setVisibility(View.GONE);
            mng_sensor_unit_tv1.setVisibility(View.GONE);
            mng_sensor_unit_tv2.setVisibility(View.GONE);
        } else {
            // With readings present the message is hidden and both slots are shown; the size
            // checks below fill them.
            mng_station_real_time_no_data.setVisibility(View.GONE);
            mng_area_and_sensor_name_tv1.setVisibility(View.VISIBLE);
            mng_area_and_sensor_name_tv2.setVisibility(View.VISIBLE);
            mng_sensor_value_tv1.setVisibility(View.VISIBLE);
            mng_sensor_value_tv2.setVisibility(View.VISIBLE);
            mng_sensor_unit_tv1.setVisibility(View.VISIBLE);
            mng_sensor_unit_tv2.setVisibility(View.VISIBLE);
        }
        //隐藏
        if (temp.size() <= 1) {
            // With zero or one reading the divider is hidden. Only for exactly one reading is slot
            // 1 filled and slot 2 cleared.
            divider.setVisibility(View.GONE);
            if (temp.size() == 1) {
                RealTimeData bean = temp.get(0);
                setRealDataUI(bean, mng_area_and_sensor_name_tv1, mng_sensor_value_tv1, mng_sensor_unit_tv1);
                // Passing null blanks the second slot, so a recycled row does not show a reading
                // left over from another station.
                setRealDataUI(null, mng_area_and_sensor_name_tv2, mng_sensor_value_tv2, mng_sensor_unit_tv2);
                //数据报警
                setSensorByIsAlarm(bean.isSensorIsAlarm(), mng_sensor_value_tv1, mng_sensor_unit_tv1);
            }
        } else {
            // Two or more readings: the divider separates the two slots, and any readings after
            // the second are not shown.
            divider.setVisibility(View.VISIBLE);
        }

        //显示
        if (temp.size() >= 2) {
            RealTimeData bean1 = temp.get(0);
            RealTimeData bean2 = temp.get(1);
            setRealDataUI(bean1, mng_area_and_sensor_name_tv1, mng_sensor_value_tv1, mng_sensor_unit_tv1);
            setRealDataUI(bean2, mng_area_and_sensor_name_tv2, mng_sensor_value_tv2, mng_sensor_unit_tv2);

            //数据报警
            setSensorByIsAlarm(bean1.isSensorIsAlarm(), mng_sensor_value_tv1, mng_sensor_unit_tv1);
            setSensorByIsAlarm(bean2.isSensorIsAlarm(), mng_sensor_value_tv2, mng_sensor_unit_tv2);
        }

        TextView tvStatus = helper.getView(R.id.mng_station_status_tv);
        ImageView imgType = helper.getView(R.id.mng_station_waring_status_img);

        //设备到期不显示详情箭头图标
        if (shouldHideDetailArrow(item.isBoxExpired())) {
            // Example: an expired station always hides the arrow; an active one hides it only when
            // the permission set lacks the detail permission.
            mng_right_img.setVisibility(View.GONE);
        } else {
            mng_right_img.setVisibility(View.VISIBLE);
        }

        // Sets the icon from the alarm flag first; the offline branch below overrides it with the
        // grey icon, so this order must stay.
        if (item.isAlarm()) {
            imgType.setImageResource(R.drawable.mng_station_area_status_unnormal);
        } else {
            imgType.setImageResource(R.drawable.mng_station_area_status_green);
        }

        //显示箱体状态
        int status = StringUtils.toInt(item.getBoxStatus(), -1);
        // The box status string is parsed with -1 as the fallback; any result other than ONLINE
        // gets the offline badge and grey icon through the shared default.
        switch (ELngBoxStatus.getPageByValue(status)) {
            case ONLINE:
                tvStatus.setText(ELngBoxStatus.ONLINE.getAction());
                tvStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.mng_station_status_rect_bg));
                break;
            case OFFLINE:
            default:
                tvStatus.setText(ELngBoxStatus.OFFLINE.getAction());
                tvStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.mng_station_status_stop_rect_bg));
                imgType.setImageResource(R.drawable.mng_station_area_status_normal);
                break;
        }
    }


    /**
     * 有详情权限正常显示箭头
     * 设备到期不显示详情箭头图标
     *
     * @return true 没有详情权限
     */
    private boolean shouldHideDetailArrow(boolean isExpired) {
        // Expired always hides the arrow, whatever the permissions.
        if (isExpired)
            return true;
        // A null permission set counts as allowed, so the arrow is shown; only a loaded set
        // without the detail permission hides it.
        return permissionIds != null && !permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL);
    }

    /**
     * Colours the value and unit of one slot together: red for an alarm, blue otherwise.
     */
    private void setSensorByIsAlarm(boolean isSensorIsAlarm, TextView mng_sensor_value_tv, TextView mng_sensor_unit_tv2) {
        if (isSensorIsAlarm) {
            mng_sensor_value_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
            mng_sensor_unit_tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
        } else {
            mng_sensor_value_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
            mng_sensor_unit_tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setRealDataUI(RealTimeData bean, TextView mng_area_and_sensor_name_tv, TextView mng_sensor_value_tv, TextView mng_sensor_unit_tv) {
        // Null clears all three views; convert uses this to blank an unused slot.
        if (bean == null) {
            mng_area_and_sensor_name_tv.setText("");
            mng_sensor_value_tv.setText("");
            mng_sensor_unit_tv.setText("");
        } else {
            // Only a non-null area name gets a trailing hyphen. Example: area "A" and sensor "T1"
            // give "A-T1", a null area gives "T1", and a null sensor gives "A-".
            mng_area_and_sensor_name_tv.setText((bean.getAreaName() == null ? "" : bean.getAreaName() + "-") +
                    (bean.getSensorName() == null ? "" : bean.getSensorName()));
            mng_sensor_value_tv.setText(bean.getValue() == null ? "" : bean.getValue());
            // The unit is hidden when it is null or when the value is the placeholder "暂无", so the
            // placeholder never appears with a unit after it.
            mng_sensor_unit_tv.setText(bean.getUnit() == null || "暂无".equals(bean.getValue()) ? "" : bean.getUnit());
        }
    }


}
