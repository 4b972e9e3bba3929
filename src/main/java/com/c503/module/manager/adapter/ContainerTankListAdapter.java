/*
 * Renders each container tank as a row showing its name, up to two real-time sensor readings, an
 * area alarm icon, an online/offline badge and a detail arrow. Readings come from the first area
 * result of the item's real-time data. The first two entries fill the two columns and any further
 * ones are not shown. An expired box shows an expired notice in place of readings, and an empty
 * reading list shows a no-data notice. Visibility of the detail arrow depends on the user's
 * permission IDs captured when the adapter is built.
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
import com.c503.module.manager.bean.ContainerTankRealTime;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.MonitoDataBean;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContainerTankListAdapter extends BaseQuickAdapter<ContainerTankRealTime, BaseViewHolder> {
    /**
     * 没详情权限不跳转
     */
    private final Set<Integer> permissionIds;

    public ContainerTankListAdapter(@Nullable List<ContainerTankRealTime> data) {
        super(R.layout.mng_station_header_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContainerTankRealTime item) {
        //view
        View divider = (View) helper.getView(R.id.mng_station_divider_view);
        TextView stationNoData = (TextView) helper.getView(R.id.mng_station_real_time_no_data);
        TextView areaAndSensorNameTv1 = (TextView) helper.getView(R.id.mng_area_and_sensor_name_tv1);
        TextView areaAndSensorNameTv2 = (TextView) helper.getView(R.id.mng_area_and_sensor_name_tv2);
        TextView sensorValueTv1 = (TextView) helper.getView(R.id.mng_sensor_value_tv1);
        TextView sensorValueTv2 = (TextView) helper.getView(R.id.mng_sensor_value_tv2);
        TextView sensorUnitTv1 = (TextView) helper.getView(R.id.mng_sensor_unit_tv1);
        TextView sensorUnitTv2 = (TextView) helper.getView(R.id.mng_sensor_unit_tv2);
        ImageView mngRightImg = (ImageView) helper.getView(R.id.mng_right_img);
        //设置名字
        helper.setText(R.id.mng_station_name_tv, item.getContainerName());
        //设置实时数据UI
        List<RealResultBean> result = new ArrayList<>();
        List<RealDataListBean> realDataList = new ArrayList<>();
        MonitoDataBean realTimeResult = item.getRealTimeResult();
        if (null != realTimeResult) {
            result.addAll(realTimeResult.getAreaResult());
        }
        RealResultBean realResultBean = null;
        if (!result.isEmpty()) {
            // Only the first area result is used, both for the readings and for the alarm icon.
            realResultBean = result.get(0);
        }
        if (null != realResultBean) {
            realDataList.addAll(realResultBean.getRealTimeDataList());
        }

        //过期或无数据时显示提示 并隐藏传感器名和数据
        if (item.isBoxExpired()) {
            stationNoData.setVisibility(View.VISIBLE);
            stationNoData.setTextSize(16f);
            stationNoData.setText(R.string.mng_station_box_expired);
            stationNoData.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            areaAndSensorNameTv1.setVisibility(View.GONE);
            areaAndSensorNameTv2.setVisibility(View.GONE);
            sensorValueTv1.setVisibility(View.GONE);
            sensorValueTv2.setVisibility(View.GONE);
            sensorUnitTv1.setVisibility(View.GONE);
            sensorUnitTv2.setVisibility(View.GONE);
        } else if (realDataList.isEmpty()) {
            stationNoData.setVisibility(View.VISIBLE);
            stationNoData.setTextSize(12f);
            stationNoData.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            stationNoData.setText(R.string.common_no_data_rcl);
            areaAndSensorNameTv1.setVisibility(View.GONE);
            areaAndSensorNameTv2.setVisibility(View.GONE);
            sensorValueTv1.setVisibility(View.GONE);
            sensorValueTv2.setVisibility(View.GONE);
            sensorUnitTv1.setVisibility(View.GONE);
            sensorUnitTv2.setVisibility(View.GONE);

        } else {
            stationNoData.setVisibility(View.GONE);
            areaAndSensorNameTv1.setVisibility(View.VISIBLE);
            areaAndSensorNameTv2.setVisibility(View.VISIBLE);
            sensorValueTv1.setVisibility(View.VISIBLE);
            sensorValueTv2.setVisibility(View.VISIBLE);
            sensorUnitTv1.setVisibility(View.VISIBLE);
            sensorUnitTv2.setVisibility(View.VISIBLE);
        }

        //有数据显示两列数据 一个则显示第一个空白 两个则都显示
        if (realDataList.size() <= 1) {
            divider.setVisibility(View.GONE);
            if (realDataList.size() == 1) {
                //只有一个数据时显示在第一列，第二列留空
                RealDataListBean realDataListBean = realDataList.get(0);
                setRealDataUI(realDataListBean, areaAndSensorNameTv1, sensorValueTv1, sensorUnitTv1);
                // Clears the second column so a recycled row does not keep a previous item's
                // second reading.
                setRealDataUI(null, areaAndSensorNameTv2, sensorValueTv2, sensorUnitTv2);
                setSensorByIsAlarm(realDataListBean.isSensorIsAlarm(), sensorValueTv1, sensorUnitTv1);
            }
        } else {
            divider.setVisibility(View.VISIBLE);
            // Example: with three readings the first two are shown and the third is dropped.
            RealDataListBean realDataListBean1 = realDataList.get(0);
            RealDataListBean realDataListBean2 = realDataList.get(1);
            setRealDataUI(realDataListBean1, areaAndSensorNameTv1, sensorValueTv1, sensorUnitTv1);
            setRealDataUI(realDataListBean2, areaAndSensorNameTv2, sensorValueTv2, sensorUnitTv2);
            setSensorByIsAlarm(realDataListBean1.isSensorIsAlarm(), sensorValueTv1, sensorUnitTv1);
            setSensorByIsAlarm(realDataListBean2.isSensorIsAlarm(), sensorValueTv2, sensorUnitTv2);
        }

        //设置右边状态报警
        TextView stationStatusTv = (TextView) helper.getView(R.id.mng_station_status_tv);
        ImageView stationWarningStatusImg = (ImageView) helper.getView(R.id.mng_station_waring_status_img);
        // The arrow is hidden when shouldHideDetailArrow returns true; an expired box always shows
        // it.
        if (shouldHideDetailArrow(item.isBoxExpired())) {
            mngRightImg.setVisibility(View.GONE);
        } else {
            mngRightImg.setVisibility(View.VISIBLE);
        }
        // Reflects the area-level alarm flag of the first area result. The per-reading flags only
        // colour the values.
        if (isAlarm(realResultBean)) {
            stationWarningStatusImg.setImageResource(R.drawable.mng_station_area_status_unnormal);
        } else {
            stationWarningStatusImg.setImageResource(R.drawable.mng_station_area_status_green);
        }

        //设置box在线状态
        String boxStatus = item.getBoxStatus();
        // A status that cannot be read as a number falls back to -1.
        int status = StringUtils.toInt(boxStatus, -1);
        // Every status that maps to anything other than ONLINE gets the offline styling.
        switch (ELngBoxStatus.getPageByValue(status)) {

            case ONLINE:
                stationStatusTv.setText(ELngBoxStatus.ONLINE.getAction());
                stationStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_station_status_rect_bg));
                break;
            case OFFLINE:
            default:
                stationStatusTv.setText(ELngBoxStatus.OFFLINE.getAction());
                stationStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_station_status_stop_rect_bg));
                // The offline branch overrides the alarm or green icon chosen above, so this
                // switch must stay after the alarm check.
                stationWarningStatusImg.setImageResource(R.drawable.mng_station_area_status_normal);
                break;
        }

    }


    /**
     * Null input counts as no alarm; otherwise the result is the bean's own alarm flag.
     */
    private boolean isAlarm(RealResultBean itemList) {
        boolean result = false;
        if (null == itemList) {
            return false;
        } else if (itemList.isAlarm()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns false when no permission set is held, so the arrow stays visible in that case.
     */
    private boolean shouldHideDetailArrow(boolean boxExpired) {
        if (boxExpired) {
            return false;
        } else {
            return null != permissionIds && !permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL);
        }
    }

    /**
     * Alarmed readings use color_ff1720 for both value and unit, and others use color_2d8cf0. Both
     * views are set every time, so recycled rows lose their old colours.
     */
    private void setSensorByIsAlarm(boolean isAlarm, TextView sensorValueTv, TextView sensorUnitTv) {
        if (isAlarm) {
            sensorValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
            sensorUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
        } else {
            sensorValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
            sensorUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
        }
    }


    /**
     * A null bean clears all three texts. Example: area "Tank" with sensor "Level" shows
     * "Tank-Level", a null area gives just "Level", and a null sensor with area "Tank" gives
     * "Tank-". A null value or unit becomes empty text. The unit is also blanked when the value
     * equals the literal placeholder checked below.
     */
    @SuppressLint("SetTextI18n")
    private void setRealDataUI(RealDataListBean realDataListBean,
                               TextView areaAndSensorNameTv, TextView sensorValueTv, TextView sensorUnitTv
    ) {
        if (null == realDataListBean) {
            areaAndSensorNameTv.setText("");
            sensorValueTv.setText("");
            sensorUnitTv.setText("");
        } else {
            String area = realDataListBean.getAreaName() == null ? "" : realDataListBean.getAreaName() + "-";
            areaAndSensorNameTv.setText(area + (realDataListBean.getSensorName() == null ? "" : realDataListBean.getSensorName()));
            sensorValueTv.setText(realDataListBean.getValue() == null ? "" : realDataListBean.getValue());
            sensorUnitTv.setText((realDataListBean.getUnit() == null || "暂无".equals(realDataListBean.getValue())) ?
                    "" : realDataListBean.getUnit());
        }
    }


}
