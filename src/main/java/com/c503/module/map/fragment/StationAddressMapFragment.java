/*
 * Shows one station's position on a Baidu map together with the device's live location. initView
 * sets up the map, starts a location client that reports every second, then calls createMarker.
 * createMarker places an icon at the injected coordinates, or at the latest fix when either
 * coordinate is zero; if neither is available yet, the location listener retries it on each fix
 * until a marker is placed. The location button recenters the map on the latest fix.
 */
package com.c503.module.map.fragment;

import android.graphics.BitmapFactory;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.map.R;
import com.c503.module.map.R2;

/**
 * @Description: 站点地址 - 地图界面
 */
@Route(path = "/lng_map/fragment/StationAddressMapFragment") public class StationAddressMapFragment extends RootFragment {

    /**
     * 传入的经纬度
     */
    @Autowired(name = "latitude")
    double latitude;
    /**
     * Either coordinate being 0 makes createMarker fall back to the device location.
     */
    @Autowired(name = "longitude")
    double longitude;

    /**
     * 百度地图
     */
    @BindView(R2.id.map_view_result) TextureMapView mMapView;
    /**
     * Obtained from mMapView in initMap; every later map call depends on it.
     */
    private BaiduMap mBaiduMap;

    /**
     * 当前地点击点
     */
    private LatLng mLatLng;

    /**
     * 当前位置
     */
    private LatLng startPoint;
    /**
     * 定位
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * 相关数据
     */
    LocationClient mLocClient;
    /**
     * Latest device position pushed to the map's location layer.
     */
    private MyLocationData locData;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Passed as the heading of each location update sent to the map.
     */
    private int mCurrentDirection = 0;
    boolean isFirstLoc = true;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    @Override protected int getLayoutId() {
        return R.layout.map_fragment_result;
    }

    @Override protected int getTitleId() {
        return R.string.map_station_address_title;
    }

    @Override protected void initView() {
        super.initView();
        // initMap must come first because both following calls use mBaiduMap. startPoint is set
        // only if a fix has already arrived, since fixes come asynchronously.
        initMap();
        initLoction();
        createMarker();

    }

    @OnClick(R2.id.map_location_result_img) public void onClick(View view) {
        if (view.getId() == R.id.map_location_result_img) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // Before the first fix there is nowhere to center, so the tap is ignored.
            if (startPoint == null) {
                return;
            }
            // Zoom 14 is closer than the zoom of 10 that createMarker uses for the station.
            builder.target(startPoint).zoom(14);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override public void onDestroy() {
        if (mLocClient != null) {
            // Stopping updates first means no new fix lands on a map being destroyed. The listener
            // also returns early once mMapView is null.
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * @Description: 初始化地图界面，隐藏地图图标、比例尺和指南针
     */
    private void initMap() {
        // 地图初始化
        mBaiduMap = mMapView.getMap();

        // 隐藏百度地图Icon
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 不显示地图上比例尺
        mMapView.showScaleControl(false);
        // 不显示地图上的指南针
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * @Description: 创建标点
     */
    private void createMarker() {
        // Either coordinate being 0, including the Bundle default when absent, counts as no
        // station position.
        if (latitude != 0 && longitude != 0) {
            mLatLng = new LatLng(latitude, longitude);
        } else {
            mLatLng = startPoint;
        }
        // Null when no coordinates were passed and no fix has arrived; the listener calls again
        // later.
        if (mLatLng == null) {
            return;
        }
        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(BaseApplication.getIns().getResources(), R.drawable.map_station_location_icon));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(mLatLng).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //设置地图中心点以及缩放级别（即要移动到的位置）
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centers on the marker at zoom 10 with animation.
        builder.target(mLatLng).zoom(10);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * @Description: 定位相关
     */
    private void initLoction() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction enabled and no custom icon, so the SDK's default location
        // indicator is used.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll fixes are in the coordinate system the Baidu map expects, so they need no
        // conversion.
        option.setCoorType("bd09ll");
        // A 1000 ms span requests periodic fixes rather than a single one.
        option.setScanSpan(1000);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * @Description:  定位图层显示方式
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override public void onReceiveLocation(BDLocation location) {
            // mMapView becomes null in onDestroy; this stops late callbacks from touching the
            // torn-down map.
            if (location == null || mMapView == null) {
                return;
            }

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            startPoint = new LatLng(mCurrentLat, mCurrentLon);
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
            mBaiduMap.setMyLocationData(locData);
            // Retries marker placement only while none has been placed, so the station marker is
            // added at most once through this path.
            if (mLatLng == null) {
                createMarker();
            }
        }
    }
}
