/*
 * Shows a paged list of stations on the station-management screen and lets the user filter it by
 * area, station type, box status and station name. requestInterfaceData gathers the search panel's
 * state into a parameter map and passes it to the presenter, whose results come back through show,
 * onError and onComplete into the list base class. The area comes either from a three-level picker
 * built off the main thread or from a device location fix followed by reverse geocoding, and both
 * paths write provinceCode, cityCode and countyCode. Stations the user opens are kept in a
 * per-user cached history list, most recent first, shown in a second RecyclerView with a footer
 * that clears it.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.MVPListFragment;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.City;
import com.c503.module.common.bean.County;
import com.c503.module.common.bean.OptionsItem;
import com.c503.module.common.bean.Province;
import com.c503.module.common.cache.CacheManager;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.GetProvinceOptionUtil;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.HistoryStationRclAdapter;
import com.c503.module.manager.adapter.ManagerStationRclAdapter;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.EStationType;
import com.c503.module.manager.bean.StationRealTime;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.StationPresenter;
import com.c503.module.manager.mvp.statistics.StationContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reachable through the router path above. Results go into mDatas of the list base class, and taps
 * on the history list are handled by this fragment's own onItemClick.
 */
@Route(path = "/lng_manager/fragment/ManagerStationFragment")
public class ManagerStationFragment extends MVPListFragment<StationRealTime, StationPresenter>
        implements StationContract.View,BaseQuickAdapter.OnItemClickListener{

    @BindView(R2.id.mng_history_rcl)
    RecyclerView mHistoryRecyclerView;

    @BindView(R2.id.mng_search_expandable_layout)
    ExpandableLayout mExpandableLayout;

    @BindView(R2.id.mng_station_name_edt)
    EditText mEdtStationName;

    @BindView(R2.id.mng_address_tv)
    TextView mTvAddress;

    @BindView(R2.id.mng_search_condition_tv)
    TextView mTvSearchCondition;

    @BindView(R2.id.mng_station_type_group)
    KeyRadioGroupV2 mKeyRadioGroup;

    @BindView(R2.id.mng_station_status_group)
    KeyRadioGroupV2 mKeyStatusRadioGroup;

    @BindView(R2.id.common_gas_station_rb)
    ToggleRadioButton mRBGas;
    @BindView(R2.id.common_fill_station_rb)
    ToggleRadioButton mRBFill;

    @BindView(R2.id.common_filling_station_rb)
    ToggleRadioButton mRBFilling;
    @BindView(R2.id.common_power_station_rb)
    ToggleRadioButton mRBPower;

    @BindView(R2.id.common_shaving_station_rb)
    ToggleRadioButton mRBShaving;
    @BindView(R2.id.common_storage_station_rb)
    ToggleRadioButton mRBStorage;

    @BindView(R2.id.common_energy_station_rb)
    ToggleRadioButton mRBEnergy;
    @BindView(R2.id.common_container_tank_station_rb)
    ToggleRadioButton mRBTank;
    @BindView(R2.id.common_tank_list_station_rb)
    ToggleRadioButton mRBTankList;

    @BindView(R2.id.mng_station_online_rb)
    ToggleRadioButton mRBOnline;
    @BindView(R2.id.mng_station_offline_rb)
    ToggleRadioButton mRBOffline;

    /**
     * Created in initLoc and started only when the location text is clicked.
     */
    private LocationClient mLocationClient = null;

    private HistoryStationRclAdapter mHistoryStationRclAdapter;
    /**
     * Human-readable parts of the current filter, joined into the condition text shown above the
     * list.
     */
    private String mSearchAddress = "";
    private String mSearchStationType = "";
    private String mSearchCondition;
    /**
     * Request parameters, reused for every page request and cleared at the start of each one.
     */
    private Map<String,String> map = new HashMap<>();
    private OptionsPickerView pvOptions;
    private GeoCoder mSearch = null;
    /**
     * Filled in initTitle and read in itemClick to decide whether a station's detail may be
     * opened.
     */
    private Set<Integer> permissionIds;

    /**
     * Inflated once in initView and added to or removed from the history adapter as the history
     * becomes non-empty or is cleared.
     */
    private View footView;
    /**
     * Area codes sent as filters. Each stays null until the picker or the reverse-geocode result
     * sets it, and a null code is left out of the request.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    /**
     * Filled in initData and used only to recolour the type and status buttons, so exactly one
     * checked button is highlighted.
     */
    private List<ToggleRadioButton> mRadioButtonList = new ArrayList<>();
    private List<ToggleRadioButton> mRadioStatusButtonList = new ArrayList<>();
    private String stationType;
    /**
     * Recently opened stations, newest first, persisted under getNewCacheKey.
     */
    private List<StationRealTime> mCacheStationList;

    /**
     * A single bundle reused for every detail navigation, so its "stationId" entry is overwritten
     * on each click.
     */
    private Bundle data;

    public static final String stationId = "station_id";

    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/AddStationFragment",R.string.mng_add_station_title, true, null);
        }
    };

    /**
     * Configures the location client for high-accuracy fixes that include address fields. Nothing
     * is requested until start() is called from the location click.
     */
    private void initLoc() {
        MyLocationListenner myListener = new MyLocationListenner();
        mLocationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setOpenGps(true);
        //bd09ll代表百度经纬度坐标系；wgs84代表gps坐标系
        option.setCoorType("bd09ll");
        // Asks for a new fix every 1000 ms. The listener calls stop() after the first fix, so in
        // practice one fix is taken per click.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_manager;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppFragmentCompoent.builder().build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Must exist before any list or history click, because both write the station id into it.
        data = new Bundle();
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        // Inflated before initData, because initData calls addFootView, which uses this view.
        footView = View.inflate(getContext(), R.layout.mng_search_rcl_footview,null);
        initLoc();
        initData();
        initRXBuilder();
    }

    private void initRXBuilder() {
        // withBound ties the subscription to this fragment's lifecycle. A true value posted under
        // "AddStationSuccess" reloads the list from the start.
        RxBusBuilder.create(Boolean.class).withBound(this).withKey("AddStationSuccess").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                if(result){
                    pullToRefresh();
                }
            }
        });
    }

    private void initData() {
        // Removes history stored under the older key without the suffix, then loads the list kept
        // under the newer key.
        CacheManager.deleteCacheData(getActivity(),getCacheKey());
        mCacheStationList = ((List<StationRealTime>)CacheManager.readObject(getActivity(),getNewCacheKey()));
        if(mCacheStationList == null){
            mCacheStationList = new ArrayList<>();
        }
        // The adapter is given this list object. Later reassignments of mCacheStationList reach
        // the adapter only through setNewData in dynamicsRefresh.
        mHistoryStationRclAdapter = new HistoryStationRclAdapter(mCacheStationList);
        mHistoryStationRclAdapter.setOnItemClickListener(this);
        addFootView();
        mHistoryRecyclerView.setAdapter(mHistoryStationRclAdapter);
        mRadioButtonList.add(mRBFilling);
        mRadioButtonList.add(mRBFill);
        mRadioButtonList.add(mRBPower);
        mRadioButtonList.add(mRBGas);
        mRadioButtonList.add(mRBShaving);
        mRadioButtonList.add(mRBStorage);
        mRadioButtonList.add(mRBEnergy);
        mRadioButtonList.add(mRBTank);
        mRadioButtonList.add(mRBTankList);

        mRadioStatusButtonList.add(mRBOnline);
        mRadioStatusButtonList.add(mRBOffline);
        // Province, city and county options are loaded on an IO thread and the picker is built on
        // the main thread. pvOptions stays null until this finishes, which is why the address
        // click checks it first.
        Observable.create(new ObservableOnSubscribe<OptionsItem>() {
            @Override
            public void subscribe(ObservableEmitter<OptionsItem> emitter) throws Exception {
                emitter.onNext(GetProvinceOptionUtil.GetOption(getHoldingActivity()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OptionsItem>() {
            @Override
            public void accept(@NonNull final OptionsItem optionsItem) throws Exception {
                pvOptions = new OptionsPickerView.Builder(getHoldingActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Index 0 of the city or county wheel adds nothing to the label. For
                        // example, selections (3, 0, 0) give the province name followed by two
                        // spaces.
                        String tx = optionsItem.getProvinces().get(options1).getPickerViewText()
                                + " "
                                + (options2 != 0 ? optionsItem.getArrayListCitys().get(options1).get(options2).getPickerViewText() : "")
                                + " "
                                + (options3 != 0 ? optionsItem.getListArrayListCountys().get(options1).get(options2).get(options3).getPickerViewText() : "");
                        mTvAddress.setText(tx);
                        mSearchAddress = tx;
                        // The codes are read even when index 0 is chosen. requestInterfaceData
                        // leaves out any code equal to "0".
                        provinceCode = optionsItem.getProvinces().get(options1).getProviceId();
                        cityCode = optionsItem.getArrayListCitys().get(options1).get(options2).getCityId();
                        countyCode = optionsItem.getListArrayListCountys().get(options1).get(options2).get(options3).getCountyId();
                    }
                })

                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)//滚轮文字大小
                        .build();
                pvOptions.setPicker(optionsItem.getProvinces(), optionsItem.getArrayListCitys(), optionsItem.getListArrayListCountys());

            }
        });

    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Hides the default centre title before adding a text title, so only one centre view
        // shows.
        if (titleModel.getCenterView(0) != null) titleModel.getCenterView(0).setVisibility(View.GONE);
        titleModel.creatCenterView(TextView.class).setText(getString(R.string.manager_station_manage_title));
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // The add button appears only for users who hold the station-add permission. Without
        // permissionIds, no button is added.
        if(permissionIds!=null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_ADD) ){
            ImageView addView = titleModel.creatRightView(ImageView.class);
            addView.setImageResource(R.drawable.mng_add);
            addView.setOnClickListener(mAddListener);
        }
        titleModel.submit();
    }

    @Override
    protected void initAdapter() {
        // Binds the main list to the base class's mDatas, which dataHandler fills.
        mAdapter = new ManagerStationRclAdapter(mDatas);
    }

    @Override
    protected void itemClick(View view, int position) {
        //点击查看站点详情
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL)) {

            // An expired box blocks both the detail screen and the history entry.
            if(mDatas.get(position).isBoxExpired()){return;}


            // Puts the station at the head and then drops later duplicates, so an already-listed
            // station moves to the front. For example, [A, B, C] with C clicked becomes [C, A, B,
            // C] and then [C, A, B].
            mCacheStationList.add(0,mDatas.get(position));
            mCacheStationList = getSingle((ArrayList)mCacheStationList);
            // The deduplicated list is a new object and is saved straight to the cache. The
            // history view is refreshed from the cache in dynamicsRefresh.
            CacheManager.saveObject(getActivity(),(Serializable) mCacheStationList,getNewCacheKey());

            data.putString("stationId", mDatas.get(position).getStationId());
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment",0,true,data);

        }
    }

    @Override
    protected void itemChildrenClick(View view, int position) {
        switch (view.getId()){
            default:break;
        }


    }

    @Override
    protected void requestInterfaceData() {
        // Clearing first stops a filter the user removed from lingering in the next request.
        map.clear();
        //站点类型
        if (mRBGas.isChecked()) {
            stationType =  String.valueOf(EStationType.GAS.getIndex());
            mSearchStationType = EStationType.GAS.getAction();
        } else if (mRBFill.isChecked()) {
            stationType = String.valueOf(EStationType.FILL.getIndex());
            mSearchStationType = EStationType.FILL.getAction();
        } else if (mRBFilling.isChecked()) {
            stationType = String.valueOf(EStationType.FILLING.getIndex());
            mSearchStationType = EStationType.FILLING.getAction();
        } else if (mRBPower.isChecked()) {
            stationType = String.valueOf(EStationType.POWER.getIndex());
            mSearchStationType = EStationType.POWER.getAction();
        } else if (mRBShaving.isChecked()) {
            stationType = String.valueOf(EStationType.PEAK_SHAVING.getIndex());
            mSearchStationType = EStationType.PEAK_SHAVING.getAction();
        } else if (mRBStorage.isChecked()) {
            stationType = String.valueOf(EStationType.GAS_STORAGE.getIndex());
            mSearchStationType = EStationType.GAS_STORAGE.getAction();
        }else if (mRBTank.isChecked()) {
            stationType = String.valueOf(EStationType.CONTAINER_TANK.getIndex());
            mSearchStationType = EStationType.CONTAINER_TANK.getAction();
        } else if (mRBEnergy.isChecked()) {
            stationType = String.valueOf(EStationType.ENERGY.getIndex());
            mSearchStationType = EStationType.ENERGY.getAction();
        }else if (mRBTankList.isChecked()) {
            // This type's index and label come from the common module's EStationType, not the
            // manager module's.
            stationType = String.valueOf(com.c503.module.common.bean.EStationType.CONTAINER_TANK_LIST.getIndex());
            mSearchStationType = com.c503.module.common.bean.EStationType.CONTAINER_TANK_LIST.getAction();
        }else {
            stationType = null;
            mSearchStationType = "";
        }

        //盒子状态
        if(mRBOnline.isChecked()){
            map.put("boxStatus",String.valueOf(ELngBoxStatus.ONLINE.getIndex()));
        }else if(mRBOffline.isChecked()){
            map.put("boxStatus",String.valueOf(ELngBoxStatus.OFFLINE.getIndex()));
        }

        // Parts are joined with single spaces and the outer result is trimmed. For example, an
        // empty address, empty type and name "abc" give "  abc", which is shown as "abc".
        mSearchCondition = mSearchAddress + " " + mSearchStationType + " " + mEdtStationName.getText().toString().trim();
        mTvSearchCondition.setText(mSearchCondition.trim());

        if(stationType!=null){
            map.put("stationType",stationType);
        }
        if(provinceCode!=null && !provinceCode.equals("0")){
            map.put("provinceCode",provinceCode);
        }
        if(cityCode!=null && !cityCode.equals("0")){
            map.put("cityCode",cityCode);
        }
        if(countyCode!=null && !countyCode.equals("0")){
            map.put("districtCode",countyCode);
        }
        // stationName is always present in the request, and it is an empty string when the box is
        // blank or only whitespace.
        if(!mEdtStationName.getText().toString().trim().isEmpty()){
            map.put("stationName", mEdtStationName.getText().toString().trim());
        }else{
            map.put("stationName","");
        }
        // mPageNum is 1 after searchStation. Otherwise the list base class sets it when paging.
        mPresenter.getStationRealTimeList(mPageNum, mPageSize,map);
    }


    @Override
    public void show(List<StationRealTime> list) {
        // Hands the page to the list base class, which fills mDatas and updates the adapter.
        dataHandler(list);
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShortToast(message);
        // The toast shows the presenter's message, then the base class is told the load failed.
        loadError();
    }

    @Override
    public void onComplete() {
        loadFinish();
    }

    @Override
    public void dynamicsRefresh() {
        //更新list里面的数据
        mCacheStationList = ((List<StationRealTime>)CacheManager.readObject(getActivity(),getNewCacheKey()));
        if(mCacheStationList == null){
            mCacheStationList = new ArrayList<>();
        }
        // The adapter receives the list re-read from the cache, picking up entries saved by
        // itemClick and onItemClick. The footer is re-added only if it is now missing and the list
        // is non-empty.
        mHistoryStationRclAdapter.setNewData(mCacheStationList);
        addFootView();
        mHistoryStationRclAdapter.notifyDataSetChanged();

    }

    @OnClick({R2.id.mng_address_tv,R2.id.mng_history_tv,
            R2.id.common_gas_station_rb,R2.id.common_filling_station_rb,R2.id.common_fill_station_rb,R2.id.common_power_station_rb,R2.id.common_shaving_station_rb,R2.id.common_storage_station_rb,
            R2.id.mng_location_tv,R2.id.mng_station_online_rb,R2.id.mng_station_offline_rb,R2.id.common_container_tank_station_rb,R2.id.common_energy_station_rb,R2.id.common_tank_list_station_rb,
            R2.id.mnt_sure_btn, R2.id.mng_search_img, R2.id.mng_search_reset_linear})
    public void onClick(View view) {
        // Every clickable id is tested in turn. Each id matches at most one branch.
        int id = view.getId();
        if(id == R.id.mng_search_img){
            if(mExpandableLayout.isExpanded()){
                mExpandableLayout.collapse();
            }else{
                mExpandableLayout.expand();
            }
        }
        // Confirming collapses the panel and restarts from page 1 with the current filters.
        if(id == R.id.mnt_sure_btn){
            if(mExpandableLayout.isExpanded()){
                mExpandableLayout.collapse();
            }
            searchStation();

        }
        if(id == R.id.mng_address_tv ){
            // Does nothing until the background option load has built the picker.
            if (pvOptions != null) pvOptions.show();
        }
        // Toggle buttons change their own checked state. These calls only recolour the group to
        // match it.
        if(id == R.id.common_gas_station_rb){
            setRBCheckTextColor(mRBGas);
        }
        if(id == R.id.common_fill_station_rb){
            setRBCheckTextColor(mRBFill);
        }
        if(id == R.id.common_filling_station_rb){
            setRBCheckTextColor(mRBFilling);
        }
        if(id == R.id.common_power_station_rb){
            setRBCheckTextColor(mRBPower);
        }
        if(id == R.id.common_shaving_station_rb){
            setRBCheckTextColor(mRBShaving);
        }
        if(id == R.id.common_storage_station_rb){
            setRBCheckTextColor(mRBStorage);
        }

        if(id == R.id.common_energy_station_rb){
            setRBCheckTextColor(mRBEnergy);
        }
        if(id == R.id.common_container_tank_station_rb){
            setRBCheckTextColor(mRBTank);
        }
        if(id == R.id.common_tank_list_station_rb){
            setRBCheckTextColor(mRBTankList);
        }


        if(id == R.id.mng_station_online_rb){
            setRBStatusCheckTextColor(mRBOnline);
        }
        if(id == R.id.mng_station_offline_rb){
            setRBStatusCheckTextColor(mRBOffline);
        }
        if(id == R.id.mng_search_reset_linear){
            clearSearch();
        }
        if(id == R.id.mng_location_tv){
            // The fix arrives through MyLocationListenner, which uses mSearch. The geocoder is
            // therefore replaced here, in the same click handler, before any fix is handled.
            mLocationClient.start();
            if (mSearch != null) {
                mSearch.destroy();
            }
            // Any earlier geocoder is destroyed first, so each location request owns one geocoder.
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    TLog.d(geoCodeResult.toString());
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        ToastUtils.showShortToast("抱歉，未能找到结果");
                    }else{
                        TLog.d("reverseGeoCodeResult:" + reverseGeoCodeResult.getAdcode());
                        // A successful reverse geocode replaces the area filter with the result's
                        // adcode, sent as districtCode, and clears the province and city codes.
                        // The geocoder is then released.
                        cityCode = null;
                        provinceCode = null;
                        countyCode = String.valueOf(reverseGeoCodeResult.getAdcode());
                        mSearch.destroy();
                        mSearch = null;
                    }
                }
            });

            // Stays up until the first fix arrives, including a null one.
            showWaitDialog(getResources().getString(R.string.mng_location_ing));
        }
    }

    /**
     * Resets the panel's widgets and every filter field, but does not reload. The list changes on
     * the next search.
     */
    private void clearSearch() {
        mTvAddress.setText(getResources().getString(R.string.mng_lngbox_please_choice_area_address));
        mKeyRadioGroup.clearCheck();
        mKeyStatusRadioGroup.clearCheck();
        resetRBCheckTextColor();
        mEdtStationName.setText("");
        mSearchAddress = "";
        mSearchStationType = "";
        stationType = null;
        provinceCode = null;
        cityCode = null;
        countyCode = null;
    }

    /**
     * Takes one fix, starts reverse geocoding for its coordinates and shows the province, city and
     * district it reports as the address.
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The dialog is dismissed before the null check, so a null fix still closes it. In
            // that case the client is not stopped.
            hideWaitDialog();
            if (location == null) {
                return;
            }

            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            // newVersion(1) is passed with the coordinates. The reply arrives in
            // onGetReverseGeoCodeResult, which is where the area codes are set.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(),location.getLongitude())).newVersion(1));
            mSearchAddress = province + " " + city + " " + district;
            mTvAddress.setText(province + " " + city + " " + district);

            TLog.d(province + city + district + location.getLocType());
            // Stopping after the first handled fix ends the 1000 ms repeat set in initLoc.
            mLocationClient.stop();
        }
    }

    @Override
    public void searchStation() {
        // A new search always starts from the first page.
        mPageNum = 1;
        requestInterfaceData();
    }

    @Override
    public void closeExpand() {
        if(mExpandableLayout.isExpanded()){
            mExpandableLayout.collapse();
        }
    }

    @Override
    public void noDataTip() {
        ToastUtils.showShortToast(getString(R.string.mng_lngbox_no_data));
    }

    /**
     * Highlights the clicked status button only if it ended up checked, and gives every other
     * status button the unchecked colour.
     */
    private void setRBStatusCheckTextColor(ToggleRadioButton toggleRadioButton) {
        for(ToggleRadioButton rb : mRadioStatusButtonList){
            if (toggleRadioButton.equals(rb)){
                if(toggleRadioButton.isChecked()){
                    rb.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                }else {
                    rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            }else{
                rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }
    }

    /**
     * Same colouring rule as the status group, applied to the nine type buttons.
     */
    private void setRBCheckTextColor(ToggleRadioButton toggleRadioButton){
        for(ToggleRadioButton rb : mRadioButtonList){
            if (toggleRadioButton.equals(rb)){
                if(toggleRadioButton.isChecked()){
                    rb.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                }else {
                    rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            }else{
                rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }
    }

    /**
     * Gives every type and status button the unchecked colour, to match clearCheck in clearSearch.
     */
    private void resetRBCheckTextColor() {
        for (ToggleRadioButton radioButton : mRadioButtonList){
            radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
        for (ToggleRadioButton radioButton : mRadioStatusButtonList){
            radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
    }

    /**
     * 获取Cache的key,要求保证唯一性,如有需要自行添加或修改,默认采用userId
     */
    public String getCacheKey(){
        // Builds prefix, underscore and user id. For example, user id 42 gives
        // "ManagerStationFragment_42". Only initData uses this key, to delete the old cache entry.
        return new StringBuilder(getCacheKeyPrefix()).append("_").append(BaseApplication.getIns().getUserInfoV2().getUserId()).toString();
    }

    /**
     * Builds the same key with "StationRealTime" appended, for example
     * "ManagerStationFragment_42StationRealTime". The history list is stored under this key.
     */
    public String getNewCacheKey(){
        return new StringBuilder(getCacheKeyPrefix()).append("_").
                append(BaseApplication.getIns().getUserInfoV2().getUserId()).append("StationRealTime").toString();
    }
    /**
     * Uses the runtime class name, so a subclass would get its own prefix.
     */
    public String getCacheKeyPrefix(){
        return getClass().getSimpleName();
    }

    /**
     * Returns a new list holding the first occurrence of each element, judged by equals, in
     * original order. The input list is left unchanged. Each contains check scans the new list, so
     * the cost grows with the square of the size.
     */
    public static ArrayList getSingle(ArrayList list){//去掉list里面重复的
        ArrayList newList = new ArrayList();
        Iterator it = list.iterator();
        while(it.hasNext()){
            Object obj = it.next();
            if(!newList.contains(obj)){
                newList.add(obj);
            }
        }
        return newList;
    }

    @Override
    public void showPosition(int position) {

    }

    /**
     * The footer is added only when there is history and no footer is attached yet, so repeated
     * calls never stack footers.
     */
    private void addFootView() {
        if(mCacheStationList.isEmpty()){
            return ;
        }
        if (mHistoryStationRclAdapter.getFooterLayoutCount() > 0) {
            return ;
        }
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the cached history, empties the in-memory list and detaches the footer.
                // addFootView can attach it again once history exists.
                if(v.getId() == R.id.map_search_rcl_footview){
                    CacheManager.deleteCacheData(getContext(),getNewCacheKey());
                    mCacheStationList.clear();
                    mHistoryStationRclAdapter.removeFooterView(footView);
                    mHistoryStationRclAdapter.notifyDataSetChanged();
                }
            }
        });
        mHistoryStationRclAdapter.addFooterView(footView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes the history list. The detail screen opens first, then the entry moves
        // to the front and the list is saved, as in itemClick.
        data.putSerializable("stationId", mCacheStationList.get(i).getStationId());
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment",0,true,data);
        mCacheStationList.add(0,mCacheStationList.get(i));
        mCacheStationList = getSingle((ArrayList)mCacheStationList);
        CacheManager.saveObject(getActivity(),(Serializable) mCacheStationList,getNewCacheKey());
    }

    @Override
    public void toDetail(Bundle data) {
    }
}
