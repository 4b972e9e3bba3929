/*
 * Binds a sensor's history readings to rows of mnt_data_list_item, showing each reading's value
 * and its timestamp converted by MyTimeUtil.stampToDate. The sensor type given to the constructor
 * decides, for every row alike, whether the value appears as an open or closed state or as raw
 * text.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;

import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.DataListBean;
import com.c503.module.monitor.bean.EIOSensorStatus;
import com.c503.module.monitor.bean.ESensorType;
import com.c503.module.monitor.util.MyTimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;


public class DataListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Type code compared as a string with the IO index; it must be non-null, as convert calls
     * equals on it.
     */
    private String mSensorType;


    public DataListAdapter(@Nullable List<DataListBean> data, String sensorType) {
        super(R.layout.mnt_data_list_item, data);
        mSensorType = sensorType;
    }


    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // For IO sensors the value must equal the string form of OPEN's index exactly; any other
        // text, a decimal form included, shows as closed in grey. The type is fixed per adapter,
        // so every row takes the same branch.
        if (mSensorType.equals(String.valueOf(ESensorType.IO.getIndex()))) {
            if (item.getValue().equals(String.valueOf(EIOSensorStatus.OPEN.getIndex()))) {
                helper.setText(R.id.tv_value, EIOSensorStatus.OPEN.getAction()).setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.color_5cb85c));
            } else {
                helper.setText(R.id.tv_value, EIOSensorStatus.CLOSE.getAction()).setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.color_666666));
            }
        } else {
            helper.setText(R.id.tv_value, item.getValue());
        }
        helper.setText(R.id.tv_time, MyTimeUtil.stampToDate(item.getTimeStamp()));
    }
}
