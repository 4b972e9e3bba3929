/*
 * Shows one station's detail screen: its name, a monitoring image, real-time readings per area, an
 * optional list of containers, and a line or bar chart of one sensor's history since the start of
 * the day. Loading is chained: getStationDetail fills mStationDetail and the video sources, then
 * starts getMonitoData and, for one station type, getTankRealTimeList. getMonitoData's reply feeds
 * handlePickerData, which builds index-aligned area and sensor lists, sets up the two pickers and
 * issues the first getHistoryForChart; addPoint draws that reply. The shared bundle and map fields
 * are cleared before each reuse, and most clicks open other screens through SimpleBackActivity
 * with that bundle.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.RxVideoInfos;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.StationStreamVideo;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.ScreenUtil;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.ContainerTankListAdapter;
import com.c503.module.manager.adapter.MonitorDataDetailRclAdapter;
import com.c503.module.manager.bean.ContainerTankRealTime;
import com.c503.module.manager.bean.DataListBean;
import com.c503.module.manager.bean.DataListResponBean;
import com.c503.module.manager.bean.EStationImgType;
import com.c503.module.manager.bean.MonitoDataBean;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.c503.module.manager.bean.StationBasicSysacc;
import com.c503.module.manager.bean.StationContainerList;
import com.c503.module.manager.bean.StationDetail;
import com.c503.module.manager.bean.StationVideo;
import com.c503.module.manager.utils.FullyLinearLayoutManager;
import com.c503.module.manager.widget.MyFormat;
import com.c503.module.manager.widget.NewMarkerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IBarDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lng_manager/fragment/StationDetailNewFragment")
public class StationDetailNewFragment extends RootFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.line_chart)
    LineChart mLineChart;
    @BindView(R2.id.bar_chart)
    BarChart mBarChart;
    @BindView(R2.id.mng_station_video_img)
    ImageView mImgVideo;
    @BindView(R2.id.recycleView)
    RecyclerView mMonitorRclView;
    @BindView(R2.id.mng_station_video_relative)
    RelativeLayout mRlVideo;
    @BindView(R2.id.mng_yard_relative_title)
    RelativeLayout mRLYardTitle;
    @BindView(R2.id.mng_yard_relative_data)
    RelativeLayout mRLYardData;
    @BindView(R2.id.mng_tank_recycleView)
    RecyclerView mTankListRcl;
    @BindView(R2.id.mng_please_choice_area_tv)
    TextView mTvAreaName;
    @BindView(R2.id.mng_please_choice_sensor_name_tv)
    TextView mTvSensorName;
    @BindView(R2.id.mng_station_detail_name_tv)
    TextView mTvStationName;

    /**
     * Last history reply; addPoint reads its sensor unit for the Y-axis caption.
     */
    private DataListResponBean mDataListResponBean;
    private BaseQuickAdapter mMonitorAdapter;
    private BaseQuickAdapter mTankAdapter;
    /**
     * Set by each getMonitoData reply. Its box id keys chart queries and storage navigation, and
     * its box status is copied onto each area row, so those paths need it non-null.
     */
    private MonitoDataBean mMonitoDataBean;
    /**
     * Area rows shown in the monitor list; a row's index is also its index into the area and
     * sensor picker lists built by handlePickerData.
     */
    private List<RealResultBean> mResultBeanList;
    /**
     * Container rows for the second list; each tank reply replaces the list rather than appending,
     * and onItemClick indexes it by position.
     */
    private List<ContainerTankRealTime> mTankResultList;
    /**
     * Built in handlePickerData only when there is data; the show helpers check for null before
     * showing.
     */
    private OptionsPickerView mAreaPickerView, mSensorPickerView;
    /**
     * Area names and area codes are filled in the same loop, so index i names and codes the same
     * area.
     */
    private List<String> mAreaStringList;
    private List<String> mAreaCodeStringList;
    /**
     * One sensor-name list per area, aligned with the area lists; mSelectPosition picks the inner
     * list the sensor picker shows.
     */
    private ArrayList<List<String>> mSensorStringLists;
    private ArrayList<List<String>> mSensorCodeStringLists;
    /**
     * Original sensor codes per area and sensor; a null code is stored as an empty string so the
     * chart query can leave it out.
     */
    private ArrayList<List<String>> mOriginalSensorCodeStringLists;
    private String mAreaCode;
    private String mSensorCode;
    /**
     * Kept from the last sensor choice and sent to the history query only when not empty.
     */
    private String mOriginalSensorCode;
    private StationDetail mStationDetail;
    /**
     * Index of the chosen area in the area lists; stays 0 until the area picker reports a choice.
     */
    private int mSelectPosition = 0;
    /**
     * History window, set once in initData from the start of the current day to the moment
     * initData runs, in the format DateUtils.date2YYMMDDHHMMSS yields.
     */
    private String mStartTime, mEndTime;
    /**
     * One Bundle reused for every navigation; each helper clears it first so keys from an earlier
     * screen are not carried over.
     */
    private Bundle bundle;

    /**
     * X-axis labels, one per chart point at the same index. Both charts' formatters and markers
     * are given this list; getHistoryForChart clears it and addPoint refills it.
     */
    List<String> mDateTime = new ArrayList<>();
    /**
     * Sent as the history query's timeType, and decides in addPoint whether labels come from
     * getTime or from getTimeStamp; "HOUR" is the only value this class assigns.
     */
    private String mTimeType = "HOUR";

    /**
     * Non-cancelable dialog built in createDialog and shown for the 2001 reply of getMonitoData;
     * its one button finishes the host activity.
     */
    private AlertDialog mBoxExpiredDialog;
    /**
     * Tap markers for the two charts; addPoint passes each one the current label list.
     */
    private NewMarkerView mvLine, mvBar;
    /**
     * Playable sources: the stream URLs from the station detail, plus any entries delivered over
     * RxBus, which are added only while navigating.
     */
    private List<VideoInfo> mVideoInfoList;
    /**
     * SDK credentials copied from the station detail; created empty in initData so
     * checkSDKStationVideo can read it before a detail reply arrives, or without one.
     */
    private StationVideo mStationVideo;

    /**
     * Station to load; the ARouter injector fills it from the "stationId" argument, and initData
     * passes it to getStationDetail.
     */
    @Autowired(name = "stationId")
    String stationId;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_station_detail_new;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_station_detail;
    }

    @Override
    protected void initView() {
        // Order matters. The charts and markers must exist before history replies reach addPoint,
        // and the dialog before a 2001 reply. initData starts the network chain, and the adapters
        // are attached right after it.
        super.initView();
        initLineChart();
        initBarChart();
        createDialog();
        initData();
        initRecycle();
    }

    private void initRecycle() {
        // Two separate managers are created, because a RecyclerView needs its own LayoutManager
        // instance.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        FullyLinearLayoutManager tankManager = new FullyLinearLayoutManager(getContext());
        mMonitorRclView.setLayoutManager(manager);
        mMonitorRclView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL_LIST));
        // The adapter starts with the same list instance that getMonitoData later appends to;
        // setNewData with that list then refreshes it.
        mMonitorAdapter = new MonitorDataDetailRclAdapter(mResultBeanList);
        mMonitorAdapter.setOnItemChildClickListener(this);
        mMonitorAdapter.setOnItemClickListener(this);
        mMonitorRclView.setAdapter(mMonitorAdapter);

        mTankListRcl.setLayoutManager(tankManager);
        mTankListRcl.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL_LIST));
        // Tank rows get only item clicks; onItemClick tells them apart from monitor rows by the
        // clicked view's id.
        mTankAdapter = new ContainerTankListAdapter(mTankResultList);
        mTankAdapter.setOnItemClickListener(this);
        mTankListRcl.setAdapter(mTankAdapter);
    }

    @OnClick(value = {R2.id.mng_please_choice_area_tv, R2.id.mng_please_choice_sensor_name_tv, R2.id.mng_station_look_more_tv,
            R2.id.mng_station_detail_tv, R2.id.mng_station_location_linear, R2.id.mng_station_excel_tv, R2.id.mng_station_video_look_more_tv, R2.id.mng_station_video_img})
    public void onClick(View view) {
        int id = view.getId();

        // Every handled button needs the loaded station, so nothing navigates before
        // getStationDetail stores a non-null detail.
        if (mStationDetail == null) {
            ToastUtils.showShortToast(R.string.mng_station_none_exist);
            return;
        }
        if (id == R.id.mng_station_detail_tv) {//企业详情
            toStationDetailFragment();
        } else if (id == R.id.mng_station_video_look_more_tv || id == R.id.mng_station_video_img) {//视频
            // With complete SDK credentials, the station is sent on the "VideoRxUtil" RxBus key
            // and a wait dialog is shown. The initData subscription on key
            // "StationDetailNewFragment" hides the dialog when RxVideoInfos or an error arrives.
            if (checkSDKStationVideo()) {
                Station station = new Station();
                station.setIp(mStationVideo.getIp());
                station.setPort(mStationVideo.getPort());
                station.setAcount(mStationVideo.getAcount());
                station.setPassword(mStationVideo.getPassword());
                showWaitDialog(R.string.mng_monitor_video_loading);
                RxBus.get().withKey("VideoRxUtil").send(station);
            } else {
                hideWaitDialog();
                // Without SDK credentials, only stream URLs from the detail can be offered; if
                // there are none, the user is told there is no video.
                if (mVideoInfoList.isEmpty()) {
                    ToastUtils.showShortToast(R.string.mng_no_video);
                    return;
                }
                toVideoListFragment();
            }
        } else if (id == R.id.mng_please_choice_area_tv) { //区域Picker
            showAreaPicker();
        } else if (id == R.id.mng_please_choice_sensor_name_tv) {//传感器Picker
            showSensorPicker();
        } else if (id == R.id.mng_station_look_more_tv) {//更多
            toTabMonitorWarningFragment(mStationDetail.getId(), mStationDetail.getName());
        } else if (id == R.id.mng_station_excel_tv) {//下载
            toTabExcelFragment();
        } else if (id == R.id.mng_station_location_linear) {//地址
            toStationAddressMapFragment();
        }
    }

    private void toVideoListFragment() {
        // Video sources travel as a JSON string built with the app's Gson and stored through
        // putSerializable.
        bundle.clear();
        bundle.putSerializable("videoInfos", BaseApplication.getAppComponent().getGson().toJson(mVideoInfoList));
        SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/VideoListFragment", 0, true, bundle);
    }

    //区域Picker
    private void showAreaPicker() {
        // The area list stays empty until a real-time reply brings at least one area, and the
        // picker is built only in that case.
        if (mAreaStringList == null || mAreaStringList.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_station_no_area);
            return;
        }
        if (mAreaPickerView != null) {
            mAreaPickerView.show();
        }
    }

    //传感器Picker
    private void showSensorPicker() {
        // The area text is set only once areas exist, so a non-empty text means mSensorStringLists
        // has an entry at mSelectPosition.
        String selectAreaName = mTvAreaName.getText().toString().trim();
        if (selectAreaName.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_please_choice_area);
            return;
        }
        // An area with no sensors still gets an empty inner list; this check tells the user
        // instead of opening an empty picker.
        if (mSensorStringLists.get(mSelectPosition).isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_station_no_sensor);
            return;
        }
        if (mSensorPickerView != null) {
            mSensorPickerView.show();
        }
    }

    //详情下载
    private void toTabExcelFragment() {
        bundle.clear();
        bundle.putString("stationId", mStationDetail.getId());
        // The short name is preferred; a null or empty short name falls back to the full name.
        String stationNameTmp = mStationDetail.getShortName();
        String stationName;
        if (stationNameTmp == null || stationNameTmp.isEmpty()) {
            stationName = mStationDetail.getName();
        } else {
            stationName = stationNameTmp;
        }
        bundle.putString("stationName", stationName);
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TabExcelFragment", 0, true, bundle);
    }

    //定位的地址
    private void toStationAddressMapFragment() {
        bundle.clear();
        bundle.putDouble("longitude", mStationDetail.getLongitude());
        bundle.putDouble("latitude", mStationDetail.getLatitude());
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/StationAddressMapFragment", 0, true, bundle);
    }

    //警告
    private void toTabMonitorWarningFragment(String stationId, String stationName) {
        bundle.clear();
        bundle.putString("stationId", stationId);
        bundle.putString("stationName", stationName);
        // Both the More button and a tank row reach this helper; a tank row passes a container id
        // and name in place of the station ones.
        bundle.putInt("selectItem", 1);
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TabMonitorWarningFragment", 0, true, bundle);
    }

    //企业详情
    private void toStationDetailFragment() {
        bundle.clear();
        bundle.putString("stationId", mStationDetail.getId());
        bundle.putString("stationName", mStationDetail.getName());
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailFragment", 0, true, bundle);
    }

    /**
     * Returns true only when IP, port, account and password are all non-null and non-empty; the
     * first missing one is logged and ends the check.
     */
    private boolean checkSDKStationVideo() {
        if (mStationVideo.getIp() == null || mStationVideo.getIp().isEmpty()) {
            TLog.d(TAG, "IP 不存在");
            return false;
        }

        if (mStationVideo.getPort() == null || mStationVideo.getPort().isEmpty()) {
            TLog.d(TAG, "端口不存在");
            return false;
        }
        if (mStationVideo.getAcount() == null || mStationVideo.getAcount().isEmpty()) {
            TLog.d(TAG, "用户名不存在");
            return false;
        }
        if (mStationVideo.getPassword() == null || mStationVideo.getPassword().isEmpty()) {
            TLog.d(TAG, "密码不存在");
            return false;
        }
        return true;
    }

    private void initData() {
        // Every list and the bundle are created here, before any request, because the reply
        // callbacks append to them.
        bundle = new Bundle();
        mResultBeanList = new ArrayList<>();
        mTankResultList = new ArrayList<>();
        mAreaStringList = new ArrayList<>();
        mAreaCodeStringList = new ArrayList<>();
        mSensorStringLists = new ArrayList<>();
        mSensorCodeStringLists = new ArrayList<>();
        mOriginalSensorCodeStringLists = new ArrayList<>();
        mVideoInfoList = new ArrayList<>();
        mStationVideo = new StationVideo();
        // The window runs from the start of today to now; neither value is refreshed while the
        // fragment lives.
        mStartTime = DateUtils.date2YYMMDDHHMMSS(DateUtils.getDayBegin());
        mEndTime = DateUtils.date2YYMMDDHHMMSS(new Date());
        //处理视频显示部分 ，若有权限，则显示。
        if (BaseApplication.getIns().getUserInfoV2().getPermissionIds().contains(PermissionGlobelConstant.MONITOR_VIDEO_QUERY)) {//有权限
            mImgVideo.setVisibility(View.VISIBLE);
            mRlVideo.setVisibility(View.VISIBLE);
        }
        // Starts the load chain; every later request is issued from a reply in that chain or from
        // a picker choice.
        getStationDetail(stationId);

        //接收视频流信息
        RxBusBuilder.create(RxVideoInfos.class).withKey(new String[]{"StationDetailNewFragment"}).withBound(this).withMode(RxBusMode.Main).subscribe(new Consumer<RxVideoInfos>() {
            @Override
            public void accept(@NonNull RxVideoInfos rxVideoInfos) throws Exception {
                // Handles RxVideoInfos delivered under this fragment's key. It runs on the main
                // thread and is bound to this fragment, and it first hides the wait dialog shown
                // by onClick.
                hideWaitDialog();
                // A null SDK list with no stream URLs ends here; otherwise the list screen opens
                // with whatever sources exist.
                if (rxVideoInfos.getVideoInfos() == null && mVideoInfoList.isEmpty()) {
                    ToastUtils.showShortToast(R.string.mng_no_video);
                    return;
                }
                if (rxVideoInfos.getVideoInfos() != null) {
                    // SDK entries are appended only for the navigation. The JSON is built from the
                    // combined list, then the sublist from streamCount on is cleared, so
                    // mVideoInfoList goes back to the stream URLs alone. For example, 2 stream
                    // entries plus 3 SDK entries give 5 in the JSON and 2 afterwards.
                    int streamCount = mVideoInfoList.size();
                    mVideoInfoList.addAll(rxVideoInfos.getVideoInfos());
                    toVideoListFragment();
                    mVideoInfoList.subList(streamCount, mVideoInfoList.size()).clear();
                    return;
                }
                toVideoListFragment();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // After an error, the stream URLs alone are still offered if there are any.
                hideWaitDialog();
                if (mVideoInfoList.isEmpty()) {
                    ToastUtils.showShortToast(R.string.mng_no_video);
                    return;
                }
                toVideoListFragment();
            }
        });
    }

    private void dealData() {
        // Copies the box-level status from the latest real-time reply onto each area row and skips
        // null rows; it needs mMonitoDataBean to be set.
        if (mResultBeanList == null || mResultBeanList.isEmpty()) {
            return;
        }
        for (RealResultBean bean : mResultBeanList) {
            if (bean == null) continue;
            bean.setBoxStatus(mMonitoDataBean.getBoxStatus());
        }
    }

    //实时数据
    private void getMonitoData(String stationId) {
        BaseApplication.getAppComponent().getStationManagerService().getRealTimeData(stationId)
                .map(new ApiDataMapFunction<HttpResult<MonitoDataBean>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<MonitoDataBean>>() {
                    @Override
                    public void onNext(HttpResult<MonitoDataBean> mHttpResult) {
                        // Codes 1 and 2 both append the areas, build the pickers, start the first
                        // chart query and refresh the list; code 2 also toasts the message. Any
                        // other code except 2001 only toasts.
                        if (mHttpResult.getCode() == 1) {
                            mMonitoDataBean = mHttpResult.getData();
                            // The rows are appended rather than replaced, and handlePickerData
                            // appends to the picker lists the same way, so row indexes and picker
                            // indexes stay aligned.
                            mResultBeanList.addAll(mHttpResult.getData().getAreaResult());
                            handlePickerData();
                            dealData();
                            mMonitorAdapter.setNewData(mResultBeanList);
                            mMonitorAdapter.notifyDataSetChanged();
                        } else if (mHttpResult.getCode() == 2) {
                            mMonitoDataBean = mHttpResult.getData();
                            mResultBeanList.addAll(mHttpResult.getData().getAreaResult());
                            handlePickerData();
                            dealData();
                            mMonitorAdapter.setNewData(mResultBeanList);
                            mMonitorAdapter.notifyDataSetChanged();
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                        } else if (mHttpResult.getCode() == 2001) {//设备过期
                            // Window attributes are changed after show(); the width becomes 250 dp
                            // converted to pixels, and the window is centred with a transparent
                            // background.
                            if (mBoxExpiredDialog != null) {
                                mBoxExpiredDialog.show();
                                Window mWindow = mBoxExpiredDialog.getWindow();
                                if (mWindow != null) {
                                    mWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                    mWindow.setGravity(Gravity.CENTER);
                                    WindowManager.LayoutParams params = mWindow.getAttributes();
                                    params.width = ScreenUtil.Dp2Px(getContext(), 250);
                                    mWindow.setAttributes(params);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The wait dialog shown by getStationDetail stays up through this request
                        // and is hidden here or in onComplete.
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    //获取双料罐实时数据
    private Map<String, String> map = new HashMap<>();

    private void getTankRealTimeList(String stationId) {
        // The map field is shared with getHistoryForChart, which also clears it; for this call it
        // holds only stationId.
        map.clear();
        map.put("stationId", stationId);
        BaseApplication.getAppComponent().getStationManagerService().getRealTimeStationContainerList(1, 1000, map)
                .map(new ApiDataMapFunction<HttpResult<StationContainerList>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationContainerList>>() {
                    @Override
                    public void onNext(HttpResult<StationContainerList> mHttpResult) {
                        if (mHttpResult.getCode() == 1) {
                            // Replaces the list instance, so onItemClick reads the same rows the
                            // adapter was last given.
                            mTankResultList = mHttpResult.getData().getContainerList();
                            mTankAdapter.setNewData(mTankResultList);
                            mTankAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        TLog.d(TAG, "getTankRealTimeList onComplete");
                    }
                }, getClass()));
    }


    //区域的Picker
    public void initAreaPicker() {
        mAreaPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mAreaStringList.get(options1);
                mTvAreaName.setText(tx);
                mTvSensorName.setText("");

                mAreaCode = mAreaCodeStringList.get(options1);

                mSelectPosition = options1;

                mSensorPickerView.setPicker(mSensorStringLists.get(mSelectPosition));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Called from handlePickerData only when at least one area exists.
        mAreaPickerView.setPicker(mAreaStringList);
    }

    //传感器的Picker
    public void initSensorPicker() {
        mSensorPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mSensorStringLists.get(mSelectPosition).get(options1);
                mTvSensorName.setText(tx);

                mSensorCode = mSensorCodeStringLists.get(mSelectPosition).get(options1);
                mOriginalSensorCode = mOriginalSensorCodeStringLists.get(mSelectPosition).get(options1);

                // Each sensor choice requests that sensor's history; the shared map is passed in
                // and rebuilt inside.
                getHistoryForChart(map);
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Starts with the first area's sensors, matching the defaults handlePickerData selects.
        mSensorPickerView.setPicker(mSensorStringLists.get(mSelectPosition));
    }

    private void createDialog() {
        // Built once from initView. Back presses and outside touches are disabled, so the only way
        // out is the button that finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.mng_box_expired_dialog, null);
        TextView tvSave = view.findViewById(R.id.com_box_expired_save_tv);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });

        builder.setView(view).setCancelable(false);
        mBoxExpiredDialog = builder.create();
        mBoxExpiredDialog.setCanceledOnTouchOutside(false);
    }

    private void handlePickerData() {
        // For each area row i, index i of every picker list describes that row: its name, its area
        // code as text, and three sensor lists of equal length.
        if (!mResultBeanList.isEmpty()) {
            for (int i = 0; i < mResultBeanList.size(); i++) {
                RealResultBean realResultBean = mResultBeanList.get(i);
                mAreaStringList.add(realResultBean.getName());
                mAreaCodeStringList.add(String.valueOf(realResultBean.getAreaCode()));

                List<String> sensotList = new ArrayList<>();
                List<String> sensotCodeList = new ArrayList<>();
                List<String> originalSensorCodeStringList = new ArrayList<>();
                if (!realResultBean.getRealTimeDataList().isEmpty()) {
                    for (int j = 0; j < realResultBean.getRealTimeDataList().size(); j++) {
                        RealDataListBean dataListBean = realResultBean.getRealTimeDataList().get(j);
                        sensotList.add(dataListBean.getSensorName());
                        sensotCodeList.add(String.valueOf(dataListBean.getSensorCode()));
                        // Null original codes become empty strings so the three inner lists keep
                        // the same length.
                        if (dataListBean.getOriginalSensorCode() == null) {
                            originalSensorCodeStringList.add("");
                        } else {
                            originalSensorCodeStringList.add(dataListBean.getOriginalSensorCode());
                        }
                    }
                }
                mSensorStringLists.add(sensotList);
                mSensorCodeStringLists.add(sensotCodeList);
                mOriginalSensorCodeStringLists.add(originalSensorCodeStringList);
            }
        }

        // Defaults to the first area and, if it has any, its first sensor, so a chart can load
        // without a pick.
        if (mAreaStringList != null && !mAreaStringList.isEmpty()) {
            mTvAreaName.setText(mAreaStringList.get(0));
            mAreaCode = mAreaCodeStringList.get(0);
        }
        // the first area may have no sensors
        if (mSensorStringLists != null && !mSensorStringLists.isEmpty() && !mSensorStringLists.get(0).isEmpty()) {
            mTvSensorName.setText(mSensorStringLists.get(0).get(0));
            mSensorCode = mSensorCodeStringLists.get(0).get(0);
            mOriginalSensorCode = mOriginalSensorCodeStringLists.get(0).get(0);
        }

        // Each picker is built only when its list has entries.
        if (mAreaStringList != null && !mAreaStringList.isEmpty()) initAreaPicker();
        if (mSensorStringLists != null && !mSensorStringLists.isEmpty()) initSensorPicker();
        // Runs even when no sensor is set; getHistoryForChart then returns before sending any
        // request.
        getHistoryForChart(map);
    }

    private void initLineChart() {
        // 是否在折线图上添加边框
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);

        mLineChart.setNoDataText("没有数据");

        // 可拖曳
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        // 是否可以缩放
        mLineChart.setScaleXEnabled(true);
        mLineChart.setScaleYEnabled(true);

        mLineChart.setPinchZoom(true);

        XAxis xAxis = mLineChart.getXAxis();
        // 设置是否显示X轴上的刻度，默认是显示的
        xAxis.setDrawGridLines(true);
        // 设置X轴上的位置(默认在上方) 我这里设置在下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most seven labels, not forced to exactly seven, tilted by -35 degrees; MyFormat
        // receives mDateTime, which addPoint fills.
        xAxis.setLabelCount(7, false);
        xAxis.setLabelRotationAngle(-35);
        xAxis.setValueFormatter(new MyFormat(mDateTime));

        YAxis leftAxis = mLineChart.getAxisLeft();
        // 设置Y轴虚线模式，前面当为实际长度，后面的为间距
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 网格虚线颜色为透明（也就是不显示虚线啦）
        leftAxis.setGridColor(Color.TRANSPARENT);

        YAxis rightAxis = mLineChart.getAxisRight();
        // 设置右边Y轴是否显示
        rightAxis.setEnabled(false);

        // 设置XY轴动画效果
        mLineChart.animateX(2500);

        mvLine = new NewMarkerView(getContext(), R.layout.custom_marker_view);
        mvLine.setChartView(mLineChart);
        mLineChart.setMarker(mvLine);

        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);

        mLineChart.invalidate();
    }

    private void initBarChart() {
        mBarChart.setDrawGridBackground(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setNoDataText("没有数据");
        // 可拖曳
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        // 是否可以缩放
        mBarChart.setScaleXEnabled(true);
        // Unlike the line chart, vertical scaling is turned off here.
        mBarChart.setScaleYEnabled(false);

        mBarChart.setPinchZoom(true);

        XAxis xAxis = mBarChart.getXAxis();
        // 设置是否显示X轴上的刻度，默认是显示的
        xAxis.setDrawGridLines(false);
        // 设置X轴上的位置(默认在上方) 这里设置在下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, false);
        xAxis.setLabelRotationAngle(-35);
        xAxis.setValueFormatter(new MyFormat(mDateTime));

        YAxis leftAxis = mBarChart.getAxisLeft();
        // 设置Y轴虚线模式
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 网格虚线颜色为透明（就是不显示虚线啦）
        leftAxis.setGridColor(Color.TRANSPARENT);
        // The smallest step between Y-axis labels is 0.001.
        leftAxis.setGranularity(0.001f);

        YAxis rightAxis = mBarChart.getAxisRight();
        // 设置右边Y轴是否显示
        rightAxis.setEnabled(false);

        // 设置XY轴动画效果
        mBarChart.animateX(2500);

        mvBar = new NewMarkerView(getContext(), R.layout.custom_marker_view);
        mvBar.setChartView(mBarChart);
        mBarChart.setMarker(mvBar);

        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        mBarChart.invalidate();
    }

    public void createRightTitle() {
        // Runs from the detail reply. Only the station type matching CONTAINER_TANK adds a
        // title-bar button, which opens the container history with the box code, or an empty
        // string when there is none.
        if (mStationDetail == null) return;
        if (mStationDetail.getStationType().equals(String.valueOf(EStationType.CONTAINER_TANK.getIndex()))) {
            TextView tvHistoryTrace = titleModel.creatRightView(TextView.class);
            tvHistoryTrace.setText(R.string.mng_tank_history_trance);
            tvHistoryTrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bundle.clear();
                    bundle.putString("boxCode", mStationDetail.getLngBoxCode() == null ? "" : mStationDetail.getLngBoxCode());
                    SimpleBackActivity.SimpleBackView("/lng_map/fragment/ContainerTankHistoryFragment", 0, true, bundle);
                }
            });
            titleModel.submit();
        }
    }

    private void getHistoryForChart(Map<String, String> map) {
        // The shared map is rebuilt on every call. boxId goes in before the guard, so an early
        // return leaves only boxId in it. mMonitoDataBean must already be set, which holds for
        // both callers because both run after a real-time reply.
        map.clear();
        map.put("boxId", mMonitoDataBean.getBoxId());
        // No request is sent without both an area code and a sensor code, for example when the
        // first area has no sensors and none has been picked yet.
        if (mAreaCode == null || mSensorCode == null || mAreaCode.isEmpty() || mSensorCode.isEmpty()) {
            return;
        }
        map.put("areaCode", String.valueOf(mAreaCode));
        // The original sensor code is optional; the empty strings stored by handlePickerData are
        // left out.
        if (mOriginalSensorCode != null && !mOriginalSensorCode.isEmpty()) {
            map.put("originalSensorCode", mOriginalSensorCode);
        }
        map.put("sensorCode", String.valueOf(mSensorCode));
        map.put("startTime", mStartTime);
        map.put("endTime", mEndTime);
        map.put("timeType", mTimeType);

        // Hidden again in onError or onComplete of this request.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getChartHistoryData(map)
                .map(new ApiDataMapFunction<HttpResult<DataListResponBean>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<DataListResponBean>>() {
                    @Override
                    public void onNext(HttpResult<DataListResponBean> mHttpResult) {
                        if (mHttpResult.getCode() == 1) {
                            mDataListResponBean = mHttpResult.getData();
                            // Both charts and the label list are cleared before the null check, so
                            // an empty result leaves the charts blank.
                            mLineChart.clear();
                            mBarChart.clear();
                            mDateTime.clear();
                            if (mDataListResponBean.getSingleAllResult() == null) {
                                TLog.d("数据为空");
                                return;
                            }
                            // The server decides the chart kind: chartType "1" draws a line, any
                            // other value a bar chart, and the other chart is hidden.
                            if (mDataListResponBean.getChartType().equals("1")) {//折线图
                                mLineChart.setVisibility(View.VISIBLE);
                                mBarChart.setVisibility(View.GONE);
                                addPoint(mDataListResponBean.getSingleAllResult(), 1);
                            } else {//柱状图
                                mLineChart.setVisibility(View.GONE);
                                mBarChart.setVisibility(View.VISIBLE);
                                addPoint(mDataListResponBean.getSingleAllResult(), 2);
                            }
                        } else {
                            ToastUtils.showShortToast(mHttpResult.getMessage());

                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }


    /**
     * Turns history rows into chart entries at x = 0, 1, 2 and so on, adding one label per row to
     * mDateTime at the same index; type 1 fills the line chart, any other type the bar chart.
     */
    private void addPoint(List<DataListBean> allResult, int type) {
        if (type == 1) {//折线图
            boolean isOutBound = false;
            ArrayList<Entry> values1 = new ArrayList<>();
            int j = 0;
            for (int i = 0; i < allResult.size(); i++) {
                String value = allResult.get(i).getValue();
                // A value whose integer part has more than nine digits is cut to its first nine
                // digits, and the axis is capped at 1,000,000,000. For example, "1234567890.5" has
                // the integer part "1234567890", ten digits, so the point becomes 123456789, while
                // "12.5" is kept as 12.5.
                if (value.contains(".")) {
                    String sub = value.substring(0, value.indexOf('.'));
                    if (sub.length() <= 9) {//绘图坐标点小于10亿
                        values1.add(new Entry(j, Float.valueOf(allResult.get(i).getValue())));
                    } else {
                        isOutBound = true;
                        values1.add(new Entry(j, Float.valueOf(sub.substring(0, 9))));
                    }
                } else {
                    if (value.length() <= 9) {
                        values1.add(new Entry(j, Float.valueOf(allResult.get(i).getValue())));
                    } else {
                        isOutBound = true;
                        values1.add(new Entry(j, Float.valueOf(value.substring(0, 9))));
                    }
                }
                // For HOUR, labels are the first five characters of getTime; otherwise
                // getTimeStamp is formatted as MM-dd HH:mm. Missing times get fixed placeholder
                // labels so label indexes stay aligned with points.
                if (mTimeType.equals("HOUR")) {
                    if (allResult.get(i).getTime() == null) {
                        mDateTime.add("00-00");
                    } else {
                        mDateTime.add(allResult.get(i).getTime().substring(0, 5));
                    }
                } else {
                    if (allResult.get(i).getTimeStamp() == null) {
                        mDateTime.add("01-01 00:00");
                    } else {
                        String lineTimeDate = DateUtils.transForDateYMDSHS(allResult.get(i).getTimeStamp(), "MM-dd HH:mm");
                        mDateTime.add(lineTimeDate);
                    }
                }
                // j always equals i, so a point's x value is its row index.
                j++;
            }

            // The marker gets the same label list as the axis formatter.
            mvLine.setData(mDateTime);
            LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
            set1.setColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));// 线的颜色
            set1.setCircleColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));// 设置圆的颜色
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);// 这是显示每个点的值
            set1.setDrawFilled(true);// 是否设置充满颜色
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // The maximum is reset when no value was cut, so a cap from an earlier query does not
            // carry over.
            if (isOutBound) {//如果为true，就将最大值设置为10亿，否则清除设置的最大值。
                mLineChart.getAxisLeft().setAxisMaximum(1000000000);
            } else {
                mLineChart.getAxisLeft().resetAxisMaximum();
            }
            mLineChart.setData(data);

            //set y label and title
            mLineChart.setXYDesc("", "单位:" + mDataListResponBean.getSensorChineseUnit());

            mLineChart.invalidate();
        } else {//柱状图
            boolean isOutBound = false;

            ArrayList<BarEntry> values = new ArrayList<>();

            int j = 0;
            // Same truncation and labelling rules as the line branch, with the digit test written
            // as greater than nine.
            for (int i = 0; i < allResult.size(); i++) {
                String value = allResult.get(i).getValue();
                if (value.contains(".")) {
                    String sub = value.substring(0, value.indexOf('.'));
                    if (sub.length() > 9) {
                        isOutBound = true;
                        values.add(new BarEntry(j, Float.valueOf(sub.substring(0, 9))));
                    } else {
                        values.add(new BarEntry(j, Float.valueOf(allResult.get(i).getValue())));
                    }
                } else {
                    if (value.length() > 9) {
                        isOutBound = true;
                        values.add(new BarEntry(j, Float.valueOf(value.substring(0, 9))));
                    } else {
                        values.add(new BarEntry(j, Float.valueOf(allResult.get(i).getValue())));
                    }
                }
                if (mTimeType.equals("HOUR")) {
                    if (allResult.get(i).getTime() == null) {
                        mDateTime.add("00-00");
                    } else {
                        mDateTime.add(allResult.get(i).getTime().substring(0, 5));
                    }
                } else {
                    if (allResult.get(i).getTimeStamp() == null) {
                        mDateTime.add("01-01 00:00");
                    } else {
                        String lineTimeDate = DateUtils.transForDateYMDSHS(allResult.get(i).getTimeStamp(), "MM-dd HH:mm");
                        mDateTime.add(lineTimeDate);
                    }
                }

                j++;
            }
            mvBar.setData(mDateTime);
            BarDataSet set1 = new BarDataSet(values, "DataSet 1");
            set1.setColor(ContextCompat.getColor(mActivity, R.color.color_2d8cf0));
            set1.setDrawValues(false);
            set1.setFormLineWidth(1f);
            // 设置虚线
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Bar width is in x-axis units and points sit one unit apart, so a width of 0.3 leaves
            // a gap between bars.
            data.setBarWidth(0.3f); // 设置条形宽度
            if (isOutBound) {//如果为true，就将最大值设置为10亿，否则清除设置的最大值。
                mBarChart.getAxisLeft().setAxisMaximum(1000000000);
            } else {
                mBarChart.getAxisLeft().resetAxisMaximum();
            }
            mBarChart.setData(data);

            //set y label and title
            mBarChart.setXYDesc("", "单位:" + mDataListResponBean.getSensorChineseUnit());

            mBarChart.invalidate();
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Area rows open storage data only when their area code is non-negative; a negative code
        // shows a no-data toast.
        if (view.getId() == R.id.mng_station_area_more_img) { //区域更多
            if (mResultBeanList.get(position).getAreaCode() >= 0) {
                toStorageDataFargment(position);
            } else {
                ToastUtils.showShortToast(R.string.mng_lngbox_no_data);
            }
        }
    }

    //区域数据
    private void toStorageDataFargment(int position) {
        bundle.clear();
        // position indexes mResultBeanList, the list the monitor adapter shows, and the box id
        // comes from the latest real-time reply.
        bundle.putString("boxId", mMonitoDataBean.getBoxId());
        bundle.putInt("areaCode", mResultBeanList.get(position).getAreaCode());
        bundle.putString("areaName", mResultBeanList.get(position).getName());
        SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/StorageDataFragment", 0, true, bundle);
    }

    private void initVideoView(StationDetail stationDetail) {
        // Loads the first accessory whose type matches the monitor-image type into the video
        // image. The loop stops at that match even when its path is empty, leaving the layout's
        // image in place.
        List<StationBasicSysacc> stationBasicSysaccList = stationDetail.getStationBasicSysaccs();
        if (stationBasicSysaccList != null && stationBasicSysaccList.size() > 0) {
            for (StationBasicSysacc stationBasicSysacc : stationBasicSysaccList) {
                if (stationBasicSysacc.getType().equals(String.valueOf(EStationImgType.MONITOR_IMG.getIndex()))) {//监控图片
                    String path = stationBasicSysacc.getSystemAccessory().getPhysicspath();
                    if (path != null && !path.isEmpty()) {
                        Glide.with(getActivity()).load(path).into(mImgVideo);
                    }
                    break;
                }
            }
        }
    }

    //企业详情
    public void getStationDetail(String stationId) {
        // After a code-1 reply with a detail, the wait dialog stays up because onComplete here
        // does nothing; getMonitoData's callbacks hide it.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getStationDetail(stationId)
                .map(new ApiDataMapFunction<HttpResult<StationDetail>>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationDetail>>() {
                    @Override
                    public void onNext(HttpResult<StationDetail> mHttpResult) {
                        if (mHttpResult.getCode() == 1) {
                            mStationDetail = mHttpResult.getData();
                            //如果不存在，直接显示toast提示
                            if (mStationDetail == null) {
                                ToastUtils.showShortToast(R.string.mng_station_none_exist);
                                hideWaitDialog();
                                return;
                            }
                            // The title button and monitor image come first, then the playback
                            // sources: each stream URL becomes a VideoInfo of type 2 named "视频",
                            // and SDK credentials are copied into the existing mStationVideo.
                            createRightTitle();
                            initVideoView(mStationDetail);
                            mTvStationName.setText(mStationDetail.getName());
                            //视频流设置
                            if (mStationDetail.getStationVideoUrls() != null) {
                                for (StationStreamVideo streamVideo : mStationDetail.getStationVideoUrls()) {
                                    VideoInfo videoInfo = new VideoInfo();
                                    videoInfo.setVideoType(2);
                                    videoInfo.setVideoPath(streamVideo.getVideoUrl());
                                    videoInfo.setChanName("视频");
                                    mVideoInfoList.add(videoInfo);
                                }
                            }
                            //SDK 部分
                            if (mStationDetail.getStationVideo() != null) {
                                mStationVideo.setIp(mStationDetail.getStationVideo().getIp());
                                mStationVideo.setPassword(mStationDetail.getStationVideo().getPassword());
                                mStationVideo.setPort(mStationDetail.getStationVideo().getPort());
                                mStationVideo.setAcount(mStationDetail.getStationVideo().getAcount());
                            }
                            //实时数据
                            getMonitoData(mStationDetail.getId());
                            //判断是否为双料罐
                            if (StringUtils.toInt(mStationDetail.getStationType(), -1) == EStationType.CONTAINER_TANK_LIST.getIndex()) {
                                // Only the CONTAINER_TANK_LIST type shows the container section
                                // and requests its rows; the type string is converted with
                                // StringUtils.toInt before comparing.
                                mRLYardData.setVisibility(View.VISIBLE);
                                mRLYardTitle.setVisibility(View.VISIBLE);
                                getTankRealTimeList(mStationDetail.getId());
                            }
                        } else {
                            // Any other code ends the load with the message; no real-time or chart
                            // request follows.
                            ToastUtils.showShortToast(mHttpResult.getMessage());
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One handler serves both adapters; the id of the clicked row view tells which list the
        // click came from.
        int id = view.getId();
        //双料罐监控信息跳转
        if (id == R.id.mng_station_item) {
            // Here position indexes mTankResultList, the list last given to the tank adapter.
            toTabMonitorWarningFragment(mTankResultList.get(position).getContainerId(), mTankResultList.get(position).getContainerName());
        } else if (id == R.id.mng_station_status_rcl_item) {
            if (mResultBeanList.get(position).getAreaCode() >= 0) {
                toStorageDataFargment(position);
            } else {
                ToastUtils.showShortToast(R.string.mng_lngbox_no_data);
            }
        }
    }
}
