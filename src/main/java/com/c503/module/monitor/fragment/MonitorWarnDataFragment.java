/*
 * Builds the warning-data screen: a collapsible filter panel sits above a two-tab pager that
 * ARouter creates for unprocessed and processed warnings. Pressing confirm gathers the station
 * type, date range, alarm type, region codes and station name into an RxBusWarn. That object is
 * sent under the "WarningSearchCondition" RxBus key, and the summary text is rewritten. Region
 * choices come from an assets JSON file that a worker thread parses, started from initView through
 * mHandler; isLoaded keeps the region picker closed until the handler reports success. Locating
 * needs the client from onCreate: the tap creates a GeoCoder, and the location listener uses it
 * for a reverse lookup whose callback sets countyCode.
 */
package com.c503.module.monitor.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.City;
import com.c503.module.common.bean.County;
import com.c503.module.common.bean.OptionsItem;
import com.c503.module.common.bean.Province;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.GetJsonDataUtil;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.adapter.ViewPageAdapter;
import com.c503.module.monitor.bean.EStationType;
import com.c503.module.monitor.bean.RxBusWarn;
import com.google.gson.Gson;
import com.michaelflisar.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/lng_monitor/fragment/MonitorWarnDataFragment")
public class MonitorWarnDataFragment extends RootFragment {
    /**
     * Message codes for mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS sets isLoaded,
     * and LOAD_FAILED shows a failure toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Summary line for the current search: either "start~end" or the region, station-type text and
     * station name, depending on which filters are set.
     */
    @BindView(2131493177)
    TextView mTvSearchCondition;
    @BindView(R2.id.expand_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R2.id.common_tank_list_station_rb)
    ToggleRadioButton mRBTankList;
    @BindView(R2.id.common_energy_station_rb)
    ToggleRadioButton mRBEnergy;
    @BindView(R2.id.common_container_tank_station_rb)
    ToggleRadioButton mRBTank;
    @BindView(R2.id.common_storage_station_rb)
    ToggleRadioButton mRBStorage;
    @BindView(R2.id.common_shaving_station_rb)
    ToggleRadioButton mRBShaving;
    @BindView(R2.id.common_power_station_rb)
    ToggleRadioButton mRBPower;
    @BindView(R2.id.common_gas_station_rb)
    ToggleRadioButton mRBGas;
    @BindView(R2.id.common_fill_station_rb)
    ToggleRadioButton mRBFill;
    @BindView(R2.id.common_filling_station_rb)
    ToggleRadioButton mRBFilling;
    @BindView(R2.id.tv_alarm_type)
    TextView mTvAlarmType;
    /**
     * Display text of the chosen region, from the city picker or a location fix; empty means no
     * region, which matters for how the summary is built.
     */
    private String mAdress = "";
    @BindView(R2.id.mnt_search_img)
    ImageView mImgSearch;
    /**
     * -1 means no alarm type is chosen; the alarm picker stores its zero-based row plus one.
     */
    private int mAlarmtype = -1;
    @BindView(2131493067)
    KeyRadioGroupV2 mKeyRadioGroup;
    /**
     * Filled in initView; the color helpers walk this list to gray or highlight every station-type
     * button.
     */
    private List<ToggleRadioButton> mRadioButtonList = new ArrayList<>();
    @BindView(R2.id.editText)
    EditText mEdtStationName;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;//地区地址
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    List<Fragment> mFragments;
    ViewPageAdapter mPageAdapter;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private List<String> alarmTypeItems = new ArrayList<>();
    private Date endDate = new Date();//结束时间
    private Date startDate = new Date();
    /**
     * Tab titles "unprocessed" and "processed"; their order matches the two fragments added in
     * initView.
     */
    private String[] mTabs = new String[]{"未处理", "已处理"};
    /**
     * String form of an EStationType index, or null when no station-type button is checked on
     * confirm.
     */
    private String stationType;
    /**
     * Codes from the region picker or location lookup; "0" is the id that GetOption gives its
     * synthetic "all"/"other" entries.
     */
    private String provinceCode, cityCode, countyCode;
    private String mSearchCondition;
    private OptionsPickerView pvCityOptions;
    private OptionsItem optionsItem;
    /**
     * Non-null once the region parse has started, so a second MSG_LOAD_DATA does not parse again.
     */
    private Thread thread;
    /**
     * Static, so these lists are shared by every instance of this fragment; GetOption replaces
     * them each time it runs.
     */
    private static ArrayList<Province> options1Items = new ArrayList<>();//省
    private static ArrayList<ArrayList<City>> options2Items = new ArrayList<>();//市
    private static ArrayList<ArrayList<ArrayList<County>>> options3Items = new ArrayList<>();//县
    private static Map<String, String> provinceMap = new HashMap<String, String>();
    private static Map<String, String> cityMap = new HashMap<String, String>();
    private static Map<String, String> countyMap = new HashMap<String, String>();
    /**
     * Created in initLoc during onCreate; the locate button and onDestroy both rely on it
     * existing.
     */
    private LocationClient mLocationClient = null;//定位实例
    //地理编码
    GeoCoder mSearch = null;
    /**
     * Written only from mHandler, so it changes on the handler's thread, not on the parse thread.
     */
    private boolean isLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mnt_warn_data_fragment;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Order here only affects the color loops; which type is sent on confirm is decided by the
        // if-chain in onClick.
        mRadioButtonList.add(mRBFilling);
        mRadioButtonList.add(mRBGas);
        mRadioButtonList.add(mRBFill);
        mRadioButtonList.add(mRBShaving);
        mRadioButtonList.add(mRBStorage);
        mRadioButtonList.add(mRBPower);
        mRadioButtonList.add(mRBEnergy);
        mRadioButtonList.add(mRBTank);
        mRadioButtonList.add(mRBTankList);
        // Starts parsing region data early, so the picker is usually ready by the time the address
        // field is tapped.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mFragments = new ArrayList<>();
        // Each tab page is obtained by route path, so the two fragments are created by whatever is
        // registered under those paths.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/lng_monitor/fragment/MonitorWarningUnDealFragment").navigation();
        mFragments.add(fragment);
        fragment = (Fragment) ARouter.getInstance().build("/lng_monitor/fragment/MonitorWarningDealFragment").navigation();
        mFragments.add(fragment);
        // The adapter gets the activity's support fragment manager, and its pages follow
        // mFragments order: unprocessed first, then processed.
        mPageAdapter = new ViewPageAdapter(getActivity().getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPageAdapter);
        setIndicator();
        mPageAdapter.notifyDataSetChanged();
        // Binding after setIndicator lets pager scrolls and selections drive the indicator titles
        // and line.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Sets the default range: end is the endDate field (creation time) and start comes from
     * DateUtils.getDay(7); the summary shows "start~end" in yyyy-MM-dd.
     */
    @Override
    public void initShow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDateString = sdf.format(endDate);
        mTvEndDate.setText(endDateString);//结束时间初始值
        startDate = DateUtils.getDay(7);//当前时间前七天
        String startDateString = sdf.format(startDate);
        mTvStartDate.setText(startDateString);//开始时间初始值
        mTvSearchCondition.setText(startDateString + "~" + endDateString);
    }

    /**
     * One handler for all filter controls; each branch is chosen by comparing the view id with the
     * R ids.
     */
    @OnClick({R2.id.mnt_search_img, R2.id.mnt_sure_btn, R2.id.tv_loction, R2.id.tv_start_date, R2.id.tv_end_date
            , R2.id.common_fill_station_rb, R2.id.common_gas_station_rb
            , R2.id.common_filling_station_rb, R2.id.common_power_station_rb
            , R2.id.common_shaving_station_rb, R2.id.common_storage_station_rb
            , R2.id.tv_alarm_type, R2.id.tv_address, R2.id.mng_search_reset_linear
            , R2.id.common_energy_station_rb, R2.id.common_container_tank_station_rb
            , R2.id.common_tank_list_station_rb})
    public void onClick(View view) {
        // The search icon only toggles the filter panel; nothing is sent until the confirm button
        // is pressed.
        if (view.getId() == R.id.mnt_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        } else if (view.getId() == R.id.mnt_sure_btn) {
            /**
             * 站点性质
             */
            if (mRBFill.isChecked()) {
                // The chain checks buttons in a fixed order and takes the first checked one, so
                // its index becomes stationType; with none checked it falls to null.
                stationType = String.valueOf(EStationType.FILL.getIndex());
            } else if (mRBGas.isChecked()) {
                stationType = String.valueOf(EStationType.GAS.getIndex());
            } else if (mRBFilling.isChecked()) {
                stationType = String.valueOf(EStationType.FILLING.getIndex());
            } else if (mRBPower.isChecked()) {
                stationType = String.valueOf(EStationType.POWER.getIndex());
            } else if (mRBShaving.isChecked()) {
                stationType = String.valueOf(EStationType.PEAK_SHAVING.getIndex());
            } else if (mRBStorage.isChecked()) {
                stationType = String.valueOf(EStationType.GAS_STORAGE.getIndex());
            } else if (mRBEnergy.isChecked()) {
                stationType = String.valueOf(EStationType.ENERGY.getIndex());
            } else if (mRBTank.isChecked()) {
                stationType = String.valueOf(EStationType.CONTAINER_TANK.getIndex());
            } else if (mRBTankList.isChecked()) {
                stationType = String.valueOf(EStationType.CONTAINER_TANK_LIST.getIndex());
            } else {
                stationType = null;
            }

            // Both dates are read back from the text fields in the same yyyy-MM-dd format that
            // getTime and initShow write.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date start = DateUtils.String2Date(mTvStartDate.getText().toString(), sdf);
            Date end = DateUtils.String2Date(mTvEndDate.getText().toString(), sdf);
            // Equal dates pass because after() is false for the same day; a start later than the
            // end shows a toast and sends nothing.
            if (start.after(end)) {
                ToastUtils.showShortToast(R.string.mnt_starttime_before_endtime);
                return;
            }

            RxBusWarn warn = new RxBusWarn();
            warn.setAlarmType(mAlarmtype);
            warn.setStartTime(mTvStartDate.getText().toString());
            warn.setEndTime(mTvEndDate.getText().toString());
            // Codes are added only when meaningful: an empty province is skipped, and city or
            // county "0" (the synthetic "all"/"other" rows) is left unset, meaning no restriction
            // at that level.
            if (provinceCode != null && !provinceCode.isEmpty()) {
                warn.setProvinceCode(provinceCode);
            }
            if (cityCode != null && !cityCode.isEmpty() && !cityCode.equals("0")) {
                warn.setCityCode(cityCode);
            }
            if (countyCode != null && !countyCode.isEmpty() && !countyCode.equals("0")) {
                warn.setDistrictCode(countyCode);
            }
            // The trimmed station name is always set, even when empty, while station type is set
            // only if a button was checked.
            warn.setStationName(mEdtStationName.getText().toString().trim());
            if (stationType != null) {
                warn.setStationType(stationType);
            }

            /**
             * 查询条件
             */

            if (mAdress.isEmpty() && stationType == null && mEdtStationName.getText().toString().trim().isEmpty()) {
                // With no region, no station type and no name, the summary falls back to the date
                // range, even if an alarm type was chosen.
                mTvSearchCondition.setText(mTvStartDate.getText().toString() + "~" + mTvEndDate.getText().toString());
            } else {
                // The index string is parsed back into an EStationType to show its action text;
                // the date range does not appear in this form of the summary.
                mTvSearchCondition.setText(mAdress + " "
                        + (stationType != null ? EStationType.getPageByValue(Integer.parseInt(stationType)).getAction() : "") + " "
                        + mEdtStationName.getText().toString());
            }

            // Subscribers to this key get the finished filter object; the panel then collapses if
            // it is open.
            RxBus.get().withKey("WarningSearchCondition").send(warn);
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            }
        } else if (view.getId() == R.id.tv_loction) {
            // Starting the client leads to MyLocationListenner.onReceiveLocation, which calls
            // mSearch.reverseGeoCode, so the GeoCoder below must be ready for that listener.
            mLocationClient.start();
            // Any GeoCoder from an earlier tap is destroyed before a new one replaces it, so only
            // one lookup listener is live.
            if (mSearch != null) {
                mSearch.destroy();
            }
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // Forward geocoding is never requested here; this callback only logs.
                    TLog.d(result.toString());
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    //获取反向地理编码结果
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        // Toast reads "sorry, no result found"; codes and address text stay as
                        // they were.
                        ToastUtils.showShortToast("抱歉，未能找到结果");
                        return;
                    } else {
                        TLog.d(result.getAdcode() + "");
                        // Only the district code comes from the reverse lookup. provinceCode and
                        // cityCode are cleared so they cannot disagree with it.
                        provinceCode = null;
                        cityCode = null;
                        // The district's administrative code becomes countyCode; e.g. an adcode of
                        // 1234 is sent as "1234" on the next confirm.
                        countyCode = String.valueOf(result.getAdcode());
                        // Destroyed and nulled after one result, so the next locate tap builds a
                        // fresh GeoCoder.
                        mSearch.destroy();
                        mSearch = null;
                    }
                }
            });
            // The wait dialog is hidden in onReceiveLocation, including when the location is null.
            showWaitDialog(getResources().getString(R.string.mnt_location_ing));
        } else if (view.getId() == R.id.tv_start_date) {
            // Rebuilt on each tap so the picker opens on the latest start selection; the chosen
            // date is written into mTvStartDate.
            initStartTimePicker();
            pvTime.show(mTvStartDate);
        } else if (view.getId() == R.id.tv_end_date) {
            // The end picker's lower bound is rebuilt from the current start, so it follows start
            // changes.
            initEndTimePicker();
            pvTime.show(mTvEndDate);
        } else if (view.getId() == R.id.common_fill_station_rb) {
            // After a station-type tap, only that button keeps the highlight color, and only while
            // it is checked.
            setRBCheckTextColor(mRBFill);
        } else if (view.getId() == R.id.common_gas_station_rb) {
            setRBCheckTextColor(mRBGas);
        } else if (view.getId() == R.id.common_filling_station_rb) {
            setRBCheckTextColor(mRBFilling);
        } else if (view.getId() == R.id.common_power_station_rb) {
            setRBCheckTextColor(mRBPower);
        } else if (view.getId() == R.id.common_shaving_station_rb) {
            setRBCheckTextColor(mRBShaving);
        } else if (view.getId() == R.id.common_storage_station_rb) {
            setRBCheckTextColor(mRBStorage);
        } else if (view.getId() == R.id.common_energy_station_rb) {
            setRBCheckTextColor(mRBEnergy);
        } else if (view.getId() == R.id.common_container_tank_station_rb) {
            setRBCheckTextColor(mRBTank);
        } else if (view.getId() == R.id.common_tank_list_station_rb) {
            setRBCheckTextColor(mRBTankList);
        } else if (view.getId() == R.id.tv_alarm_type) {
            // showAlarmView rebuilds the picker from the string array and shows it; the alarm-type
            // view is passed to show as well.
            showAlarmView();
            pvOptions.show(mTvAlarmType);
        } else if (view.getId() == R.id.tv_address) {
            // The region picker opens only after the JSON parse has reported success; before that,
            // a toast explains data is not ready.
            if (isLoaded) {
                initCityPicker();
                pvCityOptions.show();
            } else {
                ToastUtils.showShortToast(R.string.mnt_json_img);
            }
        } else if (view.getId() == R.id.mng_search_reset_linear) {
            // Reset clears the filter inputs but sends nothing; a new search still needs the
            // confirm button.
            clearSearch();
        }
    }

    /**
     * @Decsription 清空所有搜索条件
     */

    private void clearSearch() {
        // Restores every filter to its start state: placeholder region text, no checked type,
        // empty name and alarm type, null codes, empty mAdress.
        mTvAddress.setText("请选择区域");
        mKeyRadioGroup.clearCheck();
        resetRBCheckTextColor();
        mEdtStationName.setText("");
        mTvAlarmType.setText("");
        stationType = null;
        mAlarmtype = -1;
        provinceCode = null;
        cityCode = null;
        countyCode = null;
        mAdress = "";
        // initShow resets the two date fields to the default range and rewrites the summary as
        // "start~end".
        initShow();
    }

    /**
     * @Description: 重置RadioButton字体颜色
     */
    private void resetRBCheckTextColor() {
        // Grays every station-type button, matching the cleared radio group.
        for (ToggleRadioButton tb : mRadioButtonList) {
            tb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
    }


    /**
     * Builds the tab strip: one color-transition title per entry in mTabs plus a line indicator in
     * the selected color.
     */
    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null mTabs gives zero tabs instead of a NullPointerException.
                return mTabs == null ? 0 : mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_2d8cf0));
                // The index passed in picks both the title text and, through the click listener,
                // the pager page.
                colorTransitionPagerTitleView.setText(mTabs[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager to the same index, and ViewPagerHelper
                        // then moves the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the line match the title text width rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getActivity().getResources().getColor(R.color.color_2d8cf0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initLoc runs here, before any view click, so mLocationClient exists when the locate
        // button is tapped.
        super.onCreate(savedInstanceState);
        initLoc();//初始化定位
    }

    /**
     * 初始化定位
     */
    private void initLoc() {
        // The listener handles each fix; it stops the client after the first non-null location, so
        // the 1000 ms scan span below repeats only until that fix.
        MyLocationListenner myLocationListenner = new MyLocationListenner();//定位监听
        // 定位初始化
        mLocationClient = new LocationClient(getContext());
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode, GPS on, and addresses requested, so getProvince/getCity/getDistrict
        // have values in the listener.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备;
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setAddrType("all");
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        mLocationClient.setLocOption(option);
        // Registered once here; each locate tap starts the same client again.
        mLocationClient.registerLocationListener(myLocationListenner);
        //在onDestroy里stop()
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and the GeoCoder destroyed before super.onDestroy, so no
        // callback fires on a destroyed fragment.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }

    /**
     * 动态初始化起始时间点选器
     */
    private void initStartTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Selectable range is fixed by the two set calls below; Calendar months are zero-based, so
        // 0 is January.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 23);
        //时间选择器
        if (mStartSelectDate == null) {
            // The wheel opens on the last picked start date, or on the default start field; the
            // qualified name is needed because the local startDate hides the field.
            calendar.setTime(MonitorWarnDataFragment.this.startDate);
        } else {
            calendar.setTime(mStartSelectDate);
        }
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Remembered so the start wheel reopens here and the end picker uses it as its
                // lower bound; the text goes into the view passed to show.
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)//标题文字大小
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Both stay null until the user picks a date in the matching picker.
     */
    private Date mStartSelectDate, mEndSelectDate;

    /**
     * 动态初始化结束时间点选器
     */
    private void initEndTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The upper bound is the current moment, so an end date after today cannot be picked; the
        // wheel also opens on today because calendar is never changed.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(Calendar.getInstance().getTime());
        Calendar startDate = Calendar.getInstance();
        // The lower bound is the picked start or the default start, so the end wheel cannot go
        // before the start.
        if (mStartSelectDate == null) {
            startDate.setTime(MonitorWarnDataFragment.this.startDate);
        } else {
            startDate.setTime(mStartSelectDate);
        }
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the chosen end date and writes it into the view passed to show, using the
                // same format as getTime.
                mEndSelectDate = date;
                ((TextView) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)//标题文字大小
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endCalendar)// 起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern that onClick parses with String2Date, so text written here
     * reads back as a date.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void setRBCheckTextColor(ToggleRadioButton tb) {
        // Every button is gray except the tapped one, which turns blue only if it is checked; e.g.
        // tapping an already-highlighted checked button keeps it blue.
        for (ToggleRadioButton rb : mRadioButtonList) {
            if (tb.equals(rb)) {
                if (rb.isChecked()) {
                    rb.setTextColor(getResources().getColor(R.color.color_2d8cf0));

                } else {
                    rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            } else {
                rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }
    }

    /**
     * 报警类型选择
     */
    private void showAlarmView() {
        // Cleared first because the picker is rebuilt on every tap; without this the list would
        // fill up with duplicate entries.
        alarmTypeItems.clear();
        alarmTypeItems.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.array_alarm_type)));
        pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the zero-based row, so the first alarm type becomes 1, keeping -1
                // free for "none".
                mAlarmtype = options1 + 1;
                String tx = alarmTypeItems.get(options1);
                mTvAlarmType.setText(tx);
            }
        })
                .setTitleText("报警类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // One-level picker: only options1 is meaningful in the select callback above.
        pvOptions.setPicker(alarmTypeItems);
        pvOptions.show();
    }

    /**
     * Handles one location fix: hides the wait dialog, asks mSearch for a reverse lookup, fills
     * the address text, then stops the client.
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            hideWaitDialog();
            if (location == null) {
                return;
            }
            String province = location.getProvince();
            String city = location.getCity();
            String district=location.getDistrict();
            // The result goes to the OnGetGeoCoderResultListener set in onClick, which sets
            // countyCode and clears the other two codes.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(location.getLatitude(), location.getLongitude()))
                    .newVersion(1));
            mTvAddress.setText(province + " " + city + " " + district);
            // mAdress mirrors the shown text, so the summary on confirm includes this located
            // region.
            mAdress = province + " " + city + " " + district;
            TLog.d(province + city + district + location.getLocType());
            // Stopping here limits repeated fixes from the 1000 ms scan span to one per locate
            // tap.
            mLocationClient.stop();
        }
    }

    //省市区选择
    private void initCityPicker() {
        // Rebuilt from optionsItem on each tap; the three indexes line up with the province, city
        // and county lists passed to setPicker.
        pvCityOptions = new OptionsPickerView.Builder(getHoldingActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = optionsItem.getProvinces().get(options1).getPickerViewText();
                // Row 0 at city or county level is a synthetic "all"/"other" entry, so its text is
                // dropped; e.g. province P with city row 0 gives mAdress "P  ".
                String tx1 = options2 == 0 ? "" : optionsItem.getArrayListCitys().get(options1).get(options2).getPickerViewText();
                String tx2 = options3 == 0 ? "" : optionsItem.getListArrayListCountys()
                        .get(options1).get(options2).get(options3).getPickerViewText();
                mAdress = tx + " " + tx1 + " " + tx2;
                mTvAddress.setText(mAdress);
                // Codes are read even for row 0, giving "0", and confirm leaves that level unset,
                // so choosing "all" filters by province only.
                provinceCode = optionsItem.getProvinces().get(options1).getProviceId();
                cityCode = optionsItem.getArrayListCitys().get(options1).get(options2).getCityId();
                countyCode = optionsItem.getListArrayListCountys().get(options1).get(options2).get(options3).getCountyId();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists are parallel: cities at [province] and counties at [province][city] must
        // use the same indexes as options1..options3.
        pvCityOptions.setPicker(optionsItem.getProvinces(), optionsItem.getArrayListCitys()
                , optionsItem.getListArrayListCountys());
    }

    /**
     * Reads assets/data.json as a map from parent code to {child code: name}; "86" holds the
     * provinces, and data.get(code) gives each province's cities and each city's counties.
     */
    public OptionsItem GetOption(Context context) {
        OptionsItem optionsItem = new OptionsItem();
        try {
            String jsonStr = new GetJsonDataUtil().getJson(context, "data.json");//获取assets目录下的json文件数据

            // Gson fills a HashMap, so children come out in hash order, not file order.
            Map<String, Map<String, String>> data = new Gson().fromJson(jsonStr, HashMap.class);
            provinceMap = data.get("86");
            List<Province> provinceList = new ArrayList<>();//省
            for (Map.Entry<String, String> entry : provinceMap.entrySet()) {
                Province province = new Province();
                province.setProviceName(entry.getValue());
                province.setProviceId(entry.getKey());
                // A province code with no entry in data has no cities and takes the else branch
                // below.
                cityMap = data.get(entry.getKey());
                List<City> cityList = new ArrayList<>();//市
                if (cityMap != null) {//如果有下级
                    for (Map.Entry<String, String> entry1 : cityMap.entrySet()) {
                        City city = new City();
                        // Looks up this city's counties by its code; null means the city has no
                        // lower level.
                        countyMap = data.get(entry1.getKey());
                        city.setCityId(entry1.getKey());
                        city.setCityName(entry1.getValue());
                        List<County> listCounty = new ArrayList<>();//县
                        if (countyMap != null) { //如果有下级
                            for (Map.Entry<String, String> entry2 : countyMap.entrySet()) {
                                County county = new County();
                                county.setCountyId(entry2.getKey());
                                county.setCountyName(entry2.getValue());
                                listCounty.add(county);
                            }
                            // An "all" county with id "0" goes to index 0, so the picker's first
                            // county row means no county filter.
                            County county = new County();
                            county.setCountyId("0");
                            county.setCountyName("全部");
                            listCounty.add(0, county);
                            city.setCountyList(listCounty);
                            cityList.add(city);
                        } else {
                            // A city without counties gets a single "other" county with id "0", so
                            // the third wheel still has one row.
                            County county = new County();
                            county.setCountyId("0");
                            county.setCountyName("其他");
                            listCounty.add(county);
                            city.setCountyList(listCounty);
                            cityList.add(city);
                        }
                    }
                    // An "all" city with id "0" and one "all" county is added at index 0 of each
                    // province's city list.
                    City city = new City();
                    city.setCityId("0");
                    city.setCityName("全部");
                    List<County> listCounty = new ArrayList<>();//县
                    County county = new County();
                    county.setCountyId("0");
                    county.setCountyName("全部");
                    listCounty.add(county);
                    city.setCountyList(listCounty);
                    cityList.add(0, city);
                    province.setCityList(cityList);
                    provinceList.add(province);
                } else {
                    // Builds an "other" city with id "0" holding a single "other" county.
                    City city = new City();
                    city.setCityId("0");
                    city.setCityName("其他");
                    List<County> listCounty = new ArrayList<>();
                    County county = new County();
                    county.setCountyId("0");
                    county.setCountyName("其他");
                    listCounty.add(county);
                    city.setCountyList(listCounty);
                    cityList.add(city);
                }
            }
            TLog.d("provinceList.size():" + provinceList.size());
            // Province results are also kept in the shared static lists, replacing the previous
            // contents.
            options1Items = (ArrayList) provinceList;
            optionsItem.setProvinces(options1Items);

            // Splits the tree into the parallel lists the picker needs: cityItems[i] holds
            // province i's cities, and countyItems[i][j] holds city j's counties.
            ArrayList<ArrayList<City>> cityItems = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<County>>> countyItems = new ArrayList<>();
            for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                ArrayList<City> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<County>> Listcounty = new ArrayList<>();//该省所有城市的地区列表
                CityList.addAll(provinceList.get(i).getCityList());
                for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                    ArrayList<ArrayList<County>> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // The county list is cast to ArrayList, since the picker's third level needs
                    // ArrayList<ArrayList<ArrayList<County>>>.
                    City_AreaList.add((ArrayList<County>) provinceList.get(i).getCityList().get(j).getCountyList());
                    Listcounty.addAll(City_AreaList);
                }
                cityItems.add(CityList);
                countyItems.add(Listcounty);
            }
            options2Items = cityItems;
            options3Items = countyItems;
            optionsItem.setArrayListCitys(cityItems);
            optionsItem.setListArrayListCountys(countyItems);
            // The field is set on the worker thread before success is posted, so it is ready when
            // isLoaded becomes true.
            MonitorWarnDataFragment.this.optionsItem = optionsItem;
            // Success is posted through mHandler, so isLoaded changes on the handler's thread, not
            // this one.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return optionsItem;
    }

    /**
     * Created without a Looper argument, so messages are handled on the thread that constructed
     * this fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A thread is started only once per fragment instance; after that, repeated
                    // load messages do nothing.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The run method also stores the return value, which is the same
                                // object GetOption already assigned to the field.
                                optionsItem = GetOption(getHoldingActivity());
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Shows the failure toast; nothing retries the parse, since thread is already
                    // non-null.
                    ToastUtils.showShortToast(R.string.mnt_json_fault);
                    break;
            }
        }
    };
}
