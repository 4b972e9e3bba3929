/*
 * Lets the user pick a spot on a Baidu map and hands its reverse-geocoded address back to the
 * calling activity. initShow sets up the map and geocoder, then starts a location client that
 * reports a fix every second. The first fix centres the map on the passed-in mLatLng, or on the
 * device when none is usable, and asks for a reverse geocode. Each finished map movement geocodes
 * the new centre again, and the result fills the address fields and the text view. The title's
 * confirm button puts those fields and mCenter into an Intent, sets result code 2 and finishes the
 * activity.
 */
package com.c503.module.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;

/**
 * @explain 选择位置界面
 */
@Route(path = "/lng_manager/fragment/ChoiceAddressFragment")
public class ChoiceAddressFragment extends RootFragment implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    //结果码
    public static final int ADRESS_RESULT_CODE = 2;

    /**
     * Filled by the view binding before initShow runs; the location callback checks it for null
     * before touching the map.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.mng_address_tv)
    TextView mTvAddress;

    private BaiduMap mBaiduMap;
    /**
     * Latitude and longitude of the latest device fix; both stay 0.0 until the first fix arrives.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    /**
     * The device position from the latest fix, used by the locate button; it stays null until the
     * first fix.
     */
    private LatLng mStartPoint;
    // 定位相关
    private LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private SensorManager mSensorManager;
    /**
     * The point handed back on confirm. It is set by the first fix and replaced after every
     * finished map movement.
     */
    private LatLng mCenter;
    /**
     * Lets only the first fix recentre the map and start a geocode; later fixes just move the
     * location marker.
     */
    private boolean isFirstLoc = true;
    private ReverseGeoCodeOption reverseGeoCodeOption;

    /**
     * Injected from the "latLng" argument; a null value or a zero latitude or longitude counts as
     * no starting point.
     */
    @Autowired(name = "latLng")
    LatLng mLatLng;

    /**
     * 逆地理编码
     */
    private GeoCoder mSearch = null;

    /**
     * These address parts stay null, and the code 0, until a reverse geocode succeeds, so
     * confirming earlier returns empty values.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mAddress;
    private int mDistrictCode;


    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_chooice_address;
    }

    @Override
    public void initShow() {
        // initMap must run first, because the location listener uses mBaiduMap and mSearch, which
        // initMap creates.
        initMap();
        initLoction();
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Reuses the center view if the base title already has one; otherwise it creates one with
        // the same text.
        TextView tvCenter = (TextView) titleModel.getCenterView(0);
        if (tvCenter != null) {
            tvCenter.setText(getResources().getString(R.string.mng_add_chooice_address_title));
        } else {
            titleModel.creatCenterView(TextView.class)
                    .setText(getResources().getString(R.string.mng_add_chooice_address_title));
        }

        // A new right-hand confirm button is created on each call, and mSureListener is wired to
        // it.
        TextView tvRight = titleModel.creatRightView(TextView.class);
        tvRight.setText(getResources().getString(R.string.mng_add_chooice_address_sure));
        tvRight.setOnClickListener(mSureListener);
        titleModel.submit();
    }

    @OnClick({R.id.mng_location_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mng_location_img:
                // Recentres at zoom 18 on the last device fix. The finished animation then
                // triggers onMapStatusChangeFinish, which geocodes that point.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mStartPoint).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
        }
    }

    private View.OnClickListener mSureListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The output keys differ from the input key: the point goes out as "LatLng" and comes
            // in as "latLng".
            Intent it = new Intent();
            it.putExtra("province", mProvince);
            it.putExtra("city", mCity);
            it.putExtra("district", mDistrict);
            it.putExtra("address", mAddress);
            it.putExtra("districtCode", mDistrictCode);
            it.putExtra("LatLng", mCenter);
            getActivity().setResult(ADRESS_RESULT_CODE, it);
            getActivity().finish();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the map, then the geocoder, then the location updates; mSearch and mLocClient
        // are assumed to exist because initShow ran.
        mMapView.onDestroy();
        mSearch.destroy();

        // 退出时销毁定位
        mLocClient.stop();
    }


    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // If the map view's second child is an ImageView, it is hidden but keeps its space; any
        // other child is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 不显示缩放比例尺
        mMapView.showScaleControl(false);
        //地图拖动状态改变
        mBaiduMap.setOnMapStatusChangeListener(this);
        //逆地理检索
        mSearch = GeoCoder.newInstance();
    }

    private void initLoction() {
        // 初始化传感器
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        // 定位图层显示方式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction display on; null selects the default location marker.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A span of 1000 ms asks for a fix every second. Each fix updates the marker, but only the
        // first one moves the map.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * 逆地理编码监听
     *
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Failed or empty results return early, so the address fields and the text view keep their
        // previous values.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // The semantic description is what the user sees and what is returned as "address".
        mAddress = reverseGeoCodeResult.getSematicDescription();
        mProvince = reverseGeoCodeResult.getAddressDetail().province;
        mCity = reverseGeoCodeResult.getAddressDetail().city;
        mDistrict = reverseGeoCodeResult.getAddressDetail().district;
        // The adcode becomes the "districtCode" extra.
        mDistrictCode = reverseGeoCodeResult.getAdcode();
        reverseGeoCodeResult.getAddressDetail();
        TLog.d("ChoiceAddressFragment mProvince mCity mDistrict" + mProvince + mCity + mDistrict);
        TLog.d("ChoiceAddressFragment cityCode" + reverseGeoCodeResult.getCityCode());
        TLog.d("ChoiceAddressFragment countryCode" + reverseGeoCodeResult.getAddressDetail().countryCode);
        TLog.d("ChoiceAddressFragment mDistrictCode" + mDistrictCode);

        mTvAddress.setText(mAddress);
    }

    /**
     * 百度地图状态变化开始时的回调
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    /**
     * 地图状态变化开始时的回调（带变化原因）
     *
     * @param mapStatus
     * @param i
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * 地图状态改变结束后的回调
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs after every finished movement, including the animations started by the first fix
        // and by the locate button, so each one leads to a new geocode.
        mCenter = mapStatus.target;
        //设置反地理编码位置坐标
        reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(mCenter)
                .newVersion(1);
        //发起反地理编码请求
        mSearch.reverseGeoCode(reverseGeoCodeOption);
        // The listener is registered again on every change; the first-fix path registers it before
        // its own request, so results are delivered from the start.
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 在地图状态改变过程中
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {


    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }


    //当定位后的回调
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                // Null fixes are ignored, and nothing runs once the map view reference is gone.
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mStartPoint = new LatLng(mCurrentLat, mCurrentLon);
            mCurrentAccracy = location.getRadius();
            // The heading is fixed at 0, so the marker always points the same way.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);


            // Example: mLatLng (0, 116.4) has a zero latitude, so the device position is used
            // instead of the passed point.
            if (isFirstLoc) {
                isFirstLoc = false;
                if (mLatLng == null || mLatLng.latitude == 0 || mLatLng.longitude == 0) {
                    mCenter = mStartPoint;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(mCenter).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mSearch.setOnGetGeoCodeResultListener(ChoiceAddressFragment.this);
                    //设置反地理编码位置坐标
                    reverseGeoCodeOption = new ReverseGeoCodeOption()
                            .location(mCenter)
                            .newVersion(1);
                    //发起反地理编码请求
                    mSearch.reverseGeoCode(reverseGeoCodeOption);
                    return;
                }
                // A usable argument wins over the device position; the map centres on it at zoom
                // 18 and geocodes it.
                mCenter = mLatLng;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mCenter).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                //设置逆地理编码监听
                mSearch.setOnGetGeoCodeResultListener(ChoiceAddressFragment.this);
                //设置反地理编码位置坐标
                reverseGeoCodeOption = new ReverseGeoCodeOption().location(mCenter).newVersion(1);
                mSearch.reverseGeoCode(reverseGeoCodeOption);
            }

        }

    }
}
