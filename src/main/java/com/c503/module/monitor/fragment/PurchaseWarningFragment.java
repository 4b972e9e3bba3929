/*
 * Shows a paged list of station purchase orders, filtered by a collapsible search panel. Filter
 * state comes from three sources: the station-type toggle buttons, a province/city/county picker
 * that is loaded off the main thread, and a one-shot device location that is reverse geocoded into
 * a county code. requestInterfaceData turns that state into the query map and calls
 * getPurchaseWarningList, which hands the results to the base list class through dataHandler. An
 * RxBus event with key "Refresh_PurchaseWarningFragment" and value true triggers pullToRefresh.
 * Tapping an item's station name opens the station detail screen, and tapping its status opens
 * order entry unless the status is 1.
 */
package com.c503.module.monitor.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.City;
import com.c503.module.common.bean.County;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.OptionsItem;
import com.c503.module.common.bean.Province;
import com.c503.module.common.utils.GetProvinceOptionUtil;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.ToggleRadioButton;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.adapter.PurchaseWarningAdapter;
import com.c503.module.monitor.bean.StationRequireOrder;
import com.c503.module.monitor.bean.StationRequireOrderData;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route path lets other screens open this fragment by path, the same way itemChildrenClick
 * opens other screens.
 */
@Route(path = "/lng_monitor/fragment/PurchaseWarningFragment")
public class PurchaseWarningFragment extends RootListFragment<StationRequireOrder> {
  @BindView(R2.id.history_rcl)
  RecyclerView mHistoryRecyclerView;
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
  @BindView(R2.id.expandable_layout)
  ExpandableLayout mExpandableLayout;
  @BindView(R2.id.key_radio_group)
  KeyRadioGroupV2 mKeyRadioGroup;
  @BindView(R2.id.common_container_tank_station_rb)
  ToggleRadioButton mRBTank;
  @BindView(R2.id.common_tank_list_station_rb)
  ToggleRadioButton mRBTankList;
  @BindView(R2.id.mnt_address_tv)
  TextView mTvAddress;
  @BindView(R2.id.mnt_search_condition_tv)
  TextView mTvSearchCondition;
  @BindView(R2.id.mnt_station_name_edt)
  EditText mEdtStationName;
  /**
   * Summary shown in mTvSearchCondition, made from the address, the type label and the station
   * name joined by spaces.
   */
  private String mSearchCondition;
  /**
   * Set by the picker or by location and cleared by clearSearch; it starts empty so the summary
   * never contains "null".
   */
  private String mSearchAddress = "";
  private String mSearchStationType = "";
  /**
   * Region codes are null when unset, and requestInterfaceData also skips a code equal to "0".
   */
  private String stationType, provinceCode, cityCode, countyCode;
  private OptionsPickerView pvOptions;
  /**
   * Query parameters, cleared and rebuilt on every request.
   */
  private Map<String, String> map = new HashMap<>();
  /**
   * Filled in initData and used only for recolouring the type buttons.
   */
  private List<ToggleRadioButton> mRadioButtonList = new ArrayList<>();

  /**
   * A new GeoCoder is created on each location tap and destroyed after each reverse lookup
   * result.
   */
  private GeoCoder mSearch = null; // 地理编码模块
  /**
   * Created in initLoc, started on each location tap, and stopped after the first fix and in
   * onDestroy.
   */
  private LocationClient mLocationClient = null; // 定位客户端

  @Override
  public void initShow() {
    super.initShow();
    // initLoc must run before any location tap, because onClick calls mLocationClient.start()
    // without a null check.
    initLoc();
    initData();
    initRxBuilder();
  }

  @Override
  protected void initAdapter() {
    // The adapter is built over mDatas, the list the base class fills through dataHandler.
    mAdapter = new PurchaseWarningAdapter(mDatas);
  }

  @Override
  protected RecyclerView.ItemDecoration setDecoration() {
    DividerItemDecoration decoration =
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
    decoration.setDivider(R.drawable.mnt_mnt_item_divider);
    return decoration;
  }

  @Override
  protected void requestInterfaceData() {
    // Cleared so that filters from an earlier search, such as a type since unchecked, are not sent
    // again.
    map.clear();
    // Buttons are tested in a fixed order and the first checked one sets the type; if none is
    // checked, stationType is null and the key is left out of the map.
    if (mRBGas.isChecked()) {
      stationType = String.valueOf(EStationType.GAS.getIndex());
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
    } else if (mRBEnergy.isChecked()) {
      stationType = String.valueOf(EStationType.ENERGY.getIndex());
      mSearchStationType = EStationType.ENERGY.getAction();
    } else if (mRBTank.isChecked()) {
      stationType = String.valueOf(EStationType.CONTAINER_TANK.getIndex());
      mSearchStationType = EStationType.CONTAINER_TANK.getAction();
    } else if (mRBTankList.isChecked()) {
      stationType = String.valueOf(EStationType.CONTAINER_TANK_LIST.getIndex());
      mSearchStationType = EStationType.CONTAINER_TANK_LIST.getAction();
    } else {
      stationType = null;
      mSearchStationType = "";
    }
    // With address "A B C", type label "X" and an empty name this gives "A B C X ", shown as "A B
    // C X"; with nothing set it gives two spaces, shown as empty text.
    mSearchCondition =
        mSearchAddress + " " + mSearchStationType + " " + mEdtStationName.getText().toString().trim();
    mTvSearchCondition.setText(mSearchCondition.trim());
    if (null != stationType) {
      map.put("stationType", stationType);
    }
    // A null code or a code equal to "0" leaves its key out, so the server receives no filter for
    // that level.
    if (null != provinceCode && !provinceCode.equals("0")) {
      map.put("provinceCode", provinceCode);
    }
    if (null != cityCode && !cityCode.equals("0")) {
      map.put("cityCode", cityCode);
    }
    if (null != countyCode && !countyCode.equals("0")) {
      // The county code is sent under the key districtCode.
      map.put("districtCode", countyCode);
    }
    // stationName is always sent, as an empty string when the field is blank.
    if (!mEdtStationName.getText().toString().trim().isEmpty()) {
      map.put("stationName", mEdtStationName.getText().toString().trim());
    } else {
      map.put("stationName", "");
    }
    // Uses the current mPageNum; searchStation resets it to 1 before calling here.
    getPurchaseWarningList();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mnt_fragment_purchase_list;
  }

  @OnClick({
      R2.id.mnt_search_img, R2.id.mnt_sure_btn, R2.id.mnt_address_tv, R2.id.mnt_history_tv,
      R2.id.common_fill_station_rb, R2.id.common_gas_station_rb, R2.id.common_filling_station_rb,
      R2.id.common_power_station_rb, R2.id.common_shaving_station_rb, R2.id.common_storage_station_rb,
      R2.id.mnt_location_tv, R2.id.mnt_search_reset_linear, R2.id.common_energy_station_rb,
      R2.id.common_container_tank_station_rb, R2.id.common_tank_list_station_rb
  })
  public void onClick(View view) {
    // The ids are tested with separate ifs; each id matches only one branch, so one action runs
    // per click.
    if (view.getId() == R.id.mnt_search_img) {
      if (mExpandableLayout.isExpanded()) {
        mExpandableLayout.collapse();
      } else {
        mExpandableLayout.expand();
      }
    }
    if (view.getId() == R.id.mnt_sure_btn) {
      searchStation();
    }
    // pvOptions stays null until the background load in initData finishes, so an earlier tap does
    // nothing.
    if (view.getId() == R.id.mnt_address_tv) {
      if (pvOptions != null) {
        pvOptions.show();
      }
    }
    if (view.getId() == R.id.mnt_history_tv) {
    }
    // Recolours all type buttons: the clicked one is highlighted if it is checked, and every other
    // one is greyed.
    if (view.getId() == R.id.common_gas_station_rb) {
      setRBCheckTextColor(mRBGas);
    }
    if (view.getId() == R.id.common_fill_station_rb) {
      setRBCheckTextColor(mRBFill);
    }
    if (view.getId() == R.id.common_filling_station_rb) {
      setRBCheckTextColor(mRBFilling);
    }
    if (view.getId() == R.id.common_power_station_rb) {
      setRBCheckTextColor(mRBPower);
    }
    if (view.getId() == R.id.common_shaving_station_rb) {
      setRBCheckTextColor(mRBShaving);
    }
    if (view.getId() == R.id.common_storage_station_rb) {
      setRBCheckTextColor(mRBStorage);
    }
    if (view.getId() == R.id.common_energy_station_rb) {
      setRBCheckTextColor(mRBEnergy);
    }
    if (view.getId() == R.id.common_container_tank_station_rb) {
      setRBCheckTextColor(mRBTank);
    }
    if (view.getId() == R.id.common_tank_list_station_rb) {
      setRBCheckTextColor(mRBTankList);
    }
    if (view.getId() == R.id.mnt_search_reset_linear) {
      // Reset only clears the panel; no request is sent until the confirm button is pressed.
      clearSearch();
    }
    // Location flow: start the client, create a fresh GeoCoder and show the wait dialog;
    // MyLocationListenner then reverse geocodes the fix through mSearch, and the result sets
    // countyCode.
    if (view.getId() == R.id.mnt_location_tv) {
      mLocationClient.start();
      // 初始化搜索模块，注册搜索事件监听
      if (mSearch != null) {
        // A GeoCoder left over from an earlier tap that got no result is destroyed, so only the
        // newest lookup's listener stays registered.
        mSearch.destroy();
      }
      mSearch = GeoCoder.newInstance();
      mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
          TLog.d(geoCodeResult.toString());
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
          // On failure the geocoder is released and the region codes are left unchanged, while the
          // address text set from the location stays on screen.
          if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showShortToast("抱歉，未能找到结果");
            mSearch.destroy();
            mSearch = null;
            return;
          }
          TLog.d("reverseGeoCodeResult:" + reverseGeoCodeResult.getAdcode());
          // Province and city are cleared, so a search after locating filters only by districtCode
          // taken from the adcode.
          cityCode = null;
          provinceCode = null;
          // Appending "" turns the adcode into the string stored in countyCode.
          countyCode = reverseGeoCodeResult.getAdcode() + "";
          mSearch.destroy();
          mSearch = null;
        }
      });
      showWaitDialog(getResources().getString(R.string.mnt_location_ing));
    }
  }

  @Override
  protected void itemChildrenClick(View view, int position) {
    int id = view.getId();
    Bundle bundle = new Bundle();
    // position indexes mDatas directly, so it must match the adapter's item order.
    StationRequireOrder stationRequireOrder = mDatas.get(position);
    if (id == R.id.mnt_station_name_tv) {// 查看站详情
      bundle.putString("stationId", stationRequireOrder.getStationId());
      SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment",
          0, true, bundle);
    } else if (id == R.id.mnt_purchase_status_tv) {
      // The status is parsed with 0 as the fallback value, so a status of 1 does nothing, while
      // any other status, or one that cannot be parsed, opens order entry.
      if (StringUtils.toInt(stationRequireOrder.getOrderStatus(), 0) == 1) {
        return;
      } else {
        // 录单
        bundle.putSerializable("stationRequireOrder",
            BaseApplication.getAppComponent().getGson().toJson(stationRequireOrder));
        SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/PurchaseFragment",
            0, true, bundle);
      }
    }
  }

  @SuppressLint("CheckResult")
  private void initData() {
    // The list order only affects the order of the recolouring loops.
    mRadioButtonList.add(mRBFilling);
    mRadioButtonList.add(mRBFill);
    mRadioButtonList.add(mRBPower);
    mRadioButtonList.add(mRBGas);
    mRadioButtonList.add(mRBShaving);
    mRadioButtonList.add(mRBStorage);
    mRadioButtonList.add(mRBEnergy);
    mRadioButtonList.add(mRBTank);
    mRadioButtonList.add(mRBTankList);
    // GetOption runs on an io thread and its single item is delivered on the main thread, where
    // the picker is built.
    Observable.create(new ObservableOnSubscribe<OptionsItem>() {
      @Override
      public void subscribe(ObservableEmitter<OptionsItem> e) throws Exception {
        e.onNext(GetProvinceOptionUtil.GetOption(getHoldingActivity()));
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OptionsItem>() {
          @Override
          public void accept(@NonNull
              final OptionsItem optionsItem) throws Exception {
            pvOptions = new OptionsPickerView.Builder(getHoldingActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                  @Override
                  public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = optionsItem.getProvinces().get(options1).getPickerViewText()
                        + " "
                        + (option2 == 0 ? "" : optionsItem.getArrayListCitys()
                        .get(
                            options1)
                        .get(option2)
                        .getPickerViewText())
                        + " "
                        + (options3 == 0 ? "" : optionsItem.getListArrayListCountys()
                        .get(
                            options1)
                        .get(option2).get(options3).getPickerViewText());
                    // The picker sets all three codes at once, replacing any county code left by
                    // an earlier location lookup.
                    mTvAddress.setText(tx);
                    mSearchAddress = tx;
                    provinceCode =
                        optionsItem.getProvinces().get(options1).getProviceId();
                    cityCode =
                        optionsItem.getArrayListCitys().get(options1).get(option2).getCityId();
                    countyCode =
                        optionsItem.getListArrayListCountys().get(options1).get(
                            option2).get(options3).getCountyId();
                  }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

            // The data has three levels: cities are indexed by province, and counties by province
            // and then city.
            pvOptions.setPicker(optionsItem.getProvinces(),
                optionsItem.getArrayListCitys(),
                optionsItem.getListArrayListCountys());
          }
        });
  }

  /**
   * 设置Rxbus监听
   */
  private void initRxBuilder() {
    // withBound(this) ties the subscription to this fragment, and Main mode delivers events on the
    // main thread; only a true value triggers a refresh.
    RxBusBuilder.create(Boolean.class)
        .withKey("Refresh_PurchaseWarningFragment")
        .withBound(this)
        .withMode(RxBusMode.Main)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean bean) throws Exception {
            if (bean) {
              pullToRefresh();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Errors are only printed, so a failure ends the subscription without notice.
            throwable.printStackTrace();
          }
        });
  }

  private void initLoc() {
    MyLocationListenner locationListener = new MyLocationListenner();
    //声明LocationClient类
    //注册监听函数
    mLocationClient = new LocationClient(getContext());
    LocationClientOption option = new LocationClientOption();
    // Asks for high-accuracy GPS fixes with address details so that getProvince, getCity and
    // getDistrict return names, in bd09ll coordinates; the 1000 ms scan span would repeat fixes,
    // but the listener stops the client after the first one.
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    option.setIsNeedAddress(true);
    option.setAddrType("all");
    option.setOpenGps(true);
    option.setCoorType("bd09ll");//设置坐标类型
    option.setScanSpan(1000);  //设置发起定位请求的间隔时间为1000ms
    mLocationClient.setLocOption(option);
    // The listener is registered only once, here, while start() is called on every location tap.
    mLocationClient.registerLocationListener(locationListener);
  }

  /**
   * 定位
   */
  private class MyLocationListenner implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
      // The wait dialog is hidden even when the fix is null, so a failed fix never leaves it
      // showing.
      hideWaitDialog();
      if (location == null) {
        return;
      }
      String province = location.getProvince(), city = location.getCity(), district =
          location.getDistrict();
      // Relies on the GeoCoder that onClick creates just before starting the client; the result
      // arrives in that GeoCoder's listener.
      mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(
          new LatLng(location.getLatitude(), location.getLongitude())).newVersion(1));
      // The displayed address comes from the fix itself, while the reverse geocode result later
      // sets only the region codes.
      mSearchAddress = province + " " + city + " " + district;
      mTvAddress.setText(province + " " + city + " " + district);
      TLog.d(province + city + district + location.getLocType());
      mLocationClient.stop();
    }
  }

  private void searchStation() {
    // A new search always starts from the first page.
    mPageNum = 1;
    requestInterfaceData();
  }

  private void setRBCheckTextColor(ToggleRadioButton toggleRadioButton) {
    for (RadioButton radioButton : mRadioButtonList) {
      if (toggleRadioButton.equals(radioButton)) {
        if (radioButton.isChecked()) {
          radioButton.setTextColor(getResources().getColor(R.color.color_2d8cf0));
        } else {
          radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
      } else {
        radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
      }
    }
  }

  /**
   * 清除搜索结果
   */
  private void clearSearch() {
    mTvAddress.setText(
        getResources().getString(R.string.mnt_lngbox_please_choice_area_address));
    mKeyRadioGroup.clearCheck();
    resetRBCheckTextColor();
    mEdtStationName.setText("");
    mSearchAddress = "";
    mSearchStationType = "";
    stationType = null;
    provinceCode = null;
    cityCode = null;
    countyCode = null;
  }

  private void resetRBCheckTextColor() {
    for (RadioButton radioButton : mRadioButtonList) {
      radioButton.setTextColor(getResources().getColor(R.color.color_c9c9c9));
    }
  }

  @Override
  protected boolean isShowTitle() {
    return false;
  }

  @Override
  public void onDestroy() {
    // The client is stopped so that no location callback reaches the fragment after it is
    // destroyed.
    if (mLocationClient != null) {
      mLocationClient.stop();
    }
    super.onDestroy();
  }

  private void getPurchaseWarningList() {
    // Page number and page size come from the base list class, and the query map holds the filters
    // built in requestInterfaceData.
    BaseApplication.getAppComponent()
        .getStationManagerService()
        .getStationOderList(mPageNum, mPageSize, map)
        .map(new ApiDataMapFunction<HttpResult<StationRequireOrderData>>() {
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SimpleDataSubscriber(new CustomDataCallback<HttpResult<StationRequireOrderData>>() {
              @Override
              public void onNext(HttpResult<StationRequireOrderData> result) {
                // Result code 1 counts as success: the search panel is collapsed and the rows are
                // passed to dataHandler.
                if (result.getCode() == 1) {
                  if (mExpandableLayout.isExpanded()) {
                    mExpandableLayout.collapse();
                  }
                  // An empty first page shows a toast, but dataHandler is still called with the
                  // empty list.
                  if (mPageNum == 1 && result.getData().getData().size() <= 0) {
                    ToastUtils.showShortToast(R.string.mnt_lngbox_no_data);
                  }
                  dataHandler(result.getData().getData());
                } else {
                  // Any other result code marks the load as failed and shows the server's message.
                  loadError();
                  ToastUtils.showShortToast(result.getMessage());
                }
              }

              @Override
              public void onError(String msg) {
                loadError();
                ToastUtils.showShortToast(msg);
              }

              @Override
              public void onComplete() {
                // Called when the request completes, so the base class can end its loading state.
                loadFinish();
              }
            }, getClass()));
  }
}
