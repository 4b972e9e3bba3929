/*
 * Shows one search result on a Baidu map together with the user's own position. The result arrives
 * as JSON text in baseMarker. It is parsed once to learn its type, then parsed again as the
 * matching station, car or emergency class, drawn as a marker with that object in the marker's
 * extra Bundle, and zoomed to. A LocationClient feeds fixes to MyLocationListenner, which keeps
 * the latest in startPoint. Marker taps open a bottom popup chosen by the marker's title, and the
 * locate button recentres on startPoint.
 */
package com.c503.module.map.fragment;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.BaseMarker;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.EmergencyType;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.utils.BaiduOverlay;
import com.c503.module.map.R;
import com.c503.module.map.R2;
import com.c503.module.map.adapter.MultiSearchFragmentAdapter;
import com.c503.module.map.widget.SlideBottomPopupWindow;
import com.c503.module.map.widget.SlideCarBottomPop;
import com.c503.module.map.widget.SlideEmergencyBottomPop;

/**
 * 检索结果地图
 */

@Route(path = "/lng_map/fragment/ResultMapFragment")
public class ResultMapFragment extends RootFragment implements BaiduMap.OnMarkerClickListener {

    /**
     * JSON text of the chosen result, filled from the fragment arguments by the ARouter injector
     * before initView reads it. createMarker parses the same text again as the concrete type.
     */
    @Autowired(name = "baseMarker")
    String baseMarker;

    @BindView(R2.id.map_view_result)
    TextureMapView mMapView;

    /**
     * Only getMarkerMultiType is read from this parse, to choose the branch in createMarker.
     */
    private BaseMarker mBaseMarker;
    private BaiduMap mBaiduMap;
    private Bundle mBundle;
    private SlideBottomPopupWindow mSlideBottomPopupWindow;
    private SlideEmergencyBottomPop mSlideEmergencyBottomPop;

    private Marker mMarker;

    private SensorManager mSensorManager;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    private SlideCarBottomPop mSlideCarBottomPop;

    LocationClient mLocClient;
    /**
     * One listener instance, registered with mLocClient in initLoction.
     */
    public ResultMapFragment.MyLocationListenner myListener = new ResultMapFragment.MyLocationListenner();
    /**
     * Latest own position, or null until the first fix arrives. The locate button and the station
     * and emergency popups read it.
     */
    private LatLng startPoint;
    private LatLng endPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.map_fragment_result;
    }

    @Override
    protected int getTitleId() {
        return R.string.map_search_result_title;
    }

    @Override
    protected void initView() {
        super.initView();
        this.getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        // Order matters. initData must set mBaseMarker and initMap must set mBaiduMap before
        // initLoction, initListener and createMarker use them.
        initData();
        initMap();
        initLoction();
        initListener();
        createMarker();
    }

    private void initListener() {
        // Every marker tap on this map now reaches onMarkerClick.
        mBaiduMap.setOnMarkerClickListener(this);
    }

    @OnClick(R2.id.map_location_result_img)
    public void onClick(View view) {
        // Only the locate button is bound to this handler. Nothing happens until the first own
        // location has arrived.
        if (view.getId() == R.id.map_location_result_img && startPoint != null) {
            // Zoom 18 is a much closer view than the zoom 10 used when centring on the result.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(startPoint).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void initData() {
        // If baseMarker is null, Gson returns null here and createMarker then fails when it reads
        // the type.
        mBaseMarker = BaseApplication.getAppComponent().getGson().fromJson(baseMarker, BaseMarker.class);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // The child at index 1 is hidden only when it exists and is an ImageView. Any other child
        // there is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        // 不显示地图上比例尺
        mMapView.showScaleControl(false);
        // 不显示指南针图标
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * Each branch puts the typed object in the Bundle under a key equal to the marker title, which
     * lets onMarkerClick find it from the title alone. A type that matches no case adds no marker
     * and leaves the camera unmoved.
     */
    private void createMarker() {
        Bundle bundle = new Bundle();
        LatLng point = null;
        MapStatus.Builder builder = new MapStatus.Builder();
        switch (mBaseMarker.getMarkerMultiType()) {
            case MultiSearchFragmentAdapter.STATION_TYPE:
                StationMarker mStationMarker = BaseApplication.getAppComponent().getGson().fromJson(baseMarker, StationMarker.class);
                // 使用 bundle 包装，为 marker 的额外信息（marker 没有多余的信息供自定义，所以这里使用 bundle 信息由于标记）
                bundle.putSerializable("layer_station_maker", mStationMarker);
                point = new LatLng(mStationMarker.getLatitude(), mStationMarker.getLongitude());
                // A null station type uses icon code 1. Otherwise the string is parsed as an int,
                // so "3" gives icon code 3.
                if (mStationMarker.getStationType() != null) {
                    mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mStationMarker, Integer.parseInt(mStationMarker.getStationType())));
                } else {
                    mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mStationMarker, 1));
                }
                mMarker.setExtraInfo(bundle);
                mMarker.setTitle("layer_station_maker");
                MapStatus.Builder mBuilder = new MapStatus.Builder();
                mBuilder.target(point).zoom(10.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mBuilder.build()));
                break;
            case MultiSearchFragmentAdapter.CAR_TYPE:
                // 车辆车况信息实体类
                CarMarker mCarMarker = BaseApplication.getAppComponent().getGson().fromJson(baseMarker, CarMarker.class);
                bundle.putSerializable("car_marker", mCarMarker);
                point = new LatLng(mCarMarker.getLatitude(), mCarMarker.getLongitude());
                // Stays 0 when the vehicle type is null or not a number. In that case
                // Integer.valueOf throws NumberFormatException, which is printed, and the marker
                // is still added with code 0.
                int type = 0;
                try {
                    type = Integer.valueOf(mCarMarker.getVehicleType());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mCarMarker, type));
                mMarker.setExtraInfo(bundle);
                mMarker.setTitle("car_marker");
                builder.target(point).zoom(10.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case MultiSearchFragmentAdapter.EMERGENCY_TYPE:
                EmergencyMarker mEmergencyMarker = BaseApplication.getAppComponent().getGson().fromJson(baseMarker, EmergencyMarker.class);
                bundle.putSerializable("emergency_marker", mEmergencyMarker);
                point = new LatLng(mEmergencyMarker.getLatitude(), mEmergencyMarker.getLongitude());
                // The fire, medical and other branches all pass the sign code itself as the icon
                // code.
                if (mEmergencyMarker.getSignCode() == EmergencyType.EMERGENCY_FIRE.getIndex()) {
                    mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mEmergencyMarker, mEmergencyMarker.getSignCode()));
                } else if (mEmergencyMarker.getSignCode() == EmergencyType.EMERGENCY_MEDICAL.getIndex()) {
                    mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mEmergencyMarker, mEmergencyMarker.getSignCode()));
                } else {
                    mMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(point, mEmergencyMarker, mEmergencyMarker.getSignCode()));
                }
                mMarker.setExtraInfo(bundle);
                mMarker.setTitle("emergency_marker");
                builder.target(point).zoom(10.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
        }
    }

    private void initLoction() {
        mSensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);

        //设置定位模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction enabled. The null marker leaves the SDK's default location
        // icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true) ;
        // 定位初始化
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes come in the bd09ll coordinate type, and the listener puts them straight into a
        // LatLng for this map.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, and each fix calls onReceiveLocation.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // Stopped first so no further fixes are delivered while the map is being torn down.
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Set to null so a location callback that still arrives returns early instead of touching
        // the destroyed map.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The title set in createMarker picks the popup. Any other title shows nothing, but the
        // tap still counts as handled.
        switch (marker.getTitle()) {
            case "layer_station_maker":
                mBundle = marker.getExtraInfo();
                StationMarker stationMarker = (StationMarker) mBundle.getSerializable("layer_station_maker");
                // startPoint may still be null if no fix has arrived yet. The car popup below is
                // not given it at all.
                mSlideBottomPopupWindow = new SlideBottomPopupWindow(getContext(), stationMarker, startPoint);
                mSlideBottomPopupWindow.showPopupWindow();
                break;
            case "emergency_marker":
                mBundle = marker.getExtraInfo();
                EmergencyMarker mEmergencyMarker = (EmergencyMarker) mBundle.getSerializable("emergency_marker");
                mSlideEmergencyBottomPop = new SlideEmergencyBottomPop(getContext(), mEmergencyMarker, startPoint);
                mSlideEmergencyBottomPop.showPopupWindow();
                break;
            case "car_marker":
                mBundle = marker.getExtraInfo();
                CarMarker mCarMarker = (CarMarker) mBundle.getSerializable("car_marker");
                mSlideCarBottomPop = new SlideCarBottomPop(getContext(), mCarMarker);
                mSlideCarBottomPop.showPopupWindow();
                break;
        }
        // Returning true tells the map that this listener consumed the tap.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Called for each fix from mLocClient. This is the only place startPoint is set.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Stored before the map is updated, so the locate button and any popup opened later
            // use the newest fix.
            startPoint = new LatLng(latitude, longitude);
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // Moves only the own-location dot. The camera is not recentred here.
            mBaiduMap.setMyLocationData(locData);
        }
    }
}
