/*
 * Shows a Baidu map home screen and overlays markers for stations, vehicles, emergency
 * organizations and yards, all fetched from the station manager service. Which data is drawn
 * depends on the zoom level, on the layer types picked in a right-side tab popup, and on the
 * user's permission ids. A finished pan or zoom, or the popup being dismissed, triggers
 * requestData. At zoom 9 and above it fetches individual markers, from 7 up to 9 it fetches
 * city-level aggregates, and below 7 it fetches province-level aggregates; yards are drawn as
 * boundaries at zoom 10 and above and as points below that. Each category keeps a list of the
 * overlays it added, so every refresh can remove the old ones before drawing new ones. Each
 * marker's title routes a click to the matching detail popup, which reads the object stored in the
 * marker's extra-info bundle. A location client feeds the my-location dot, and its first fix
 * centers the map.
 */
package com.c503.module.map.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.Coord;
import com.c503.module.common.bean.ECarType;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.EmergencyType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.StationCompany;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.bean.StationOut;
import com.c503.module.common.bean.StationUser;
import com.c503.module.common.bean.Yard;
import com.c503.module.common.bean.YardRequest;
import com.c503.module.common.utils.BaiduOverlay;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.map.R;
import com.c503.module.map.R2;
import com.c503.module.map.bean.MapMarker;
import com.c503.module.map.bean.StationOutList;
import com.c503.module.map.widget.SlideBottomPopupWindow;
import com.c503.module.map.widget.SlideCarBottomPop;
import com.c503.module.map.widget.SlideEmergencyBottomPop;
import com.c503.module.map.widget.SlideRightTabPopupWindow;
import com.c503.module.map.widget.SlideYardPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 地图 首页
 */
@Route(path = "/lng_map/fragment/MainMapFragment")
public class MainMapFragment extends RootFragment implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapLoadedCallback{
    /**
     * These title strings do two jobs: each marker's data object is stored in its extra-info
     * Bundle under its title string, and onMarkerClick switches on the title to pick the popup.
     */
    public static final String LAYER_STATION_MAKER = "layer_station_maker";
    public static final String MY_STATION_MAKER = "my_station_maker";
    public static final String STATION_OUT = "station_out";
    public static final String CAR_MARKER = "car_marker";
    public static final String EMERGENCY_MARKER = "emergency_marker";
    public static final String YARD_MARKER = "yard_marker";
    /**
     * Aggregation levels passed to getStationNumList: requestData sends PROVINCE_LEVEL below zoom
     * 7 and CITY_LEVEL from zoom 7 up to 9.
     */
    public static final int PROVINCE_LEVEL = 1;
    public static final int CITY_LEVEL = 2;
    /**
     * infoLevel values for getYardList. A response for YARD_BASE is drawn as point markers; any
     * other level is drawn as boundary polygons.
     */
    public static final String YARD_BASE = "1";
    public static final String YARD_BASE_BOUND = "2";
    /**
     * Used as keys when asking the popup for its selected layer types. STATION_TYPE and CAR_TYPE
     * are also the query keys in mMap, while emergency types are put there under "emergencyType"
     * instead.
     */
    public  static final String STATION_TYPE = "stationTypes";
    public  static final String CAR_TYPE = "carType";
    public  static final String EMERGENCY_ORG_TYPE = "emergencyOrgType";

    /**
     * Clicking this view opens the search screen through onClick.
     */
    @BindView(R2.id.map_icon_search_edt)
    IconCenterEditText mIconSearchEdt;
    @BindView(R2.id.map_view)
    TextureMapView mMapView;
    /**
     * Clicking this image recenters the map on the last located position through onClick.
     */
    @BindView(R2.id.map_location_img)
    ImageView mLocationImg;

    /**
     * Obtained from mMapView in initMap. Every marker and polygon in this class is added through
     * it and removed via BaiduOverlay.
     */
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    LocationClient mLocClient;
    /**
     * Registered with mLocClient in initLocation. Each fix it receives writes mStartPoint and
     * locData, and the first fix also writes mCenter and mRadius.
     */
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Created in rightPopShow. requestData reads the selected layer types from it, and its dismiss
     * listener (set in initListener) triggers a redraw.
     */
    private SlideRightTabPopupWindow mRightTabPopupWindow;

    /**
     * Viewport of the last finished map status change. mCenter stays null until the first location
     * fix or a status change, and requestData does nothing while it is null.
     */
    private LatLng mCenter;
    private LatLng mNorthEast;
    private LatLng mSouthWest;
    /**
     * The user's last located position, null until the first fix. It is passed to the detail
     * popups and put into the search arguments.
     */
    private LatLng mStartPoint;
    /**
     * Aggregated station points from the last successful getStationNumList. The list is refilled
     * in place, never replaced.
     */
    private List<StationOut> mStationOutList;   //站点落地点列表
    private List<Station> mMyStationList;    //我的模式站点列表
    private Station station;
    private List<Yard> mYardList;   //场站列表
    /**
     * Not reassigned in this class, so the location data always reports a heading of 0.
     */
    private int mCurrentDirection = 0;
    /**
     * Set to false on the first fix, so only that fix moves the camera; later fixes only move the
     * location dot.
     */
    boolean isFirstLoc = true;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Distance in meters from the viewport center to its north-east corner. It is sent to the
     * server in kilometers, so 12000 becomes "12.0".
     */
    private double mRadius;
    /**
     * Shared query parameters rebuilt by requestData. Each service call receives a new HashMap
     * copy, so clearing this map later does not change a request already made.
     */
    private Map<String, String> mMap;
    /**
     * Arguments for the search screen. It is reused on every click, so latitude and longitude stay
     * from an earlier click.
     */
    private Bundle bundle;
    /**
     * Paging sent to getMapMakerList: page 0 with up to 100 records.
     */
    private int mPageId = 0;
    private int mPageSize = 100;
    /**
     * 查询tab标识
     */
    private int mSelectTab=0;

    /**
     * 当前地图缩放等级
     */
    private float mZoom;
    /**
     * The detail popups are created anew on each marker click and kept only in these fields.
     */
    private SlideBottomPopupWindow mSlideBottomPopupWindow;
    private EmergencyMarker mEmergencyMarker;
    private SlideEmergencyBottomPop mSlideEmergencyBottomPop;
    private SlideCarBottomPop mSlideCarBottomPop;
    private SlideYardPopupWindow mSlideYardPopupWindow;
    private Bundle mBundle;
    private StationOut mStationOut;
    private String mEmergencyType;

    /**
     * Raw station lists from the last getMapMakerList response. Any of them may be null, which
     * createStationMaker handles by returning.
     */
    private List<StationMarker> mOGasStationList;   //加气站落地点列表
    private List<StationMarker> mOFillStationList;     //卸气站落地点列表
    private List<StationMarker> mOPowerStationList;     //发电站落地点列表
    private List<StationMarker> mOShavingStationList;   //调峰站落地点列表
    private List<StationMarker> mOStorageStationList;   //存储站落地点列表
    private List<StationMarker> mOFillingStationList;   //灌装站落地点列表
    private List<StationMarker> mEnergyStationList;     //综合智慧能源站落地点列表
    private List<StationMarker> mTankStationList;       //集装格槽站落地点列表
    private List<StationMarker> mTankListStationList;       //集装格集站落地点列表

    /**
     * Raw vehicle lists from the last getMapMakerList response, each drawn by createCarMarker.
     */
    private List<CarMarker> mCarBusList;    //LNG公交车
    private List<CarMarker> mCarTaxiList;   //LNG出租车
    private List<CarMarker> mCarTankList;   //LNG牵引罐车
    private List<CarMarker> mCarHeavyList;      //重载牵引罐车

    /**
     * Markers currently drawn for each station type. createStationMaker replaces one type's list,
     * and clearStationLayerAllMaker empties all of them.
     */
    private List<Marker> mGasMarkerList;        //加气站落地点marker列表；
    private List<Marker> mFillMarkerList;    //卸气站落地点marker列表；
    /**
     * Only createMyStationMaker adds to this list; createStationMaker has no branch for it.
     */
    private List<Marker> mSendMarkerList;       //迁站落地点marker列表；
    private List<Marker> mPowerMarkerList;     //发电站落地点标记列表；
    private List<Marker> mShavingMarkerList;   //调峰站落地点标记列表；
    private List<Marker> mStorageMarkerList;   //存储站落地点标记列表；
    private List<Marker> mFillingMarkerList;   //灌装站落地点标记列表；
    private List<Marker> mEnergyMarkerList;     //综合智慧能源落地点标记列表；
    private List<Marker> mTankContainerMarkerList;      //集装格槽站落地点标记列表；
    private List<Marker> mTankListMarkerList;      //集装格集站落地点标记列表；

    /**
     * Unlike the station lists, these are appended to by several create calls for one response, so
     * the callers clear them first.
     */
    private List<Marker> mEmergencyMarkerList;      //应急城市Marker列表
    private List<Marker> mCarMarkerList;      //车辆Marker列表
    /**
     * Aggregate markers from getStationNumList. They are removed when individual markers arrive or
     * when every layer type is deselected.
     */
    private List<Marker> mStationOutMakerList; //站点落地点List
    private String mStationType;
    private String mCarType;

    /**
     * Yard overlays from the last yard response. Both lists are cleared at each successful yard
     * response, whatever its infoLevel.
     */
    private List<Marker> yardMarkerList;    //场地标识列表；
    private List<Polygon> yardPolygonList;  //场地区域列表


    /**
     * Replaced in initData by the logged-in user's permission ids. Id 395 and YARD_MANAGE_LIST
     * decide what map changes query.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    @Override
    protected void initView() {
        // The order matters: initMap sets mBaiduMap, which every later step uses, and rightPopShow
        // must create the popup before initListener attaches a dismiss listener to it.
        super.initView();
        initMap();
        initData();
        rightPopShow();
        initListener();
        initLocation();
    }

    /**
     * Creates every list before any callback runs, so clearMarkerList and addAll find them
     * non-null. A server response may later replace the raw station and car lists with null.
     */
    private void initData() {
        mMap=new HashMap<>();
        bundle = new Bundle();
        mOGasStationList = new ArrayList<>();
        mOFillStationList = new ArrayList<>();
        mOPowerStationList = new ArrayList<>();
        mOShavingStationList = new ArrayList<>();
        mOStorageStationList = new ArrayList<>();
        mOFillingStationList = new ArrayList<>();
        mEnergyStationList = new ArrayList<>();
        mTankStationList = new ArrayList<>();
        mTankListStationList = new ArrayList<>();

        mCarBusList = new ArrayList<>();
        mCarTaxiList = new ArrayList<>();
        mCarTankList = new ArrayList<>();
        mCarHeavyList = new ArrayList<>();

        mStationOutList = new ArrayList<>();
        mMyStationList= new ArrayList<>();
        mYardList = new ArrayList<>();
        yardPolygonList = new ArrayList<>();
        yardMarkerList = new ArrayList<>();

        mGasMarkerList = new ArrayList<>();
        mFillMarkerList = new ArrayList<>();
        mSendMarkerList = new ArrayList<>();
        mPowerMarkerList = new ArrayList<>();
        mShavingMarkerList = new ArrayList<>();
        mStorageMarkerList = new ArrayList<>();
        mFillingMarkerList = new ArrayList<>();
        mEnergyMarkerList = new ArrayList<>();
        mTankContainerMarkerList = new ArrayList<>();
        mTankListMarkerList = new ArrayList<>();

        mEmergencyMarkerList= new ArrayList<>();
        mCarMarkerList= new ArrayList<>();
        mStationOutMakerList = new ArrayList<>();

        // Replaces the empty set created at the field with the user's own ids.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }
    /**
     * Runs before any other setup that touches mBaiduMap.
     */
    private void initMap(){
        mBaiduMap = mMapView.getMap();
        //去掉地图缩放按钮及地图百度LOGO
        View child = mMapView.getChildAt(1);
        // Hides child 1 only if it is an ImageView, so a different view in that position is left
        // visible.
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Scale control and compass are turned off; zooming still works by gesture.
        mMapView.showScaleControl(false);
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    private void initListener() {
        // This fragment handles map status changes, marker clicks and map loading itself.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapLoadedCallback(this);

        //当弹出框消失后回调
        mRightTabPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //保存右侧tab索引
                mSelectTab=mRightTabPopupWindow.mTablayout.getSelectedTabPosition();

                //没有我的模式权限时，直接查询地图落地点
                if(!permissionIds.contains(395)){
                    // Without permission 395 the selected tab does not matter. requestData queries
                    // using the popup's current layer types, and does nothing until mCenter is
                    // known.
                    requestData();
                }
                else{
                    //当前显示tab为【我的模式】时显示我的站点，否则查询地图落地点
                    if(mSelectTab==0){
                        // With permission 395, tab 0 draws the station list held by the popup
                        // instead of querying the server.
                        mMyStationList=mRightTabPopupWindow.getMyStationData();
                        // createMyStationMaker clears all individual and aggregate markers before
                        // drawing this list.
                        createMyStationMaker(mMyStationList);
                    }
                    else
                    {
                        // Any tab other than 0 queries the server for markers in the current
                        // viewport.
                        requestData();
                    }
                }
            }
        });
    }

    protected int getLayoutId(){
        // Layout must contain map_view, map_location_img and map_icon_search_edt for the bindings.
        return R.layout.activity_baidumap_map_test;
    }

    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);

        // Adds a right-hand title button that reopens the layer popup. Dismissing the popup then
        // triggers a redraw.
        ImageView view = titleModel.creatRightView(ImageView.class);
        view.setImageResource(R.drawable.map_pop_btn);
        view.setOnClickListener(onPopClickListener);

        titleModel.submit();
    }

    protected int getTitleId() {
        return R.string.map_main_fragment_title;
    }

    /**
     * 生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        // The texture map view must receive the fragment's lifecycle calls to pause and resume its
        // rendering.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Location updates stop first. Setting mMapView to null afterwards makes any location
        // callback that still arrives return early.
        if(mLocClient!=null){
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @OnClick({R2.id.map_location_img,R2.id.map_icon_search_edt})
    public void onClick(View view) {
        // mStartPoint is set only by the location listener. Locating waits for a fix; search opens
        // without one and then gets no position.
        int viewId = view.getId();
        if(viewId== R.id.map_location_img && mStartPoint!=null){
            MapStatus.Builder builder = new MapStatus.Builder();
            // Flies to the user's last fix at zoom 18. The resulting status change then queries
            // data like any pan.
            builder.target(mStartPoint).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        else if (viewId==R.id.map_icon_search_edt){
            if (mStartPoint!=null) {
                // The keys "latitude" and "longitude" are what the search screen receives.
                bundle.putDouble("latitude",mStartPoint.latitude );
                bundle.putDouble("longitude",mStartPoint.longitude );
            }
            // Opens the search fragment by route path inside SimpleBackActivity, passing the
            // shared bundle.
            SimpleBackActivity.SimpleBackView("/lng_map/fragment/SearchFragment",0,true,bundle);
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 开启定位图层
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode does not move the camera with each fix; the true flag shows direction on the
        // dot, and null keeps the default icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // GPS is enabled and fixes come in bd09ll, the coordinate system the Baidu map uses. A
        // scan span of 1000 ms requests a fix about once per second.
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Started only after the listener and options are set, so the first fix reaches
        // myListener.
        mLocClient.start();
    }

    /**
     * These change callbacks are empty: a drag or zoom in progress triggers no request, only its
     * finish does.
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    /**
     * 监听地图状态在完成状态之后
     * @param mapStatus
     */
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Saves the new viewport. The radius spans center to corner, so a view whose corner is 12
        // km away queries a 12 km radius.
        mCenter=mapStatus.target;
        mNorthEast=mapStatus.bound.northeast;
        mSouthWest=mapStatus.bound.southwest;
        mRadius= DistanceUtil.getDistance(mCenter,mNorthEast);
        // Tab 1 is the map display tab. Without permission 395 the tab is ignored and landing
        // points are always requested, so every pan or zoom refreshes them.
        if(mSelectTab==1||!permissionIds.contains(395)) {  //当前显示tab为【地图显示】执行查询和放大缩小操作查询落地点
            // Clears and rebuilds mMap, then queries markers or aggregates for the new zoom.
            requestData();
        }

        //获取当前地图缩放等级
        mZoom=mBaiduMap.getMapStatus().zoom;
        // Yard visibility is checked separately from the layer popup, through its own permission.
        TLog.d(TAG,"mZoom="+mZoom);

        /**
         *  判断权限设置场站显示
         */
        if(permissionIds.contains(PermissionGlobelConstant.YARD_MANAGE_LIST)){
            //根据当前地图缩放级别显示场站
            if(mZoom>=10){    //地图缩放级别大于10时，显示场站边界
                // Zoom 10 or above requests boundaries. For example, zooming from 9.5 to 10.2
                // swaps yard points for polygons once the response arrives.
                getYardList(YARD_BASE_BOUND);
            }
            else if(mZoom<10){   //地图缩放级别小于10时，显示场站落点
                getYardList(YARD_BASE);
            }
        }

        // The requests already received copies of mMap, so this clear only affects the next
        // requestData, which rebuilds the map anyway.
        mMap.clear();

    }

    /**
     * 地图中 marker 点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added here always get a title, and polygons do not reach this callback. The
        // title picks the case, and the same title is the key for the data in the extra-info
        // bundle.
        String title = marker.getTitle();
        switch (title){
            case MY_STATION_MAKER:   //我的模式，落地点点击
                // The Station saved by createItemMarker is copied into a StationMarker so that the
                // same SlideBottomPopupWindow can show both my-mode and layer stations.
                mBundle = marker.getExtraInfo();
                station = (Station) mBundle.getSerializable(MY_STATION_MAKER);

                //把Station转成stationMarker
                StationMarker stationCompanyMarker=new StationMarker();
                StationUser stationUser=new StationUser();
                StationCompany stationCompany=new StationCompany();

                stationCompany.setName(station.getCompanyName());
                stationCompanyMarker.setUpmsLngcompanyExtend(stationCompany);
                stationCompanyMarker.setId(station.getId());
                stationCompanyMarker.setAddress(station.getAddress());
                stationCompanyMarker.setCapacity(station.getCapacity());
                stationCompanyMarker.setLatitude(station.getLatitude());
                stationCompanyMarker.setLongitude(station.getLongitude());
                stationCompanyMarker.setName(station.getStationName());
                stationCompanyMarker.setSetupTime(station.getSetupTime());
                stationCompanyMarker.setStatus(station.getStatus());

                // The popup reads contact details from a StationUser, so phone and user name are
                // wrapped in one.
                stationUser.setPhone(station.getPhone());
                stationUser.setRealname(station.getUsername());
                stationCompanyMarker.setUpmsUser(stationUser);

                stationCompanyMarker.setAllowJump(station.isAllowJump());
                stationCompanyMarker.setAlarm(station.isAlarm());
                stationCompanyMarker.setStationType(station.getStationType());
                stationCompanyMarker.setLngBoxCode(station.getLngBoxCode());

                // mStartPoint may still be null here if no fix has arrived yet.
                mSlideBottomPopupWindow=new SlideBottomPopupWindow(getContext(),stationCompanyMarker,mStartPoint);
                mSlideBottomPopupWindow.showPopupWindow();
                break;
            case LAYER_STATION_MAKER:   //图层，气站落地点点击
                mBundle = marker.getExtraInfo();
                StationMarker stationMarker = (StationMarker) mBundle.getSerializable(LAYER_STATION_MAKER);
                mSlideBottomPopupWindow=new SlideBottomPopupWindow(getContext(),stationMarker,mStartPoint);
                mSlideBottomPopupWindow.showPopupWindow();
                break;
            case STATION_OUT:   //图层，聚合站落地点点击
                mBundle = marker.getExtraInfo();
                // Clicking an aggregate zooms in two levels centered on it. From zoom 8 that
                // reaches 10, past the zoom 9 threshold, so the next status change fetches
                // individual markers.
                mStationOut = (StationOut) mBundle.getSerializable(STATION_OUT);
                LatLng mLatLng = new LatLng(mStationOut.getLatitude(),mStationOut.getLongitude());
                mZoom =mBaiduMap.getMapStatus().zoom;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.zoom(mZoom +2).target(mLatLng);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case EMERGENCY_MARKER:   //图层，应急城市落地点点击
                mBundle = marker.getExtraInfo();
                // Shows the emergency organization with the user's position, for distance or
                // routing.
                mEmergencyMarker = (EmergencyMarker) mBundle.getSerializable(EMERGENCY_MARKER);
                mSlideEmergencyBottomPop=new SlideEmergencyBottomPop(getContext(),mEmergencyMarker,mStartPoint);
                mSlideEmergencyBottomPop.showPopupWindow();
                break;
            case CAR_MARKER:   //图层，车点击
                mBundle = marker.getExtraInfo();
                CarMarker mCarMarker = (CarMarker) mBundle.getSerializable(CAR_MARKER);

                // The car popup gets no user position, unlike the station and yard popups.
                mSlideCarBottomPop=new SlideCarBottomPop(getContext(),mCarMarker);
                mSlideCarBottomPop.setPopupWindowFullScreen(true);
                mSlideCarBottomPop.showPopupWindow();
                break;
            case YARD_MARKER:   //图层，场站点击
                mBundle = marker.getExtraInfo();
                // The yard stored by createYardMarker is shown full screen. Polygons carry no
                // click data.
                Yard mCarYard = (Yard) mBundle.getSerializable(YARD_MARKER);
                mSlideYardPopupWindow=new SlideYardPopupWindow(getContext(),mCarYard,mStartPoint);
                mSlideYardPopupWindow.setPopupWindowFullScreen(true);
                mSlideYardPopupWindow.showPopupWindow();
                break;
            default:
                break;
        }
        // Returning true marks every marker click as handled, including unmatched titles.
        return true;
    }
    /**
     * 地图加载完成监听
     */
    @Override
    public void onMapLoaded() {
        // Runs once the map has loaded. Before any status change mNorthEast and mSouthWest are
        // still null, so this yard query is sent with only infoLevel and no viewport bounds.
        TLog.d("onMapLoaded","getYardList");
        //获取当前地图缩放等级
        mZoom=mBaiduMap.getMapStatus().zoom;
        TLog.d(TAG,"mZoom="+mZoom);
        //根据当前地图缩放级别显示场站
        if(permissionIds.contains(PermissionGlobelConstant.YARD_MANAGE_LIST)){
            if(mZoom>=10){    //地图缩放级别大于10时，显示场站边界
                getYardList(YARD_BASE_BOUND);
            }
            else if(mZoom<10){   //地图缩放级别小于10时，显示场站落点
                getYardList(YARD_BASE);
            }
        }
        // mMap.clear here only resets parameters that requestData rebuilds anyway.
        mMap.clear();
    }

    /**
     *  请求落地点参数
     */
    public void requestData() {
        // Nothing is queried until a fix or a finished status change has set mCenter.
        if(mCenter==null){
            return;
        }
        //获取当前地图缩放等级
        mZoom=mBaiduMap.getMapStatus().zoom;
        mMap.clear();
        // Reads the current layer selections each time, so any change made in the popup applies to
        // the next query.
        mStationType=mRightTabPopupWindow.getLayerTypeByType(STATION_TYPE);
        mCarType=mRightTabPopupWindow.getLayerTypeByType(CAR_TYPE);
        mEmergencyType=mRightTabPopupWindow.getLayerTypeByType(EMERGENCY_ORG_TYPE);
        mMap.put(STATION_TYPE,mStationType);
        // With no type selected in any layer, the individual and aggregate markers are removed and
        // no request is made. Yards are not touched.
        if(mStationType.isEmpty()&&mEmergencyType.isEmpty()&&mCarType.isEmpty()){
            //清空站点图层所有标记
            clearStationLayerAllMaker();
            //清空站点落地点标记
            clearMarkerList(mStationOutMakerList);
        }
        else{    //判断当前缩放级别
            // Zoom 9 or above fetches individual points, 7 up to 9 fetches city aggregates, and
            // below 7 province aggregates. For example, 8.5 gives CITY_LEVEL and 6 gives
            // PROVINCE_LEVEL.
            if(mZoom>=9) {  //当放大到一定程度时候才显示气站落地点，车和应急城市
                // Car and emergency types are sent only with individual-point requests. Aggregate
                // requests carry only the station types.
                mMap.put(CAR_TYPE,mCarType);
                mMap.put("emergencyType",mEmergencyType);
                //返回气站和装车和应急城市落地点
                getMapMakerList();
            }
            //判断是否聚合
            else if(mZoom>=7){
                getStationNumList(CITY_LEVEL);
            }
            else {   //全国聚合
                getStationNumList(PROVINCE_LEVEL);
            }
        }
    }

    /**
     * @Title: createItemMarker
     * @Description: 创建我的模式marker
     * @param:station 气站/聚合站 实体类
     * @return:Marker
     */
    private Marker createItemMarker(Station station){
        // Uses a new local Bundle per marker, so each marker keeps its own Station.
        Bundle bundle = new Bundle();
        bundle.putSerializable(MY_STATION_MAKER,station);
        LatLng latLng = new LatLng(station.getLatitude(),station.getLongitude());
        OverlayOptions overlayOptions=
                BaiduOverlay.addElementOverlay(latLng,station,station.getStationType().isEmpty()?(-1):Integer.parseInt(station.getStationType()));
        // BaiduOverlay returns marker options here, so the added overlay is cast to Marker. A
        // station type of "" is passed on as icon type -1.
        Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
        // The Bundle key and the title are both MY_STATION_MAKER, which onMarkerClick relies on.
        marker.setExtraInfo(bundle);
        marker.setTitle(MY_STATION_MAKER);
        return marker;
    }
    /**
     * @Title: createMyStationMaker
     * @Description: 创建我的模式marker
     * @param:Station  实体类
     */
    private void createMyStationMaker(List<Station> list){
        //移除所有marker
        clearStationLayerAllMaker();
        // Clears individual and aggregate markers from other modes first, so only my-mode stations
        // remain.
        clearMarkerList(mStationOutMakerList);

        //判断列表是否为空
        if(list.size()<=0){
            // An empty list leaves the map cleared and the camera where it is.
            return;
        }
        // The camera moves to the first station at zoom 14. While tab 0 is selected and permission
        // 395 is held, the resulting status change queries no landing points, so these markers
        // remain.
        LatLng target = new LatLng(list.get(0).getLatitude(),list.get(0).getLongitude());
        // The camera moves only when the list has at least one station.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //创建气站落地点marker
        for (Station o: list){
            // Station types are compared as decimal strings of EStationType indexes. A station
            // whose type matches none of them falls through to mFillMarkerList.
            if(o.getStationType().equals(String.valueOf(EStationType.FILL.getIndex()))){  //加气站
                mFillMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.SEND.getIndex()))){  //卸气站
                mSendMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.GAS.getIndex()))){  //迁站
                mGasMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.FILLING.getIndex()))){  //灌装站
                mFillingMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.POWER.getIndex()))){  //发电站
                mPowerMarkerList.add(createItemMarker(o));
            }
            else  if(o.getStationType().equals(String.valueOf(EStationType.PEAK_SHAVING.getIndex()))){  //调峰站
                mShavingMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.GAS_STORAGE.getIndex()))){  //存储站
                mStorageMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.ENERGY.getIndex()))){  //综合智慧能源站
                mEnergyMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.CONTAINER_TANK.getIndex()))){  //IC槽站
                mTankContainerMarkerList.add(createItemMarker(o));
            }
            else if(o.getStationType().equals(String.valueOf(EStationType.CONTAINER_TANK_LIST.getIndex()))){  //IC集站
                mTankListMarkerList.add(createItemMarker(o));
            }
            else {  //默认加气站
                mFillMarkerList.add(createItemMarker(o));
            }
        }
    }

    /**
     * @Title: createStationMaker
     * @Description: 创建气站落地点marker
     * @param:List<StationMarker>  实体类的列表
     */
    private void createStationMaker(List<StationMarker> stationList, int station){
        // Builds the new markers first and then swaps them into the list matching the type index.
        // Old markers of that type are removed, and other types stay untouched.
        List<Marker> mList = new ArrayList<Marker>();
        //判断列表是否为空
        if(stationList==null){
            // A null list returns before any removal, so markers already drawn for that type stay
            // on the map.
            return;
        }
        for (StationMarker o: stationList){
            Bundle bundle = new Bundle();
            bundle.putSerializable(LAYER_STATION_MAKER,o);
            LatLng latLng = new LatLng(o.getLatitude(),o.getLongitude());
            OverlayOptions overlayOptions=
                    BaiduOverlay.addElementOverlay(latLng,o,station);

            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setExtraInfo(bundle);
            marker.setTitle(LAYER_STATION_MAKER);
            mList.add(marker);
        }
        //替换对应类型的marker列表
        if(station==EStationType.FILL.getIndex()){  //加气站
            clearMarkerList(mFillMarkerList);
            mFillMarkerList.addAll(mList);
        }
        else if(station==EStationType.GAS.getIndex()){  //卸气站
            clearMarkerList(mGasMarkerList);
            mGasMarkerList.addAll(mList);
        }
        else if(station==EStationType.FILLING.getIndex()){  //灌装站
            clearMarkerList(mFillingMarkerList);
            mFillingMarkerList.addAll(mList);
        }
        else if(station==EStationType.POWER.getIndex()){  //发电站
            clearMarkerList(mPowerMarkerList);
            mPowerMarkerList.addAll(mList);
        }
        else if(station==EStationType.PEAK_SHAVING.getIndex()){  //调峰站
            clearMarkerList(mShavingMarkerList);
            mShavingMarkerList.addAll(mList);
        }
        else if(station==EStationType.GAS_STORAGE.getIndex()){  //存储站
            clearMarkerList(mStorageMarkerList);
            mStorageMarkerList.addAll(mList);
        }
        else if(station==EStationType.ENERGY.getIndex()){  //综合智慧能源站
            clearMarkerList(mEnergyMarkerList);
            mEnergyMarkerList.addAll(mList);
        }
        else if(station==EStationType.CONTAINER_TANK.getIndex()){    //集装格槽站
            clearMarkerList(mTankContainerMarkerList);
            mTankContainerMarkerList.addAll(mList);
        }
        else if(station==EStationType.CONTAINER_TANK_LIST.getIndex()){    //集装格集站
            clearMarkerList(mTankListMarkerList);
            mTankListMarkerList.addAll(mList);
        }
    }

    /**
     * @Title: createEmergencyMarker
     * @Description: 创建应急机构落地点marker
     * @param:List<EmergencyMarker>  应急机构实体类的列表
     */
    private void createEmergencyMarker(List<EmergencyMarker> emergencyList, int emergency){
        // Appends without clearing. getMapMakerList clears mEmergencyMarkerList once, then calls
        // this method for each of the three organization kinds.
        List<Marker> mList = new ArrayList<Marker>();
        //判断列表是否为空
        if(emergencyList==null){
            return;
        }
        for (EmergencyMarker o: emergencyList){
            Bundle bundle = new Bundle();
            bundle.putSerializable(EMERGENCY_MARKER,o);
            LatLng latLng = new LatLng(o.getLatitude(),o.getLongitude());
            OverlayOptions overlayOptions=
                    BaiduOverlay.addElementOverlay(latLng,o,emergency);

            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setExtraInfo(bundle);
            marker.setTitle(EMERGENCY_MARKER);
            mList.add(marker);
        }
        mEmergencyMarkerList.addAll(mList);
    }

    /**
     * @param list
     * @param car  实体类的列表
     * @Title:
     * @Description: 创建车落地点marker
     */
    private void createCarMarker(List<CarMarker> list, int car) {
        // Appends like createEmergencyMarker. The caller clears mCarMarkerList before its four
        // car-type calls, and a null list adds nothing.
        List<Marker> mList = new ArrayList<Marker>();
        //判断列表是否为空
        if(list==null){
            return;
        }
        for (CarMarker o: list){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CAR_MARKER,o);
            LatLng latLng = new LatLng(o.getLatitude(),o.getLongitude());
            OverlayOptions overlayOptions=
                    BaiduOverlay.addElementOverlay(latLng,o,car);

            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setExtraInfo(bundle);
            marker.setTitle(CAR_MARKER);
            mList.add(marker);
        }
        mCarMarkerList.addAll(mList);
    }

    /**
     * @Title:
     * @Description: 创建站点落地点marker
     */
    private void createStationOut(List<StationOut> stationList, int out) {
        // Draws the aggregate markers, then removes all individual station, car and emergency
        // markers, so the map holds either aggregates or individual points.
        List<Marker> mList = new ArrayList<Marker>();
        for (StationOut o : stationList) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(STATION_OUT, o);
            LatLng latLng = new LatLng(o.getLatitude(), o.getLongitude());
            OverlayOptions overlayOptions =BaiduOverlay.addElementOverlay(latLng, o, out);
            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setTitle(STATION_OUT);
            marker.setExtraInfo(bundle);
            mList.add(marker);
        }
        //清除气站地图落地点
        clearStationLayerAllMaker();
        // Only the POLYMERIZATION index replaces the aggregate list. That is the only index
        // getStationNumList passes.
        if(out==EStationType.POLYMERIZATION.getIndex()){  //聚合站
            clearMarkerList(mStationOutMakerList);
            mStationOutMakerList.addAll(mList);
        }
    }

    /**
     * @param list 场站实体类的列表
     * @Title:
     * @Description: 创建场站落地点marker
     */
    private void createYardMarker(List<Yard> list) {
        // Appends without clearing. getYardList clears yardMarkerList just before calling this
        // method.
        for (Yard o:list){
            Bundle bundle = new Bundle();
            bundle.putSerializable(YARD_MARKER,o);
            LatLng latLng = new LatLng(StringUtils.toDouble(o.getLatitude(),0),StringUtils.toDouble(o.getLongitude(),0));
            // Every yard point uses icon type 0.
            OverlayOptions overlayOptions= BaiduOverlay.addElementOverlay(latLng,o,0);
            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setTitle(YARD_MARKER);
            marker.setExtraInfo(bundle);
            yardMarkerList.add(marker);
        }
    }

    /**
     * @param list
     * @Title:
     * @Description: 创建场站边界图层
     */
    private void createYardBound(List<Yard> list) {
        // A yard without a coordinate list is skipped and gets no polygon.
        for (Yard o:list){
            if(o.getCoordList()!=null){
                // The yard's coordinates are converted to map points in their given order to form
                // the polygon's outline.
                PolygonOptions overlayOptions = BaiduOverlay.addYardBoundOverlay(coordToLatlng(o.getCoordList()));
                Polygon polygon = (Polygon) mBaiduMap.addOverlay(overlayOptions);
                if(overlayOptions==null){
                    return;
                }
                yardPolygonList.add(polygon);
            }
        }
    }

    /**
     * @return:
     * @Title:
     * @Description: 坐标转百度经纬度坐标
     */
    private List<LatLng> coordToLatlng(List<Coord> coordList) {
        // Null entries are skipped, so the polygon can have fewer vertices than the coordinate
        // list. Unparseable values become 0.
        List<LatLng> list = new ArrayList<>();
        for (Coord o : coordList) {
            if (o != null) {
                LatLng latLng = new LatLng(StringUtils.toDouble(o.getLatitude(), 0), StringUtils.toDouble(o.getLongitude(), 0));
                list.add(latLng);
            }
        }
        return list;
    }

    /**
     * @return:
     * @Title:
     * @Description: 清除站点所有地图落地点图层
     */
    private void clearStationLayerAllMaker() {
        // Removes every individual station, car and emergency marker. Aggregate markers in
        // mStationOutMakerList and yard overlays are left for their own callers.
        clearMarkerList(mGasMarkerList);    //清空加气列表
        clearMarkerList(mFillMarkerList);     //清空卸气列表
        clearMarkerList(mSendMarkerList);    //清空迁列表
        clearMarkerList(mPowerMarkerList);     //清空发电列表
        clearMarkerList(mShavingMarkerList);      //清空调峰列表
        clearMarkerList(mStorageMarkerList);     //清空存储列表
        clearMarkerList(mFillingMarkerList);     //清空灌装站列表
        clearMarkerList(mEnergyMarkerList);     //清空综合智慧能源列表
        clearMarkerList(mTankContainerMarkerList);     //清空集装格槽站列表
        clearMarkerList(mTankListMarkerList);     //清空集装格集站列表

        clearMarkerList(mEmergencyMarkerList);      //清空应急机构
        clearMarkerList(mCarMarkerList);      //清空车列表
    }

    /**
     * 清除地图Marker列表
     */
    private void clearMarkerList(List<Marker> list){
        // Removes the markers from the map and then empties the list, so the list matches what is
        // drawn and the same markers are not removed again on the next call.
        if(list==null){
            return;
        }
        BaiduOverlay.removeAllMarkers(list);
        list.clear();
    }

    /**
     * 清除地图多边形列表
     */
    private void clearPolygonList(List<Polygon> list){
        // Same pattern as clearMarkerList, for the yard polygons.
        if(list==null){
            return;
        }
        BaiduOverlay.removeAllPolygon(list);
        list.clear();
    }

    /**
     * @Title: rightPopShow
     * @Description: 创建右侧弹出框
     * @param:
     * @return:
     */
    public void rightPopShow() {
        // Builds the popup now so requestData and initListener can use it. Showing it is posted to
        // the root layout's queue so it runs after the current setup.
        mRightTabPopupWindow = new SlideRightTabPopupWindow(getContext(), getActivity());
        mRightTabPopupWindow.setPopupWindowFullScreen(false);
        getRootLayout().post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the posted code runs later, outside this method.
                if (mRightTabPopupWindow != null) {
                    mRightTabPopupWindow.showPopupWindow();
                }
            }
        });
    }


    /**
     * 定位 listener
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Every accepted fix updates mStartPoint, which the locate button, the search bundle
            // and the detail popups use.
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            mStartPoint = new LatLng(lat, lng);
            // Accuracy comes from the fix's radius, and the heading is mCurrentDirection.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(lat)
                    .longitude(lng).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix recenters the map. Later fixes move the dot but leave the camera
            // where the user put it.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // Setting mCenter lets requestData work before any status change has finished; the
                // animation that follows triggers one anyway.
                mCenter=ll;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // 500 m is sent as "0.5" km until onMapStatusChangeFinish computes the real
                // viewport radius.
                mRadius = 500;
            }
        }
    }

    /**
     * Reopens the layer popup. Its dismissal runs the listener from initListener, which redraws
     * with the new selection.
     */
    private View.OnClickListener onPopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mRightTabPopupWindow.showPopupWindow();
        }
    };

    /**
     * @Title: getMapMakerList
     * @Description: 获取地图落地点数据列表
     */
    private void getMapMakerList() {
        // The radius is sent in kilometers, so 2500 m becomes "2.5". This call adds radius to mMap
        // before copying it.
        showWaitDialog();
        mMap.put("radius",String.valueOf(mRadius/1000));
        // Longitude is passed before latitude. The result is delivered on the main thread, where
        // overlays can be changed.
        BaseApplication.getAppComponent().getStationManagerService()
                .getMapMakerList(mPageId,mPageSize,String.valueOf(mCenter.longitude),String.valueOf(mCenter.latitude),new HashMap<>(mMap))
                .map(new ApiDataMapFunction<HttpResult<MapMarker>>() {})
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<MapMarker>>() {
            @Override
            public void onNext(HttpResult<MapMarker> response) {
                // A code of 1 is treated as success. A null payload returns without changing any
                // markers.
                if (response.getCode() == 1) {
                    MapMarker markerList = response.getData();
                    if(markerList==null){
                        return;
                    }
                    // Individual data has arrived, so any aggregate markers from a lower zoom are
                    // removed.
                    clearMarkerList(mStationOutMakerList);
                    mOGasStationList=markerList.getStationType().getGasifyStation();  //加气站
                    mOFillStationList=markerList.getStationType().getFillStation();  //卸气站
                    mOPowerStationList=markerList.getStationType().getPowerStation();  //发电
                    mOShavingStationList=markerList.getStationType().getShavingStation();   //调峰
                    mOStorageStationList = markerList.getStationType().getStorageStation();   //存储
                    mOFillingStationList = markerList.getStationType().getFillingStation();   //灌装
                    mEnergyStationList = markerList.getStationType().getEnergyStation();   //综合智慧能源
                    mTankStationList = markerList.getStationType().getTankStation();   //集装格槽站
                    mTankListStationList = markerList.getStationType().getContainerStation();   //集装格集站

                    mCarBusList=markerList.getCarType().getBus();   //公交
                    mCarTaxiList=markerList.getCarType().getTaxi();  //出租车
                    mCarHeavyList=markerList.getCarType().getHeavyTank();  //重载
                    mCarTankList=markerList.getCarType().getTankCar();  //罐车

                    //加气站
                    createStationMaker(mOGasStationList,EStationType.GAS.getIndex());
                    //卸气站
                    createStationMaker(mOFillStationList,EStationType.FILL.getIndex());
                    //发电站
                    createStationMaker(mOPowerStationList,EStationType.POWER.getIndex());
                    //调峰站
                    createStationMaker(mOShavingStationList,EStationType.PEAK_SHAVING.getIndex());
                    //存储站
                    createStationMaker(mOStorageStationList,EStationType.GAS_STORAGE.getIndex());
                    //灌装站
                    createStationMaker(mOFillingStationList,EStationType.FILLING.getIndex());
                    //综合智慧能源站
                    createStationMaker(mEnergyStationList,EStationType.ENERGY.getIndex());
                    //集装格槽站
                    createStationMaker(mTankStationList,EStationType.CONTAINER_TANK.getIndex());
                    //集装格集站
                    createStationMaker(mTankListStationList,EStationType.CONTAINER_TANK_LIST.getIndex());

                    // Car markers are cleared once here because each createCarMarker call only
                    // appends.
                    clearMarkerList(mCarMarkerList);
                    //LNG公交车
                    createCarMarker(mCarBusList,ECarType.BUS_TYPE.getIndex());
                    //LNG出租车
                    createCarMarker(mCarTaxiList,ECarType.TAXI_TYPE.getIndex());
                    //LNG重载牵引罐车
                    createCarMarker(mCarHeavyList,ECarType.HEAVY_CAR_TYPE.getIndex());
                    //LNG牵引罐车
                    createCarMarker(mCarTankList,ECarType.TANKER_TYPE.getIndex());

                    // Same clear-then-append pattern for the three emergency organization lists.
                    clearMarkerList(mEmergencyMarkerList);
                    //医疗
                    createEmergencyMarker(markerList.getEmergencyOrgType().getMedicalOrganization(),EmergencyType.EMERGENCY_MEDICAL.getIndex());
                    //消防
                    createEmergencyMarker(markerList.getEmergencyOrgType().getFireOrganization(),EmergencyType.EMERGENCY_FIRE.getIndex());
                    //避难所
                    createEmergencyMarker(markerList.getEmergencyOrgType().getShelter(),EmergencyType.EMERGENCY_SHELTER.getIndex());
                }
                else {
                    // Any other code leaves the current markers and shows the server's message.
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
            @Override
            public void onError(String e) {
                // The wait dialog opened in getMapMakerList is closed on both error and
                // completion.
                hideWaitDialog();
                ToastUtils.showShortToast(e);
            }
            @Override
            public void onComplete() {
                hideWaitDialog();
            }
        },getClass()));
    }

    /**
     * @Title: getStationNumList
     * @Description: 获取气站数量列表
     * @param level 聚合级别
     * @return:
     */
    private void getStationNumList(int level) {
        // Sends center longitude, then latitude, the radius in km, the aggregation level and a
        // copy of mMap, which holds only the station types at these zoom levels.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService()
        .getStationMakerNum(String.valueOf(mCenter.longitude),String.valueOf(mCenter.latitude),String.valueOf(mRadius/1000),level,new HashMap<>(mMap))
        .map(new ApiDataMapFunction<HttpResult<StationOutList>>() {})
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationOutList>>() {
            @Override
            public void onNext(HttpResult<StationOutList> response) {
                if (response.getCode() == 1) {
                    // Refills the shared list in place, then draws it; createStationOut removes
                    // the previous aggregates and individual markers.
                    mStationOutList.clear();
                    mStationOutList.addAll(response.getData().getStationList());
                    createStationOut(mStationOutList,EStationType.POLYMERIZATION.getIndex());
                }
                else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
            @Override
            public void onError(String e) {
                // Error and completion both hide the wait dialog shown at the start.
                hideWaitDialog();
                ToastUtils.showShortToast(e);
            }
            @Override
            public void onComplete() {
                hideWaitDialog();
            }
        }, getClass()));
    }

    /**
     * @Title: getYardList
     * @Description: 获取场站信息
     * @param
     * @return:
     */
    private void getYardList(String infoLevel) {
        // Uses its own parameter map, independent of mMap. Viewport bounds are added only once
        // both corners are known.
        Map<String,String> map=new HashMap<>();
        if(mNorthEast!=null&&mSouthWest!=null) {
            map.put("maxLongitude",String.valueOf(mNorthEast.longitude));
            map.put("maxLatitude",String.valueOf(mNorthEast.latitude));
            map.put("minLongitude",String.valueOf(mSouthWest.longitude));
            map.put("minLatitude",String.valueOf(mSouthWest.latitude));
        }
        map.put("infoLevel",infoLevel);
        // Asks for page 1 with up to 999 yards.
        BaseApplication.getAppComponent().getStationManagerService()
                .getYardList(1,999,map)
                .map(new ApiDataMapFunction<HttpResult<YardRequest>>(){})
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<YardRequest>>() {
            @Override
            public void onNext(HttpResult<YardRequest> response) {
                if (response.getCode() == 1) {
                    //清除上一窗口marker
                    clearMarkerList(yardMarkerList);
                    // Both points and polygons are removed on every successful response, so
                    // crossing zoom 10 swaps one style for the other.
                    clearPolygonList(yardPolygonList);
                    //加载新的数据
                    mYardList.clear();
                    mYardList.addAll(response.getData().getRecords());
                    // infoLevel is the value passed to this call, so each response is drawn in the
                    // style it was requested for, even if the zoom has changed since.
                    if(infoLevel.equals(YARD_BASE)){
                        //创建场站落点
                        createYardMarker(mYardList);
                    }
                    else {
                        //创建场站边界
                        createYardBound(mYardList);
                    }
                } else {
                    ToastUtils.showShortToast(response.getMessage());
                }
            }
            @Override
            public void onError(String e) {
                // Yard queries show no wait dialog, so errors only show a toast.
                ToastUtils.showShortToast(e);
            }
            @Override
            public void onComplete() {
            }
        }, getClass()));
    }

}
