/*
 * Shows a bottom sheet describing one vehicle, with a link to its detail page. The constructor
 * keeps the marker, fills the name, company, capacity, task and load labels in bindEvent, then
 * calls initLocation. initLocation starts an asynchronous reverse geocode of the vehicle's
 * coordinates, and the callback writes the resulting address into the sheet. The one handled click
 * opens CarDetailFragment with the vehicle id.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.map.R;

import razerdp.basepopup.BasePopupWindow;

public class SlideCarBottomPop extends BasePopupWindow implements View.OnClickListener {
    private View popView;
    private Context context;
    private TextView mTvMarkerName;
    private TextView mTvMarkerAddress;
    private TextView mTvCompany;
    private TextView mTvCarCapacity;
    private TextView mTvDetail;
    private TextView mTvCarStatus;
    private TextView mTvCarTask;
    private CarMarker mCarMarker;
    private final LocationClient mLocationClient;

    /**
     * Created in initLocation; its callback destroys it after a successful lookup.
     */
    private GeoCoder mSearch;
    private String mSearchAddress;

    public SlideCarBottomPop(Context context, CarMarker markerData) {
        super(context);
        this.context = context;
        this.mCarMarker = markerData;
        mLocationClient = new LocationClient(getContext());
        // bindEvent must run first because it assigns mTvMarkerAddress, which the geocode callback
        // started by initLocation writes to.
        bindEvent();
        initLocation();
    }

    private void bindEvent() {
        // popView is read without a check, so the layout must already be inflated through
        // onCreatePopupView when the constructor reaches this.
        mTvMarkerName = popView.findViewById(R.id.tv_map_layer_name);
        mTvMarkerAddress = popView.findViewById(R.id.tv_map_address);
        mTvCompany = popView.findViewById(R.id.tv_map_company);
        mTvCarCapacity = popView.findViewById(R.id.tv_map_capacity);
        mTvCarStatus = popView.findViewById(R.id.tv_car_status);
        mTvCarTask = popView.findViewById(R.id.tv_car_task);
        popView.findViewById(R.id.map_deal_tv).setOnClickListener(this);
        mTvMarkerName.setText(mCarMarker.getVehicleNumber() == null ? "" : mCarMarker.getVehicleNumber());
        mTvCompany.setText(mCarMarker.getCompanyName() == null ? getContext().getResources().getString(R.string.map_company, "") : getContext().getResources().getString(R.string.map_company, mCarMarker.getCompanyName()));
        // The cubic-metre suffix is appended only when capacity is present; a null capacity shows
        // the format string with an empty value and no unit.
        mTvCarCapacity.setText(mCarMarker.getCapacity() == null ? getContext().getResources().getString(R.string.map_car_capacity, "") : getContext().getResources().getString(R.string.map_car_capacity, mCarMarker.getCapacity()) + "m\u00b3");
        // Vehicle status "1" and "2" pick the two task labels and any other value the unknown
        // label; getStatus below maps "1" and "2" the same way to the two load labels.
        if (mCarMarker.getVehicleStatus().equals("1")) {
            mTvCarTask.setText(getContext().getString(R.string.map_car_task, "有任务"));
        } else if (mCarMarker.getVehicleStatus().equals("2")) {
            mTvCarTask.setText(getContext().getString(R.string.map_car_task, "没任务"));
        } else {
            mTvCarTask.setText(getContext().getString(R.string.map_car_task, "未知"));
        }
        if (mCarMarker.getStatus().equals("1")) {
            mTvCarStatus.setText(getContext().getString(R.string.map_car_status, "重车"));
        } else if (mCarMarker.getStatus().equals("2")) {
            mTvCarStatus.setText(getContext().getString(R.string.map_car_status, "空车"));
        } else {
            mTvCarStatus.setText(getContext().getString(R.string.map_car_status, "未知"));
        }
    }

    private void initLocation() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {  // 设置地址查询结果监听
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // Forward geocode results are only logged, since this sheet issues only a reverse
                // query.
                TLog.d(geoCodeResult.toString());
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code shows a toast and leaves the address text as it
                // was; mSearch is not destroyed on this path.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.showShortToast("抱歉，未能找到结果");
                } else {
                    TLog.d("reverseGeoCodeResult:" + reverseGeoCodeResult.getAdcode());
                    mTvMarkerAddress.setText(reverseGeoCodeResult.getAddress());
                    // Destroyed only after the address is written, since this instance makes no
                    // further lookup.
                    mSearch.destroy();
                }
            }
        });
        // Starts the reverse lookup for the vehicle's latitude and longitude; the result arrives
        // later in the listener set above.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mCarMarker.getLatitude(), mCarMarker.getLongitude())).newVersion(1));
    }

    @Override
    protected Animation initShowAnimation() {
        // A 500 ms slide up from one own height below (y 1.0 of itself) to 0; the exit animation
        // reverses it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.map_car_bottom_popwindow, null);
        return popView;
    }

    @Override
    public View initAnimaView() {
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @Override
    public void onClick(View view) {
        // The detail screen receives only the vehicle id, under "carId".
        if (view.getId() == R.id.map_deal_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("carId",mCarMarker.getId());
            SimpleBackActivity.SimpleBackView("/lng_car/fragment/CarDetailFragment",0,true,bundle);
        }
    }
}
