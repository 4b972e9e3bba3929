/*
 * Shows a container tank's recorded positions on a Baidu map and replays them as a moving marker.
 * initView sets up the map and starts a location client whose fixes keep startPoint current. It
 * also fills the two time labels and builds the pickers from them. initShow and every valid picker
 * choice call getTankHistory, which fetches the track for boxCode in the chosen range, redraws the
 * polyline with start and end markers and fills trance. Playback is a message loop on mHandler:
 * PLAYING moves the marker one segment per ROUTETIME and reposts itself, PUASE records the pause,
 * and STOP rewinds to the first point. index, playStatus, trance and mCarMarker are shared by the
 * handler, the click handler and the request callback, which observes on the main thread.
 */
package com.c503.module.map.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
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
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.BaiduOverlay;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.map.R;
import com.c503.module.map.R2;
import com.c503.module.map.bean.TankLocation;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reached through ARouter at this path; boxCode arrives as the "boxCode" argument.
 */
@Route(path = "/lng_map/fragment/ContainerTankHistoryFragment")
public class ContainerTankHistoryFragment extends RootFragment {

    //播放
    public final static int PLAYING = 1;
    //停止
    public final static int STOP = 2;
    //暂停
    public final static int PUASE = 3;

    @BindView(R2.id.map_view_history)
    MapView mapView;
    @Autowired(name = "boxCode")
    String boxCode;
    @BindView(R2.id.map_history_start_time_tv)
    TextView mTvStartTime;
    @BindView(R2.id.map_history_end_time_tv)
    TextView mTvEndTime;
    @BindView(R2.id.map_trance_replay_tv)
    TextView mTvReplay;

    private SensorManager mSensorManager;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Created with the fragment and registered with the location client in initLoction.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Null until initPickerView runs; onClick checks for that before showing them.
     */
    private TimePickerView mStartTimePicker, mEndTimePicker;
    /**
     * First parsed from the label texts, then replaced by each picker choice; getTankHistory reads
     * both to build the query range.
     */
    private Date mStartDate, mEndDate;
    // 添加车辆图标Marker
    private Marker mCarMarker;

    /**
     * Used both as the length of each segment's animation and as the delay between ticks, so the
     * marker reaches a point just as the next tick starts; a track of 11 points plays 10 segments
     * in 5 s, and STOP follows 500 ms later.
     */
    private static final long ROUTETIME = 500;
    private Marker mStartMarker, mEndMarker;
    /**
     * Raw server points; trance holds the same points as LatLng in the same order, which is the
     * playback order.
     */
    private ArrayList<TankLocation> mTankLocations = new ArrayList<TankLocation>();
    //轨迹中的所有点
    private List<LatLng> trance = new ArrayList<LatLng>();

    // 路径中的标识
    private int index = 0;
    // 0 停止，1 播放中，2 暂停
    private int playStatus = 0;
    /**
     * Set to false once a track has been drawn, so a late first fix does not pull the camera away
     * from the track.
     */
    private boolean isFirstRender = true;
    private boolean isFirstLocation = true;

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Every fix refreshes startPoint and the location dot, but the camera moves only on the
         * first fix and only if no track has been drawn yet; if a track loads first, the camera is
         * never recentred by fixes.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // startPoint is null until the first fix arrives; the locate button and the no-data
            // and error fallbacks all aim the camera at it.
            startPoint = new LatLng(latitude, longitude);
            if (isFirstLocation && isFirstRender) {
                isFirstLocation = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(startPoint).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            // The fix's radius sizes the accuracy circle drawn around the dot.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * Playback runs as messages on this handler, so each step, pause and stop is handled in
     * posting order.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries PLAYING, STOP or PUASE (1, 2, 3), while playStatus stores 1, 0 or
            // 2; the two codes must not be mixed.
            switch (msg.what) {
                case PLAYING:
                    playStatus = 1;
                    //播放完成所有点后定时器移除
                    if (index == trance.size() - 1) {
                        // At the last point there is no next segment: with 4 points, index reaches
                        // 3 after three animated segments. STOP is posted one ROUTETIME later so
                        // the last animation can finish before the rewind.
                        mTvReplay.setText(getResources().getString(R.string.map_history_trance_replay));
                        mHandler.sendEmptyMessageDelayed(STOP, ROUTETIME);
                        TLog.d(TAG, "播放结束");
                        return;
                    }
                    // The car marker is created on the first tick after each fetch, because
                    // getTankHistory drops it, and is reused when playback resumes after a pause.
                    if (mCarMarker == null) {
                        mCarMarker = (Marker) mBaiduMap
                                .addOverlay(BaiduOverlay.addWarningOverlay(trance.get(index)));
                    }
                    // Animates one segment, from index to index + 1, with no repeat; index + 1 is
                    // valid because the last-point check returned earlier.
                    final Transformation transformation = new Transformation(trance.get(index), trance.get(index + 1));
                    transformation.setDuration(ROUTETIME);
                    transformation.setRepeatCount(0);
                    transformation.setRepeatMode(Animation.RepeatMode.RESTART);
                    mCarMarker.setPerspective(true);
                    mCarMarker.setAnchor(0.5f, 0.5f);
                    mCarMarker.setPeriod(20);
                    mCarMarker.setAnimation(transformation);
                    mCarMarker.startAnimation();

                    TLog.d(TAG, "index=" + index + "  \ntrance.get(index).latitude)=" + trance.get(index).latitude + "\ntrance.get(index).longitude)=" + trance.get(index).longitude);
                    index++;
                    // Schedules the next tick; pausing or stopping removes this pending message to
                    // break the loop.
                    mHandler.sendEmptyMessageDelayed(PLAYING, ROUTETIME);
                    break;
                case STOP:
                    // Rewinds to the first point and moves any existing marker back there.
                    // getTankHistory nulls mCarMarker before its STOP is handled, so a reload does
                    // not reposition the marker of a cleared track.
                    playStatus = 0;
                    index = 0;
                    if (mCarMarker != null) {
                        mCarMarker.setPosition(trance.get(index));
                    }
                    break;
                case PUASE:
                    // Only the state changes; index is kept so the next PLAYING continues from the
                    // same segment.
                    playStatus = 2;
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.map_fragment_tank_history;
    }

    @Override
    protected int getTitleId() {
        return R.string.map_tank_history_title;
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView must get the host's lifecycle calls to pause and resume its rendering.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are dropped first so none touches the map after it is destroyed. Nulling
        // mapView last makes the location listener discard any fix that arrives later.
        mHandler.removeMessages(PLAYING);
        mHandler.removeMessages(STOP);
        mHandler.removeMessages(PUASE);
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Order matters here: initMap sets mBaiduMap, which initLoction uses, and the labels are
        // filled before initPickerView parses them back into dates.
        super.initView();
        initMap();
        initLoction();
        mTvStartTime.setText(DateUtils.date2YYMMHHMM(DateUtils.getDay(1)));
        mTvEndTime.setText(DateUtils.date2YYMMHHMM(DateUtils.getNow()));
        initPickerView();
    }

    @Override
    public void initShow() {
        // Loads the track for the default range shown in the labels.
        getTankHistory();
    }

    @OnClick({R2.id.map_location_result_img, R2.id.map_trance_replay_tv, R2.id.map_history_start_time_tv,
            R2.id.map_history_end_time_tv,R2.id.map_trance_stop_tv})
    public void onClick(View view) {
        // One handler serves five views: locate, replay/pause toggle, start time, end time and
        // stop.
        int id = view.getId();
        if (id == R.id.map_location_result_img) {
            //地图移动到当前位置
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(startPoint).zoom(15.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else if (id==R.id.map_trance_replay_tv){
            //根据当前播放状态播放
            if (playStatus == 0) {
                // An empty trance or a single point leaves nothing to animate, for example after a
                // no-data response.
                if (trance.size() <= 1) {
                    return;
                }
                // Cancels an animation left over from an earlier run; STOP has already reset index
                // to 0, so playback starts at the first point.
                if (mCarMarker != null) {
                    mCarMarker.cancelAnimation();
                }
                mHandler.sendEmptyMessage(PLAYING);
                mTvReplay.setText(getResources().getString(R.string.map_history_trance_pause));
            } else if (playStatus == 1) {
                mTvReplay.setText(getResources().getString(R.string.map_history_trance_replay));
                // Removing the queued tick stops the loop after the current segment; PUASE then
                // sets playStatus to 2.
                mHandler.removeMessages(PLAYING);
                mHandler.sendEmptyMessage(PUASE);
            } else if (playStatus == 2) {
                mTvReplay.setText(getResources().getString(R.string.map_history_trance_pause));
                // Resuming posts PLAYING at once and continues from the kept index.
                mHandler.sendEmptyMessage(PLAYING);
            }
        } else if (id == R.id.map_history_start_time_tv) {
            //开始时间选择
            if (mStartTimePicker != null) {
                // Opens the picker at the currently chosen date rather than where the wheels were
                // last left.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mStartDate);
                mStartTimePicker.setDate(calendar);
                mStartTimePicker.show();
            }
        } else if (id== R.id.map_history_end_time_tv){
            //结束时间选择
            if (mEndTimePicker != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mEndDate);
                mEndTimePicker.setDate(calendar);
                mEndTimePicker.show();
            }
        } else if (id == R.id.map_trance_stop_tv) {
            //停止动画
            if (mCarMarker != null) {
                mCarMarker.cancelAnimation();
            }
            mTvReplay.setText(getResources().getString(R.string.map_history_trance_replay));
            // Stop cancels the animation and the pending tick, then STOP rewinds to the first
            // point and resets playStatus to 0.
            mHandler.removeMessages(PLAYING);
            mHandler.sendEmptyMessage(STOP);
        }
    }

    /**
     * 初始化化百度界面
     */
    private void initMap() {
        // Must run before anything that uses mBaiduMap.
        mBaiduMap = mapView.getMap();
        // Hides the MapView's second child only when it is an ImageView; any other child is left
        // visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mBaiduMap.getUiSettings().setCompassEnabled(false);
    }

    private LatLng startPoint;

    /**
     * 初始化定位
     */
    private void initLoction() {
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // 设置定位自带图标
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode shows the location dot without moving the camera with each fix, which is why
        // the listener recentres by hand on the first fix.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, and each fix reaches onReceiveLocation.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Started only after the listener and options are set, so the first fix already uses them.
        mLocClient.start();
    }

    /**
     * 初始化时间选择器
     */
    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1990, 1, 1) is 1 February 1990; together with the end
        // bound this limits both pickers to 1 February 1990 through 1 February 2050. Other fields
        // keep the current time.
        startDate.set(1990, 1, 1);
        // Parsing the label text back means the pickers and the query use the same
        // minute-precision values the user sees.
        mStartDate = DateUtils.YMDHMToDate(mTvStartTime.getText().toString().trim());
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(mStartDate);
        mEndDate = DateUtils.YMDHMToDate(mTvEndTime.getText().toString().trim());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(mEndDate);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);

        // On confirm, the label and mStartDate are updated even when the range is invalid. The
        // history is reloaded only when start is not after end; equal times pass because after is
        // strict. The type flags hide the picker's sixth, seconds, column.
        mStartTimePicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvStartTime.setText(DateUtils.date2YYMMHHMM(date));
                mStartDate = date;
                if (mStartDate.after(mEndDate)) {
                    ToastUtils.showShortToast(R.string.mnp_starttime_before_endtime);
                } else {
                    getTankHistory();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(startCalendar)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        // Same check as the start picker, made from the end side; an end before the start shows
        // the toast and keeps the old track.
        mEndTimePicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime.setText(DateUtils.date2YYMMHHMM(date));
                mEndDate = date;

                if (mStartDate.after(mEndDate)) {
                    ToastUtils.showShortToast(R.string.mnp_starttime_before_endtime);
                } else {
                    getTankHistory();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("结束时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(endCalendar)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    private void getTankHistory() {
        // With no box code there is nothing to query, so no request is made and the current track
        // stays.
        if (boxCode == null || boxCode.isEmpty()) {
            ToastUtils.showShortToast(R.string.map_tank_no_bind_box);
            return;
        }
        // Playback is halted and reset before the reload, so no tick animates points that are
        // about to be replaced.
        mHandler.removeMessages(PLAYING);
        mHandler.sendEmptyMessage(STOP);
        mTvReplay.setText(getResources().getString(R.string.map_history_trance_replay));
        // Dropped because mBaiduMap.clear in onNext removes the old overlay; the next play creates
        // a new marker at the new first point.
        mCarMarker = null;
        showWaitDialog();
        // Both bounds go from milliseconds through DateUtils. Results are observed on the main
        // thread because the callbacks touch views and the map.
        BaseApplication.getAppComponent().getStationManagerService()
                .getCarHistory(boxCode, DateUtils.transForDateYMDHMSUtc(mStartDate.getTime()), DateUtils.transForDateYMDHMSUtc(mEndDate.getTime()))
                .map(new ApiDataMapFunction<HttpResult<ArrayList<TankLocation>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ArrayList<TankLocation>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<TankLocation>> arrayListHttpResult) {
                        hideWaitDialog();
                        // Clears the previous polyline, start and end markers, and car marker
                        // before anything is redrawn.
                        mBaiduMap.clear();
                        index = 0;
                        mTankLocations.clear();
                        trance.clear();
                        mTankLocations.addAll(arrayListHttpResult.getData());
                        // Zero or one point counts as no data. trance stays empty here, so the
                        // replay button does nothing until a later fetch.
                        if (mTankLocations.size() <= 1) {
                            ToastUtils.showShortToast(R.string.map_during_time_no_data);
                            // 没有轨迹数据时地图移动到当前位置
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(startPoint).zoom(13.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            return;
                        }
                        LatLng latLng;
                        for (TankLocation tankLocation : mTankLocations) {
                            latLng = new LatLng(tankLocation.getLatitude(), tankLocation.getLongitude());
                            trance.add(latLng);
                        }
                        // 缩放地图以包含起点和终点
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        // The bounds cover only the first and last points, so detours between them
                        // can fall outside the view; a loop that ends near its start gives a small
                        // box.
                        builder.include(trance.get(0)).include(trance.get(trance.size() - 1));
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                        // Stops a first location fix that arrives later from recentring away from
                        // the track.
                        isFirstRender = false;
                        mBaiduMap.addOverlay(BaiduOverlay.addAppTraceOverlay(trance));
                        // 画起点和终点的marker
                        mStartMarker = (Marker) mBaiduMap
                                .addOverlay(BaiduOverlay.addPointOverlay(trance.get(0),
                                        BaiduOverlay.START_POINT));
                        mEndMarker = (Marker) mBaiduMap
                                .addOverlay(BaiduOverlay.addPointOverlay(trance.get(trance.size() - 1),
                                        BaiduOverlay.END_POINT));
                        // An anchor of (0.5, 0.95) puts the point near the bottom centre of the
                        // icon, so the pin's tip marks the location.
                        mStartMarker.setAnchor(0.5f, 0.95f);
                        mStartMarker.setPerspective(true);
                        mEndMarker.setAnchor(0.5f, 0.95f);
                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(startPoint).zoom(13.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }
}
