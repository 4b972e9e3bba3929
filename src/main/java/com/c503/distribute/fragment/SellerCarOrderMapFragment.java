/*
 * Shows one delivery vehicle's order on a Baidu map next to its status timeline. initView sets up
 * the map and starts a location client. The client's listener keeps the user's own position dot
 * and startPoint current. initView then sends two separate server requests: the logistics history
 * fills the timeline layout newest-first, and the business order detail places markers for the
 * station, the liquid source and the vehicle (or a route trace), then fits the camera to them.
 * Both requests read the autowired ids, so those ids need values before initView runs. The map
 * view's lifecycle is forwarded from onPause, onResume and onDestroy, and onDestroy also stops the
 * location client.
 */
package com.c503.distribute.fragment;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.c503.distribute.bean.BusinessStatus;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.distribute.bean.DeliveryVehicle;
import com.c503.distribute.bean.DeliveryVehicleLocation;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.LiquidFactory;
import com.c503.distribute.bean.LogisticsHistory;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.bean.LogisticsStatus;
import com.c503.distribute.bean.OrderStatusMap;
import com.c503.distribute.bean.VehicleRoute;
import com.c503.distribute.widget.OrderStatusMapContentLayout;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.BaiduOverlay;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.distribute.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path; callers supply logisticsOrderId, orderNumber and
 * businessId as arguments, and the matching syringe copies them into the autowired fields.
 */
@Route(path = "/lng_distribute/fragment/SellerCarOrderMapFragment")
public class SellerCarOrderMapFragment extends RootFragment {


    /**
     * Receives the reversed status timeline from handleHistoryData.
     */
    @BindView(R.id.seller_car_order_status_map_layout)
    OrderStatusMapContentLayout statusMapContentLayout;

    @BindView(R.id.mapView)
    TextureMapView mMapView;

    @BindView(R.id.distribute_car_code_tv)
    TextView mTvCarNumber;

    @BindView(R.id.distribute_car_order_number_tv)
    TextView mTvOrderNumber;

    /**
     * Used twice: as the history request parameter, and as the id that findLogisticById matches
     * within the business order's logistics list.
     */
    @Autowired
    String logisticsOrderId;

    /**
     * Shown to the user one higher than stored, so 0 is displayed as "1".
     */
    @Autowired
    int orderNumber;

    /**
     * Sent as the only "businessId" entry of the order detail request map.
     */
    @Autowired
    String businessId;

    /**
     * Timeline rows built from the history response; handleHistoryData appends to this list and
     * then rewrites it in reverse order.
     */
    private List<OrderStatusMap> mDatas;

    private BaiduMap mBaiduMap;

    private LogisticsHistory mLogisticHistory;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    private MyLocationData locData;

    /**
     * The entry of the business order whose id equals logisticsOrderId; it stays null when the id
     * is empty or no entry matches.
     */
    LogisticsList logisticsList;
    /**
     * Latest own position from the location listener; it is null until the first fix arrives, and
     * the locate button centers on it.
     */
    private LatLng startPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_order_status_map;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_order_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        // For example, orderNumber 2 displays "3".
        mTvOrderNumber.setText(String.valueOf(orderNumber + 1));

        // handleHistoryData adds to this list, so the list has to exist before the history
        // response is handled.
        mDatas = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        // initMap assigns mBaiduMap, which initLoction and both response handlers use, so it has
        // to run first.
        initMap();

        initLoction();
        // The two requests run independently, and their callbacks arrive on the main thread in
        // whatever order the responses come back; only the history request shows the wait dialog.
        getLogisticsHistoryById();

        getBusinessOrderDetail();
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

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (null != mLocClient) {
            // Stopping the client ends the one-second fix updates before the map is torn down.
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Clearing the field makes the location listener return early for any fix that still
        // arrives.
        mMapView = null;
        super.onDestroy();
    }


    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 屏蔽百度地图logo
        View child = mMapView.getChildAt(1);
        // Hides the second child only when it is an ImageView; any other view at that index stays
        // visible.
        if (child != null && child instanceof ImageView) {
            child.setVisibility(View.INVISIBLE);
        }
        // 去除比例尺
        mMapView.showScaleControl(false);
        // 去除指南针
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    private void initLoction() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode draws the position dot without making the camera follow it; true turns on
        // the direction arrow, and null keeps the default icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);

        // The client is built with the fragment's context and kept in mLocClient so that onDestroy
        // can stop it.
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll gives latitude and longitude in the Baidu map's own coordinate system, so fixes
        // can be drawn without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A span of 1000 ms asks for a new fix about every second, so the listener keeps firing
        // until the client is stopped.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Runs once per fix: it records the coordinates, refreshes startPoint for the locate button,
     * and moves the my-location dot.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // A new LatLng is created for each fix, so the locate button always targets the newest
            // position.
            startPoint = new LatLng(mCurrentLat, mCurrentLon);
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Only the dot moves and the camera is left alone, so the view fitted by
            // handleBusinessData is kept.
            mBaiduMap.setMyLocationData(locData);

        }
    }

    LocationClient mLocClient;
    /**
     * Created when the field is initialized, so it already exists when initLoction registers it.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private int mCurrentDirection = 0;
    boolean isFirstLoc = true;
    /**
     * Recenters the map on the last own position at zoom 14, animating the move instead of
     * jumping.
     */
    @OnClick({R.id.distribute_location_result_img})
    public void onClick(View view) {
        if (view.getId() == R.id.distribute_location_result_img) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(startPoint).zoom(14.0f);
            //设置默认显示放大倍数
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void getLogisticsHistoryById() {
        // The dialog is hidden in both onNext and onError, so either response path closes it.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getLogisticsHistoryById(logisticsOrderId).map(new ApiDataMapFunction<HttpResult<LogisticsHistory>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<LogisticsHistory>>() {
            @Override
            public void onNext(HttpResult<LogisticsHistory> historyResult) {
                hideWaitDialog();
                // A code of 1 means success; any other code only shows the server message and
                // leaves the timeline empty.
                if (historyResult.getCode() != 1) {
                    ToastUtils.showShortToast(historyResult.getMessage());
                } else {
                    mLogisticHistory = historyResult.getData();
                    handleHistoryData();
                }
            }

            @Override
            public void onError(String s) {
                hideWaitDialog();
                ToastUtils.showShortToast(s);
            }

            @Override
            public void onComplete() {

            }
        }, getClass()));

    }

    /**
     * Turns the history's logistics statuses into timeline rows and hands them to the layout
     * newest-first. Each status string is compared with an ELogisticsOrderStatus index written as
     * text, so an index of 3 matches only the string "3". A null history returns without touching
     * the layout.
     */
    private void handleHistoryData() {
        if (mLogisticHistory == null) {
            return;
        } else {
            List<LogisticsStatus> logisticsStatus =  mLogisticHistory.getLogisticsStatus();
            List<BusinessStatus> businessStatus = mLogisticHistory.getBusinessStatus();
            if (logisticsStatus != null && logisticsStatus.size() > 0) {
                for (LogisticsStatus logistics : logisticsStatus) {
                    boolean isOrderCanel = logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()));
                    boolean isLogisticsCanel = logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()));
                    OrderStatusMap orderStatusMap = new OrderStatusMap();
                    // Day and hour come from the same timestamp, split into month-day text and
                    // hour-minute text.
                    orderStatusMap.setDay(DateUtils.transForDateMD(logistics.getTime()));
                    orderStatusMap.setHour(DateUtils.transForDateHM(logistics.getTime()));
                    // Each known status gets its action label, a fixed remark and an icon; a
                    // status that matches no branch still becomes a row, with only the date, time
                    // and status set.
                    if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getAction());
                        orderStatusMap.setRemark("接到任务，待装车");
                        orderStatusMap.setDrawableId(R.drawable.distribute_waiting_load_gray);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getAction());
                        orderStatusMap.setRemark("到达液源地，正在装车");
                        orderStatusMap.setDrawableId(R.drawable.distribute_loading_car_gray);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_SENDING.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_SENDING.getAction());
                        orderStatusMap.setRemark("装车完毕，开始配送");
                        orderStatusMap.setDrawableId(R.drawable.distribute_sending_gray);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_SEND.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_ALREADY_SEND.getAction());
                        orderStatusMap.setRemark("到达气站，准备开始卸货");
                        orderStatusMap.setDrawableId(R.drawable.distribute_already_sended_car_gray);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getAction());
                        // Unlike the other statuses, cancellation shows the remark sent by the
                        // server instead of fixed text.
                        orderStatusMap.setRemark(logistics.getRemark());
                        orderStatusMap.setDrawableId(R.drawable.distribute_already_cancel);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getAction());
                        orderStatusMap.setRemark("卸货完毕，等待签收");
                        orderStatusMap.setDrawableId(R.drawable.distribute_already_uploaded_gray);
                    } else if (logistics.getStatus().equals(String.valueOf(ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()))) {
                        orderStatusMap.setStatusTv(ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getAction());
                        orderStatusMap.setRemark("已签收");
                        orderStatusMap.setDrawableId(R.drawable.distirbute_waiting_sign);
                    }
                    orderStatusMap.setStatus(logistics.getStatus());
                    // Rows are appended to whatever mDatas already holds.
                    mDatas.add(orderStatusMap);
                }
            }
            List<OrderStatusMap> orderStatusMaps = new ArrayList<>();
            // Walks backwards, so server order [A, B, C] becomes [C, B, A] and the last entry ends
            // up at the top.
            for (int i = mDatas.size() - 1; i >= 0; i--) {
                orderStatusMaps.add(mDatas.get(i));
            }
            // mDatas stays the same list object; only its contents are replaced by the reversed
            // order.
            mDatas.clear();
            mDatas.addAll(orderStatusMaps);
            statusMapContentLayout.addRelationOrder(mDatas);
        }
    }


    /**
     * Fetches the business order and passes its DeliveryBusiness to handleBusinessData; unlike the
     * history request, it shows no wait dialog.
     */
    private void getBusinessOrderDetail() {

        Map<String, String> map = new HashMap<String, String>();
        //订单ID
        map.put("businessId", businessId);
        BaseApplication.getAppComponent().getStationManagerService().getBusinessOrderDetail(map).map(new ApiDataMapFunction<HttpResult<DeliveryBusinessBase>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<DeliveryBusinessBase>>() {
                    @Override
                    public void onNext(HttpResult<DeliveryBusinessBase> detailResult) {

                        if (detailResult.getCode() != 1) {
                            ToastUtils.showShortToast(detailResult.getMessage());
                        } else {
                            // The returned business may be null; handleBusinessData checks for
                            // that before using it.
                            DeliveryBusiness data = detailResult.getData().getDeliveryBusiness();
                            handleBusinessData(data);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    /**
     * Draws the station, the liquid source, and either the vehicle's current position or its
     * route, then fits the camera around the drawn points. Coordinates arrive as strings and fall
     * back to 0.0 when they cannot be parsed; such points still get a marker but are left out of
     * the camera bounds.
     */
    private void handleBusinessData(DeliveryBusiness mDeliveryBusiness) {
        if (mDeliveryBusiness == null) {
            return;
        }
        LatLng mPoint = new LatLng(StringUtils.toDouble(mDeliveryBusiness.getStationLatitude(), 0.0), StringUtils.toDouble(mDeliveryBusiness.getStationLongitude(), 0.0));
        // A station type that cannot be parsed falls back to -1 before it reaches the overlay
        // helper.
        createStationInfoMarker(mPoint, StringUtils.toInt(mDeliveryBusiness.getStationType(),-1), mDeliveryBusiness.getStationAliasName());//气站信息覆盖物
        logisticsList = findLogisticById(mDeliveryBusiness.getLogisticsList(), logisticsOrderId);
        LiquidFactory liquidFactory;
        LatLng mFactoryPoint = null;
        LatLng mCarPoint = null;
        if (logisticsList != null) {
            // The plate number is shown only when the entry carries a vehicle.
            if (logisticsList.getDeliveryVehicle() != null)
                mTvCarNumber.setText(logisticsList.getDeliveryVehicle().getVehicleNumber());
            liquidFactory = logisticsList.getLiquidFactory();
            if (liquidFactory != null) {
                mFactoryPoint = new LatLng(StringUtils.toDouble(liquidFactory.getLatitude(), 0.0), StringUtils.toDouble(liquidFactory.getLongitude(), 0.0));
                // Prefers the short name and falls back to the full name when the short name is
                // null or empty; for example, a short name of "" shows the full name.
                String aliasName = liquidFactory.getShortName() == null || liquidFactory.getShortName().isEmpty() ? liquidFactory.getName() : liquidFactory.getShortName();
                // The liquid source marker always uses the POWER station type.
                EStationType type = EStationType.POWER;
                createStationInfoMarker(mFactoryPoint, type.getIndex(), aliasName);//气源地信息覆盖物
            }

            // A status that cannot be parsed becomes -1.
            int logisticsStatus = StringUtils.toInt(logisticsList.getStatus(), -1);
            // Unloaded or signed orders show the recorded route instead of a live vehicle marker,
            // so mCarPoint stays null and the bounds cover only the station and the liquid source.
            if (logisticsStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()
                    || logisticsStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                List<VehicleRoute> vehicleRoutes = logisticsList.getDeliveryVehicleRoute();
               createTrance(vehicleRoutes);
            } else {
                DeliveryVehicle mDeliveryVehicle = logisticsList.getDeliveryVehicle();
                if (mDeliveryVehicle != null && mDeliveryVehicle.getDeliveryVehicleLocation() != null) {
                    DeliveryVehicleLocation deliveryVehicleLocation = mDeliveryVehicle.getDeliveryVehicleLocation();
                    mCarPoint = new LatLng(StringUtils.toDouble(deliveryVehicleLocation.getLatitude(), 0.0), StringUtils.toDouble(deliveryVehicleLocation.getLongitude(), 0.0));

                    // The vehicle type string is parsed into a number for the overlay icon, with
                    // -1 when it is not a number, while the raw string is stored on the CarMarker.
                    int  type = StringUtils.toInt(mDeliveryVehicle.getVehicleType(), -1);
                    CarMarker marker = new CarMarker();
                    marker.setLatitude(StringUtils.toDouble(deliveryVehicleLocation.getLatitude(), 0.0));
                    marker.setLongitude(StringUtils.toDouble(deliveryVehicleLocation.getLongitude(), 0.0));
                    marker.setVehicleType(mDeliveryVehicle.getVehicleType());
                    mBaiduMap.addOverlay(BaiduOverlay.addElementOverlay(mCarPoint, marker, type));//运送车辆图标
                }
            }

        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasBoundsPoint = false;

        // A point counts only when both coordinates are nonzero, which drops the 0.0 fallback, for
        // example a station whose latitude failed to parse.
        if (mPoint.longitude != 0.0 && mPoint.latitude != 0.0) {
            builder.include(mPoint);
            hasBoundsPoint = true;
        }

        if (mFactoryPoint != null && mFactoryPoint.longitude != 0.0 && mFactoryPoint.latitude != 0.0) {
            builder.include(mFactoryPoint);
            hasBoundsPoint = true;
        }

        if (mCarPoint != null && mCarPoint.longitude != 0.0 && mCarPoint.latitude != 0.0) {
            builder.include(mCarPoint);
            hasBoundsPoint = true;
        }

        // With no usable point the camera keeps its current position; otherwise it is fitted to
        // include every point added above.
        if (hasBoundsPoint) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }

    }

    /**
     * Draws the route as one trace overlay; a null list, or one with fewer than two points, draws
     * nothing.
     */
    private void createTrance(List<VehicleRoute> vehicleRoutes) {
        List<LatLng> points = new ArrayList<>();
        if (vehicleRoutes != null && vehicleRoutes.size() >= 2) {
            for (VehicleRoute vehicleRoute : vehicleRoutes) {
                // Route coordinates are used directly as numbers, with no string parsing and no
                // zero filtering.
                LatLng point = new LatLng(vehicleRoute.getLatitude(), vehicleRoute.getLongitude());
                points.add(point);
            }
            mBaiduMap.addOverlay(BaiduOverlay.addAppTraceOverlay(points));//运送路线
        }
    }

    /**
     * Returns the first entry whose id equals the given id; it returns null for an empty id, a
     * null or empty list, or no match, and later entries with the same id are ignored.
     */
    private LogisticsList findLogisticById(List<LogisticsList> logistics, String id) {
        if (id.isEmpty()) {
            return null;
        }
        if (logistics != null && logistics.size() > 0) {
            for (LogisticsList logisticsList : logistics) {
                if (logisticsList.getId().equals(id)) {
                    return logisticsList;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /***
     * 创建气站信息覆盖物
     *
     * @param point
     */
    private Marker createStationInfoMarker(LatLng point, int type, String aliasName) {
        // The overlay result is cast to Marker, and the anchor (0.5, 1.0) places the bottom center
        // of the icon on the point.
        Marker marker = (Marker) mBaiduMap.addOverlay(BaiduOverlay.addStationViewOverlay(point, type, aliasName));//气站信息覆盖物

        if (marker != null) {
            marker.setAnchor(0.5f, 1.0f);
        }
        return marker;
    }
}
