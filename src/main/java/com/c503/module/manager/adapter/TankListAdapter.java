/*
 * Renders one card per storage tank with its name, up to two live sensor readings, an
 * online/offline badge, a warning icon and a detail arrow. convert takes the first area of the
 * tank's real-time result and that area's sensor list, then picks one of three display states:
 * expired box, no data, or readings. setRealDataUI fills a name/value/unit slot and
 * setSensorByIsAlarm colours it. haveDetailPermission combines the expiry flag with the permission
 * set captured in the constructor. On every path of convert, each view whose visibility can change
 * gets it set again, since rows are recycled.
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
import com.c503.module.manager.bean.MonitoDataBean;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.c503.module.manager.bean.YardRealTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 *  ClassName: TankListAdapter
 *  Function: 储罐列表adapter
 */

public class TankListAdapter extends BaseQuickAdapter<YardRealTime, BaseViewHolder> {

    /**
     * Permission ids of the current user, read once when the adapter is built, so later permission
     * changes are not seen by this instance. May be null, which haveDetailPermission treats as
     * holding no permission.
     */
    private final Set<Integer> permissionIds;

	public TankListAdapter(@Nullable List<YardRealTime> data) {
        super(R.layout.mng_station_header_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
	}

	@Override
	protected void convert(BaseViewHolder helper, YardRealTime item) {
		View dividerView = helper.getView(R.id.mng_station_divider_view);//分割线
		TextView mTvNoReal = helper.getView(R.id.mng_station_real_time_no_data);//无数据、已过期、不存在
		TextView oneArea = helper.getView(R.id.mng_area_and_sensor_name_tv1);// 区域名称（气瓶铁塔）加 传感器名称（温度、角度等）
		TextView twoArea = helper.getView(R.id.mng_area_and_sensor_name_tv2);// 区域名称（气瓶铁塔）加 传感器名称（温度、角度等）
		TextView oneValue = helper.getView(R.id.mng_sensor_value_tv1);// 实时值
		TextView twoValue = helper.getView(R.id.mng_sensor_value_tv2);// 实时值
		TextView oneUnit = helper.getView(R.id.mng_sensor_unit_tv1);// 单位
		TextView twoUnit = helper.getView(R.id.mng_sensor_unit_tv2);// 单位

		ImageView mImgRight = helper.getView(R.id.mng_right_img);
		helper.setText(R.id.mng_station_name_tv, item.getCarrierName());//储罐名称

		//实时数据部分
		List<RealResultBean> realAreaList = new ArrayList<>();
        List<RealDataListBean> realDataList = new ArrayList<>();
		// Both lists start empty, so a null real-time result or an empty area list leaves
		// realDataList empty and leads to the no-data state below.
		MonitoDataBean realTimeResult = item.getRealTimeResult();
		if(realTimeResult != null) {
			realAreaList.addAll(realTimeResult.getAreaResult());
		}
		// Only the first area is used; any further areas in the result are not shown on the card.
		RealResultBean realResultBean = realAreaList.isEmpty() ? null : realAreaList.get(0);//区域信息
		if(realResultBean != null) {
			realDataList.addAll(realResultBean.getRealTimeDataList());//传感器列表
		}

		// Expiry is checked first, so an expired box shows the red message even when sensor data
		// exists. The text size and colour are set in both message branches because the same text
		// view is reused between rows.
		if(item.isBoxExpired()) {
			mTvNoReal.setVisibility(View.VISIBLE);
			mTvNoReal.setTextSize(16);
			mTvNoReal.setText(R.string.mng_station_box_expired);
			mTvNoReal.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
			oneArea.setVisibility(View.GONE);
			twoArea.setVisibility(View.GONE);
			oneValue.setVisibility(View.GONE);
			twoValue.setVisibility(View.GONE);
			oneUnit.setVisibility(View.GONE);
			twoUnit.setVisibility(View.GONE);
		} else if(realDataList.isEmpty()) {
			mTvNoReal.setVisibility(View.VISIBLE);
			mTvNoReal.setTextSize(12);
			mTvNoReal.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
			mTvNoReal.setText(R.string.common_no_data_rcl);
			oneArea.setVisibility(View.GONE);
			twoArea.setVisibility(View.GONE);
			oneValue.setVisibility(View.GONE);
			twoValue.setVisibility(View.GONE);
			oneUnit.setVisibility(View.GONE);
			twoUnit.setVisibility(View.GONE);
		} else {
			mTvNoReal.setVisibility(View.GONE);
			oneArea.setVisibility(View.VISIBLE);
			twoArea.setVisibility(View.VISIBLE);
			oneValue.setVisibility(View.VISIBLE);
			twoValue.setVisibility(View.VISIBLE);
			oneUnit.setVisibility(View.VISIBLE);
			twoUnit.setVisibility(View.VISIBLE);
		}

		// With zero sensors nothing is written to the slots, which both message branches above
		// have already hidden. The divider depends only on the sensor count, not on expiry.
		if(realDataList.size() <= 1) {
			//只展示一个传感器的实时数据
			dividerView.setVisibility(View.GONE);
			//包含一个传感器
			if(realDataList.size() == 1) {
				RealDataListBean realDataListBean1 = realDataList.get(0);

				setRealDataUI(realDataListBean1, oneArea, oneValue, oneUnit);
				// Clearing the second slot keeps a recycled row that last showed two sensors from
				// keeping the old second reading.
				setRealDataUI(null, twoArea, twoValue, twoUnit);
				setSensorByIsAlarm(realDataListBean1.isSensorIsAlarm(), oneValue, oneUnit);

			}

		} else {
			dividerView.setVisibility(View.VISIBLE);
		}
		//包含两个传感器 取前两个
		if(realDataList.size() >= 2) {
			RealDataListBean realDataListBean1 = realDataList.get(0);
			RealDataListBean realDataListBean2 = realDataList.get(1);

			setRealDataUI(realDataListBean1, oneArea, oneValue, oneUnit);
			setRealDataUI(realDataListBean2, twoArea, twoValue, twoUnit);
			setSensorByIsAlarm(realDataListBean1.isSensorIsAlarm(), oneValue, oneUnit);
			setSensorByIsAlarm(realDataListBean2.isSensorIsAlarm(), twoValue, twoUnit);
		}

		//状态
		TextView statusTv = helper.getView(R.id.mng_station_status_tv);
		ImageView waringImg = helper.getView(R.id.mng_station_waring_status_img);

		// The arrow appears only for a box that is not expired and whose user holds the station
		// detail permission.
		if(haveDetailPermission(item.isBoxExpired())) {
			mImgRight.setVisibility(View.VISIBLE);
		} else {
			mImgRight.setVisibility(View.GONE);
		}

		//在线  离线  禁用
		if(item.isAlarm()) { //存在预警状态
			waringImg.setImageResource(R.drawable.mng_station_area_status_unnormal);
		} else { // 不存在预警状态   default
			waringImg.setImageResource(R.drawable.mng_station_area_status_green);
		}

		//当前在线离线
		int NReality = StringUtils.toInt(item.getBoxStatus(), -1);
		switch (ELngBoxStatus.getPageByValue(NReality)) {
			case ONLINE:
				statusTv.setText(ELngBoxStatus.ONLINE.getAction());
				statusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_station_status_rect_bg));
				break;
			case OFFLINE:
			default:
				statusTv.setText(ELngBoxStatus.OFFLINE.getAction());
				statusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_station_status_stop_rect_bg));
				waringImg.setImageResource(R.drawable.mng_station_area_status_normal);
				break;
		}
	}

	/**
	 * 是否具有详情权限
	 * @param isBoxOutTime 是否过期
	 * @return true 具有权限 展开详情
	 *         false 不具有权限
	 */
	private boolean haveDetailPermission(boolean isBoxOutTime) {
		// An expired box never grants the detail arrow, whatever permissions are held.
		if(isBoxOutTime) {
			return false;
		}
		return permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL);
	}

	/**
	 * 是否报警的UI
	 * @param isAlarm 是否报警
	 * @param value 值
	 * @param unit 单位
	 */
	private void setSensorByIsAlarm(boolean isAlarm, TextView value, TextView unit) {
		// Both branches set both colours, so a row recycled from an alarming sensor returns to the
		// non-alarm colour.
		if(isAlarm) {
			value.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
			unit.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff1720));
		} else {
			value.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
			unit.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d8cf0));
		}
	}

	/**
	 * 实时数据的UI
	 * @param realDataListBean 数据源 null 不显示
	 * @param oneArea 名称
	 * @param oneValue 值
	 * @param oneUnit 单位
	 */
	@SuppressLint("SetTextI18n")
	private void setRealDataUI(RealDataListBean realDataListBean, TextView oneArea, TextView oneValue, TextView oneUnit) {
		// A null source blanks all three views, which is how the unused second slot is cleared.
		if(realDataListBean == null) {
			oneArea.setText("");
			oneValue.setText("");
			oneUnit.setText("");
		} else {
			// Label example: area "Tower" and sensor "Temp" give "Tower-Temp"; a null area gives
			// "Temp"; a null sensor gives "Tower-", because the dash belongs to the area part.
			oneArea.setText((realDataListBean.getAreaName() == null ? "" : realDataListBean.getAreaName() + "-") +
					(realDataListBean.getSensorName() == null ? "" : realDataListBean.getSensorName()));
			oneValue.setText(realDataListBean.getValue() == null ? "" : realDataListBean.getValue());
			// The unit is blank when it is null or when the value is the literal "暂无", so that
			// placeholder value is never followed by a unit.
			oneUnit.setText((realDataListBean.getUnit() == null || "暂无".equals(realDataListBean.getValue())) ? "" : realDataListBean.getUnit());
		}
	}
}
