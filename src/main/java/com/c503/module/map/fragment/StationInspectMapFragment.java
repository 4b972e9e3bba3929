/*
 * Shows a Baidu map for checking in at one station: it loads the station record by stationId,
 * draws a circle with the station's threshold as radius plus a labelled marker, and follows the
 * device's position. Each location fix moves the user's marker and posts a message to mHandler,
 * which measures the distance to the station and sets isNear and the button background. onClick
 * then reads isNear and the user's permission set, and either opens the inspection detail screen,
 * shows the out-of-range dialog or shows a toast. initShow sets up the dialog, the map, the
 * location client and then the request, in that order, because later steps use mBaiduMap and
 * mAlertDialog.
 */
package com.c503.module.map.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.utils.BaiduOverlay;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.map.R;
import com.c503.module.map.R2;
import com.c503.module.map.bean.InpectStation;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.Set;

@Route(path = "/lng_map/fragment/StationInspectMapFragment")
public class StationInspectMapFragment extends RootFragment {

    /**
     * The permission id that onClick looks for in the user's permission set before inspection is
     * allowed.
     */
    private static final int STATION_INSPECT_PERMISSION_ID = 578;

    @BindView(R2.id.map_view)
    TextureMapView mMapView;
    @BindView(R2.id.map_inspect_btn)
    Button mInpectBtn;
    @BindView(R2.id.map_now_location_tv)
    TextView mTvAddress;
    @BindView(R2.id.map_now_time_tv)
    TextView mTvTime;
    private BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    AlertDialog mAlertDialog;

    private SensorManager mSensorManager;
    private OverlayOptions myOptions;
    private Marker myMarker;

    /**
     * Written only by mHandler after each location fix and read by onClick; it stays false until a
     * distance within the threshold has been measured.
     */
    private boolean isNear = false;
    /**
     * Starts at (0, 0) rather than null, so the marker can be placed before the first fix;
     * onReceiveLocation replaces it on every fix.
     */
    private LatLng startPoint = new LatLng(0, 0);
    public MyLocationListener myListener = new MyLocationListener();

    /**
     * Ensures only the first fix recenters the map, so later fixes don't pull the view away from
     * where the user has panned.
     */
    private boolean isFirstLocation = true;
    private InfoWindow mInfoWindow;
    private InpectStation mInpectStation;
    private StationMarker mStationMarker;
    /**
     * Stays null until createMarker runs after the request succeeds, and while it is null mHandler
     * does not recompute the distance.
     */
    private LatLng mStationLatLng;
    private int msgWhat = 1;
    /**
     * Holds the last measured distance; -1 means nothing has been measured yet, and because that
     * is below 0 the button counts as out of range.
     */
    private double mDistance = -1;

    /**
     * Created with no Looper argument, so messages run on the looper of the thread that built the
     * fragment; onReceiveLocation triggers one message per fix.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == msgWhat) {
                // Recomputes only when both points exist; otherwise the previous mDistance is
                // reused.
                if (mStationLatLng != null && startPoint != null) {
                    double distance = DistanceUtil.getDistance(mStationLatLng, startPoint);
                    mDistance = distance;
                }
                // The range is inclusive: with a threshold of 100, a distance of 80 or exactly 100
                // sets isNear, while 120 clears it.
                if (mDistance >= 0d && mDistance <= mInpectStation.getThreshold()) {
                    //处于巡检范围
                    mInpectBtn.setBackgroundResource(R.drawable.bg_near_circle_btn);
                    isNear = true;
                } else {
                    //处于巡检范围之外
                    mInpectBtn.setBackgroundResource(R.drawable.bg_unnear_circle_btn);
                    isNear = false;
                }
            }
            // Returning false lets the Handler also call its own handleMessage after this
            // callback.
            return false;
        }
    });

    private Set<Integer> permissionIds;

    @Autowired(name = "stationId")
    String stationId;

    @OnClick({R2.id.map_location_result_img, R2.id.map_inspect_btn})
    public void onClick(View view) {
        int i = view.getId();
        // Tapping the location image recenters the map on the last fix at zoom level 20.
        if (i == R.id.map_location_result_img) {
            toMapPoint(startPoint, 20);

        } else if (i == R.id.map_inspect_btn) {
            // The inspect screen opens only if the user's permission set holds this id and the
            // user is within the station's range.
            if (permissionIds.contains(STATION_INSPECT_PERMISSION_ID)) {
                // isNear reflects the most recent fix handled by mHandler, not the position at the
                // moment of the tap.
                if (isNear) {
                    toStationInspectDetailFragment();
                } else {
                    mAlertDialog.show();
                }
            }else {
                ToastUtils.showShortToast(R.string.map_equip_inspect_no_permission);
            }

        }
    }

    /**
     * Passes stationId on to the detail screen and then finishes the host activity, so that
     * pressing back from the detail screen doesn't return to this map.
     */
    private void toStationInspectDetailFragment() {
        Bundle bundle=new Bundle();
        bundle.putString("stationId", stationId);
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/StationInspectDetailFragment", 0, true, bundle);
        mActivity.finish();
    }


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

    /**
     * Stops the location client first so no new fixes arrive, then clears mMapView, which also
     * makes any late onReceiveLocation call return early; removing all handler messages keeps
     * pending distance checks from touching views after destroy.
     */
    @Override
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_station_innspect;
    }

    @Override
    protected int getTitleId() {
        return R.string.map_station_inspect_title;
    }

    @Override
    public void initShow() {

        // The time label is set once, when the screen is shown, and is not updated afterward.
        Date currentDate = new Date();
        mTvTime.setText(DateUtils.date2YMDHMS(currentDate));
        // Permissions are read once here; onClick uses this set, so changes made later are not
        // seen until the screen is shown again.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        createDialog();
        initMap();
        initLocation();
        getInpectStation();
    }


    //操作地图
    private void toMapPoint(LatLng latLng, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(zoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    //初始化地图
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // Hides the map view's second child, and only when it is an ImageView.
        View child = mMapView.getChildAt(1);
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        //去掉比例尺
        mMapView.showScaleControl(false);
        //去掉指南针
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    //初始化定位
    private void initLocation() {
        //获取传感器管理器
        mSensorManager = (SensorManager) (getActivity().getSystemService(Context.SENSOR_SERVICE));

        //初始化图标 初始化自己的位置
        BitmapDescriptor myBitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_my_location));
        // The user's own position is drawn as a separate marker at startPoint, anchored at (0,
        // -20), and moved on every fix by onReceiveLocation.
        myOptions = new MarkerOptions().icon(myBitmap)
                .anchor(0, -20).position(startPoint);
        myMarker = (Marker) mBaiduMap.addOverlay(myOptions);
        BitmapDescriptor locationBitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_empty_loaction));
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Sets up the SDK's built-in location layer with the given icon and colours, and then
        // disables it on the next line.
        mBaiduMap.setMyLocationConfiguration
                (new MyLocationConfiguration(mCurrentMode, true, locationBitmap, ContextCompat.getColor(mActivity, R.color.color_002dc8f0), ContextCompat.getColor(mActivity, R.color.color_002dc8f0)));
        mBaiduMap.setMyLocationEnabled(false);
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 设置坐标类型
        // Asks for a new fix every 3000 ms, so the distance check and address label refresh at
        // about that rate.
        option.setScanSpan(3000);
        // The address is needed because onReceiveLocation shows getAddrStr in mTvAddress.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null after onDestroy, so this guard stops updates to a destroyed map.
            if (location == null || mMapView == null) {
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();


            mTvAddress.setText(location.getAddrStr());
            startPoint = new LatLng(latitude, longitude);

            myMarker.setPosition(startPoint);
            // A z-index of 1000 keeps the user's marker drawn above the station circle and marker
            // added later.
            myMarker.setZIndex(1000);


            if (isFirstLocation) {
                isFirstLocation = false;
                //获取当前点，移动到地图中心
                toMapPoint(startPoint, 20);
            }

            // Every fix posts a range check, so isNear follows the user as they move.
            mHandler.sendEmptyMessage(msgWhat);


            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向信息，顺时针0-360
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
        }

    }

    /**
     * Built once in initShow and reused each time onClick finds the user out of range; a tap
     * outside dismisses it.
     */
    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.com_dialog_close, null);
        TextView tvContent = (TextView) view.findViewById(R.id.com_dialog_message);
        tvContent.setText(R.string.map_equip_inspect_no_near);
        builder.setView(view);
        mAlertDialog = builder.create();
        mAlertDialog.setCanceledOnTouchOutside(true);
    }

    //请求接口
    private void getInpectStation() {
        // The wait dialog is hidden in onComplete or onError; onNext does not hide it itself.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getInpectStation(stationId)
                .map(new ApiDataMapFunction<HttpResult<InpectStation>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<InpectStation>>() {
                    @Override
                    public void onNext(HttpResult<InpectStation> result) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves mInpectStation as it was.
                        if (result.getCode() == 1) {
                            mInpectStation = result.getData();
                            if (mInpectStation == null) {
                                ToastUtils.showShortToast(R.string.map_station_no_data);
                            } else {
                                createMarker();
                            }
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, this.getClass()));
    }

    /**
     * Besides drawing, this sets mStationLatLng, which turns on distance measurement in mHandler
     * from the next fix onward.
     */
    private void createMarker() {
        if (mInpectStation == null) return;
        mStationLatLng = new LatLng(mInpectStation.getLatitude(), mInpectStation.getLongitude());

        //外圆
        mBaiduMap.addOverlay(BaiduOverlay.addCircleOverlay(mStationLatLng, mInpectStation.getThreshold()));

        mStationMarker = new StationMarker();
        mStationMarker.setName(mInpectStation.getStationName());
        mStationMarker.setStationType(mInpectStation.getStationType());
        mStationMarker.setLatitude(mInpectStation.getLatitude());
        mStationMarker.setLongitude(mInpectStation.getLongitude());
        mStationMarker.setId(mInpectStation.getStationId());
        //站点
        Marker stationMarker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(mStationLatLng, mStationMarker, StringUtils.toInt(mStationMarker.getStationType(), -1)));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.map_info_window, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.map_info_message_tv);
        tvMessage.setText(mInpectStation.getStationName());
        // Shows the station name in an info window at the station's position, with a y offset of
        // -150.
        mInfoWindow = new InfoWindow(view, mStationLatLng, -150);
        mBaiduMap.showInfoWindow(mInfoWindow);

    }


}
