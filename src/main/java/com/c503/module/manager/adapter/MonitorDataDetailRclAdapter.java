/*
 * Shows one monitored area per row. Tank areas get a tank image picked by fill bucket and
 * orientation, and other areas load their image with Glide. It then shows the name, an
 * online/alarm status icon and up to four sensor slots. Each slot is filled by setTextViewData:
 * switch-type sensors show an open or closed label, and other sensors show a value with a unit and
 * turn red on alarm. The right arrow is registered as a child-click target for the host screen.
 */
package com.c503.module.manager.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.EIOSensorStatus;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ELngBoxTankPercentType;
import com.c503.module.manager.bean.EParaInsatllArea;
import com.c503.module.manager.bean.ESensorType;
import com.c503.module.manager.bean.ETankType;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MonitorDataDetailRclAdapter extends BaseQuickAdapter<RealResultBean, BaseViewHolder> {

    public MonitorDataDetailRclAdapter(@Nullable List<RealResultBean> data) {
        super(R.layout.mng_station_status_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealResultBean item) {

        //图片
        ImageView mng_station_area_img = helper.getView(R.id.mng_station_area_img);

        //右边箭头图片
        helper.addOnClickListener(R.id.mng_station_area_more_img);

        //显示罐区
        if (StringUtils.toInt(item.getAreaType(), -1) == EParaInsatllArea.TANK_AREA.getIndex()) {
            //罐子类型
            int placeWay = StringUtils.toInt(item.getPlaceWay(), -1);
            // The image is picked by fill bucket and tank orientation. Any placeWay other than
            // horizontal, including the -1 given by an unparsable value, uses the vertical
            // drawables, and a bucket with no case here leaves the image unchanged.
            switch (ELngBoxTankPercentType.getPageByValue(item.getImgPercent())) {
                case PERCENT_ZERO:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_0);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_0);
                    }
                    break;
                case PERCENT_TEN:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_10);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_10);
                    }
                    break;
                case PERCENT_TWENTY_FIVE:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_25);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_25);
                    }
                    break;
                case PERCENT_FIFTY:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_50);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_50);
                    }
                    break;
                case PERCENT_SEVENTY_FIVE:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_75);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_75);
                    }
                    break;
                case PERCENT_NINETY:
                    if (placeWay == ETankType.HORIZONTAL_TYPE.getIndex()) {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_horizontal_tank_percent_90);
                    } else {
                        mng_station_area_img.setImageResource(R.drawable.mng_lngbox_vertical_tank_percent_90);
                    }
                    break;
            }
        } else {
            // Non-tank areas load a remote picture from the area's image address instead of a
            // local drawable.
            Glide.with(mContext)
                    .load(item.getAppAreaImg())
                    .into(mng_station_area_img);
        }

        //罐子名称
        helper.setText(R.id.mng_tank_name_tv, item.getName() == null ? "" : item.getName());


        // Without a data list the row shows only the image and name; the status icon and the value
        // slots are not updated.
        if (item.getRealTimeDataList() == null) return;

        //箱子状态
        ImageView mng_station_area_status_img = helper.getView(R.id.mng_station_area_status_img);
        int boxStatus = StringUtils.toInt(item.getBoxStatus(), -1);
        // The alarm flag counts only when the box is online: online shows the alarm or green icon,
        // and any other status, including an unparsable -1, shows grey.
        if (boxStatus == ELngBoxStatus.ONLINE.getIndex()) {
            if (item.isAlarm()) {
                mng_station_area_status_img.setImageResource(R.drawable.mng_station_area_status_unnormal);
            } else {
                mng_station_area_status_img.setImageResource(R.drawable.mng_station_area_status_green);
            }
        } else {
            mng_station_area_status_img.setImageResource(R.drawable.mng_station_area_status_normal);
        }

        //第一个
        TextView mng_unit_data_tv1 = helper.getView(R.id.mng_unit_data_tv1);
        // Slot 1 is always filled from get(0), so the list must have at least one entry; an empty
        // list throws here.
        TextView mng_unit_en_name_tv1 = helper.getView(R.id.mng_unit_en_name_tv1);
        TextView mng_unit_ch_name_tv1 = helper.getView(R.id.mng_unit_ch_name_tv1);
        //第一个
        setTextViewData(item.getRealTimeDataList().get(0), mng_unit_ch_name_tv1, mng_unit_data_tv1, mng_unit_en_name_tv1);

        //第二个
        if (item.getRealTimeDataList().size() >= 2) {
            // Slots 2 to 4 are filled only when enough entries exist; with fewer entries those
            // slots keep whatever they showed before.
            TextView mng_unit_data_tv2 = helper.getView(R.id.mng_unit_data_tv2);
            TextView mng_unit_en_name_tv2 = helper.getView(R.id.mng_unit_en_name_tv2);
            TextView mng_unit_ch_name_tv2 = helper.getView(R.id.mng_unit_ch_name_tv2);

            setTextViewData(item.getRealTimeDataList().get(1), mng_unit_ch_name_tv2, mng_unit_data_tv2, mng_unit_en_name_tv2);
        }

        //第三个
        if (item.getRealTimeDataList().size() >= 3) {
            TextView mng_unit_data_tv3 = helper.getView(R.id.mng_unit_data_tv3);
            TextView mng_unit_en_name_tv3 = helper.getView(R.id.mng_unit_en_name_tv3);
            TextView mng_unit_ch_name_tv3 = helper.getView(R.id.mng_unit_ch_name_tv3);
            setTextViewData(item.getRealTimeDataList().get(2), mng_unit_ch_name_tv3, mng_unit_data_tv3, mng_unit_en_name_tv3);
        }

        //第四个
        if (item.getRealTimeDataList().size() >= 4) {
            TextView mng_unit_data_tv4 = helper.getView(R.id.mng_unit_data_tv4);
            TextView mng_unit_en_name_tv4 = helper.getView(R.id.mng_unit_en_name_tv4);
            TextView mng_unit_ch_name_tv4 = helper.getView(R.id.mng_unit_ch_name_tv4);
            setTextViewData(item.getRealTimeDataList().get(3), mng_unit_ch_name_tv4, mng_unit_data_tv4, mng_unit_en_name_tv4);
        }

    }


    /**
     * tv1 gets the sensor name, tv2 the value or switch label, and tv3 the unit; callers pass the
     * Chinese-name, data and English-name views in that order.
     */
    private void setTextViewData(RealDataListBean realDataListBean, TextView tv1, TextView tv2, TextView tv3) {
        tv1.setText(realDataListBean.getSensorName());
        // Saves the layout's original text colours in the tag on first use, so a later non-alarm
        // reading can restore them after the view was turned red, green or grey.
        if (tv2.getTag() == null) tv2.setTag(tv2.getTextColors());
        // Compared as strings against the switch-type index; a null sensor type or value would
        // throw in this method.
        if (realDataListBean.getSensorType().equals(String.valueOf(ESensorType.IO.getIndex()))) {
            tv3.setVisibility(View.GONE);

            // A value that does not parse gives -1; "1.00" is forced to 1 so a decimal reading
            // maps to the same status as "1".
            int value = StringUtils.toInt(realDataListBean.getValue(), -1);
            if (realDataListBean.getValue().equals("1.00"))
                value = 1;
            tv2.setText(EIOSensorStatus.getPageByValue(value).getAction());

            // Only the OPEN value turns green; every other value, including -1, is grey.
            if (value == EIOSensorStatus.OPEN.getIndex()) {
                tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_5cb85c));//绿色
            } else {
                tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//灰色
            }
        } else {
            tv3.setVisibility(View.VISIBLE);
            // An alarming reading is red; otherwise the colours saved in the tag are restored.
            if (realDataListBean.isSensorIsAlarm()) {
                tv2.setTextColor(Color.RED);
            } else {
                tv2.setTextColor((ColorStateList) tv2.getTag());
            }
            tv2.setText(realDataListBean.getValue());
            // For the "暂无" placeholder the unit text is left as it was and only a debug line is
            // logged; the unit view stays visible.
            if (realDataListBean.getValue().equals("暂无")) {
                TLog.d(TAG, "realDataListBean.getValue()=暂无");
            } else {
                tv3.setText(realDataListBean.getChineseUnit());
            }
        }
    }
}
