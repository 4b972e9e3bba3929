/*
 * Shows one monitored area per row: a status icon, an area icon, the storage name, the update time
 * and up to four name/value pairs. The icon and update time come from the first reading. Each pair
 * is filled by setDataByRealDataListBean, which sends switch-type sensors to setIOText for an open
 * or closed label and shows other sensors as value plus unit.
 */
package com.c503.module.manager.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.EIOSensorStatus;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ESensorType;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MonitorDataRecleAdapter extends BaseQuickAdapter<RealResultBean, BaseViewHolder> {

    public MonitorDataRecleAdapter(@Nullable List<RealResultBean> data) {
        super(R.layout.mng_monitor_data_recle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealResultBean item) {

        //第一组
        TextView tv1 = helper.getView(R.id.tv_item_value_1);
        //名称1
        TextView tv_name1 = helper.getView(R.id.tv_item_name_1);

        //第二组
        TextView tv2 = helper.getView(R.id.tv_item_value_2);
        //名称2
        TextView tv_name2 = helper.getView(R.id.tv_item_name_2);

        //第三组
        TextView tv3 = helper.getView(R.id.tv_item_value_3);
        //名称3
        TextView tv_name3 = helper.getView(R.id.tv_item_name_3);

        //第四组
        TextView tv4 = helper.getView(R.id.tv_item_value_4);
        //名称4
        TextView tv_name4 = helper.getView(R.id.tv_item_name_4);

        //箱子状态
        if (item.getBoxStatus().equals(String.valueOf(ELngBoxStatus.ONLINE.getIndex()))) {//在线状态显示（是否故障）
            // The alarm flag counts only for an online box; any other status string shows the grey
            // background. The status string must not be null.
            if (item.isAlarm()) {//传感器是否异常
                helper.getView(R.id.mng_mnt_area_status_img).setBackgroundResource(R.drawable.mng_station_area_status_unnormal);
            } else {
                helper.getView(R.id.mng_mnt_area_status_img).setBackgroundResource(R.drawable.mng_station_area_status_green);
            }
        } else {
            helper.getView(R.id.mng_mnt_area_status_img).setBackgroundResource(R.drawable.mng_station_area_status_normal);//灰色
        }

        //显示图片
        Glide.with(mContext)
                .load(item.getRealTimeDataList().get(0).getAreaIconCode())
                .into((ImageView) helper.getView(R.id.mng_mnt_area_img));

        //仓储名称
        helper.setText(R.id.mnt_tv_storage_location, item.getName());


        //第一个
        RealDataListBean realDataListBean = item.getRealTimeDataList().get(0);

        //更新时间
        helper.setText(R.id.mnt_tv_update_time, DateUtils.transForDateYMDSHS(realDataListBean.getTime()));

        // The first reading drives the area icon, the update time and pair 1, so the list must be
        // non-empty.
        setDataByRealDataListBean(realDataListBean, tv1, tv_name1);

        //第二个
        if (item.getRealTimeDataList().size() >= 2) {
            // Pairs 2 to 4 are filled only when enough readings exist; readings after the fourth
            // are not shown.
            RealDataListBean realDataListBean2 = item.getRealTimeDataList().get(1);
            setDataByRealDataListBean(realDataListBean2, tv2, tv_name2);

        }

        //第三个
        if (item.getRealTimeDataList().size() >= 3) {
            RealDataListBean realDataListBean3 = item.getRealTimeDataList().get(2);
            setDataByRealDataListBean(realDataListBean3, tv3, tv_name3);
        }


        //第四个
        if (item.getRealTimeDataList().size() >= 4) {
            RealDataListBean realDataListBean4 = item.getRealTimeDataList().get(3);
            setDataByRealDataListBean(realDataListBean4, tv4, tv_name4);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setDataByRealDataListBean(RealDataListBean realDataListBean, TextView tv2, TextView tv_name2) {
        // A missing or unparsable type gives -1 and is shown as a numeric reading.
        int sensorType = StringUtils.toInt(realDataListBean.getSensorType(), -1);

        //传感器名
        tv_name2.setText(realDataListBean.getSensorName() == null ? "" : realDataListBean.getSensorName());

        if (sensorType == ESensorType.IO.getIndex()) {
            setIOText(tv2, realDataListBean.getValue());
        } else {
            // The colour is reset here because setIOText may have left a recycled view green or
            // grey.
            tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // Value and unit are joined by a space, e.g. "0.45" and "MPa" give "0.45 MPa".
            tv2.setText(realDataListBean.getValue() + " " + realDataListBean.getChineseUnit());
        }
    }


    /**
     * Turns a switch reading into its status label and colours it green for OPEN and grey for
     * anything else.
     */
    private void setIOText(TextView tv, String text) {
        int value = StringUtils.toInt(text, -1);
        // "1.00" is forced to 1 so a decimal reading maps like "1"; other unparsable text keeps
        // -1. The text must not be null.
        if (text.equals("1.00"))
            value = 1;

        tv.setText(EIOSensorStatus.getPageByValue(value).getAction());

        if (value == EIOSensorStatus.OPEN.getIndex()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5cb85c));//绿色
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//灰色
        }
    }
}
