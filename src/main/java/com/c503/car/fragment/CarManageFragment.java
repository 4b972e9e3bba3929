/*
 * Shows a paged list of vehicles with a collapsible search panel that filters by vehicle number
 * text and by one of four vehicle-type toggles. The base list fragment triggers loading through
 * requestInterfaceData and dynamicsRefresh, and both of them call getCarList. getCarList reads the
 * current search inputs, requests page mPageNum from the station manager service, and either hands
 * the records to dataHandler or reports loadError. Tapping a row opens the detail screen with that
 * vehicle's id, and an add icon in the title opens the add screen only when the user's permission
 * set contains the basic-add permission. The toggle recolouring helpers iterate mRadioButtonList,
 * so initShow must have run before any toggle click or reset.
 */
package com.c503.car.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.car.adapter.CarManageAdapter;
import com.c503.car.bean.Vehicle;
import com.c503.car.bean.VehicleRecords;
import com.c503.module.car.R;
import com.c503.module.car.R2;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.ECarType;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.common.widget.KeyRadioGroupV2;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.common.widget.ToggleRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Route(path = "/lng_car/fragment/CarManageFragment")
public class CarManageFragment extends RootListFragment<Vehicle> {

    @BindView(R2.id.history_rcl)
    RecyclerView mHistoryRecyclerView;

    @BindView(R2.id.car_expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R2.id.car_number_edt)
    EditText mEdtCarNumber;
    @BindView(R2.id.car_condition_tv)
    TextView mTvCondition;
    @BindView(R2.id.car_type_gr)
    KeyRadioGroupV2 mGRCarType;
    @BindView(R2.id.car_tanker_type_rb)
    ToggleRadioButton mRBTanker;
    @BindView(R2.id.car_bus_type_rb)
    ToggleRadioButton mRBBus;
    @BindView(R2.id.car_taxi_type_rb)
    ToggleRadioButton mRBTaxi;
    @BindView(R2.id.car_heavy_type_rb)
    ToggleRadioButton mRBHeavy;
    /**
     * Permission ids of the current user, read in initTitle; the value may be null, and the code
     * checks for that before use.
     */
    private Set<Integer> permissionIds;
    /**
     * The four type toggles in a fixed order; both colour helpers walk this list, which is built
     * in initShow.
     */
    private List<ToggleRadioButton> mRadioButtonList;


    @Override
    protected int getLayoutId() {
        return R.layout.car_fragment_manager;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new CarManageAdapter(mDatas);
    }

    @Override
    public void initShow() {
        super.initShow();
        // The list is created after super.initShow(); a toggle click or reset that happens before
        // this point would hit a null list.
        mRadioButtonList = new ArrayList<>();
        mRadioButtonList.add(mRBTanker);
        mRadioButtonList.add(mRBBus);
        mRadioButtonList.add(mRBTaxi);
        mRadioButtonList.add(mRBHeavy);
    }

    @Override
    protected int getTitleId() {
        return R.string.lng_car_manage_title;
    }

    @Override
    protected void initTitle(TitleModel title) {
        super.initTitle(title);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // When the set is null or lacks the add permission, no right-hand view is created and
        // title.submit() is not called, so the title bar has no add icon.
        if (permissionIds!=null&&permissionIds.contains(PermissionGlobelConstant.VEHICLE_BASIC_ADD)) {
            ImageView view = title.creatRightView(ImageView.class);
            view.setImageResource(R.drawable.lng_car_add);
            view.setOnClickListener(mAddListener);
            title.submit();
        }
    }

    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the add-vehicle screen without a bundle.
            SimpleBackActivity.SimpleBackView("/lng_car/fragment/AddCarFragment", 0, true, null);
        }
    };

    @Override
    protected void requestInterfaceData() {
        getCarList();
    }

    @Override
    public void dynamicsRefresh() {
        super.dynamicsRefresh();
        // Resetting to page 1 before reloading makes a refresh start from the first page and use
        // whatever filters are currently entered.
        mPageNum = 1;
        getCarList();
    }

    @Override
    protected void itemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Only the clicked vehicle's id is passed, under the key "carId".
        bundle.putString("carId", mDatas.get(position).getId());
        SimpleBackActivity.SimpleBackView("/lng_car/fragment/CarDetailFragment", 0, true, bundle);
    }

    @OnClick({R2.id.car_tanker_type_rb, R2.id.car_bus_type_rb, R2.id.car_sure_btn, R2.id.car_search_img,
            R2.id.car_taxi_type_rb, R2.id.car_heavy_type_rb, R2.id.car_search_reset_linear})
    public void onClick(View view) {
        // One handler serves all seven bound views and dispatches on the clicked view's id.
        final int id = view.getId();
        if (id == R.id.car_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        } else if (id == R.id.car_sure_btn) {
            // Applying a search restarts at page 1, so the filtered results are not requested from
            // a later page. The panel is then closed if it was open.
            mPageNum = 1;
            getCarList();
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            }
        } else if (id == R.id.car_tanker_type_rb) {
            setRBCheckTextColor(mRBTanker);
        } else if (id == R.id.car_bus_type_rb) {
            setRBCheckTextColor(mRBBus);
        } else if (id == R.id.car_taxi_type_rb) {
            setRBCheckTextColor(mRBTaxi);
        } else if (id == R.id.car_heavy_type_rb) {
            setRBCheckTextColor(mRBHeavy);
        } else if (id == R.id.car_search_reset_linear) {
            // Reset clears only the type selection and the toggle colours; the number text stays,
            // and no request is sent until the search is applied again.
            clearSearch();
        }

    }

    private void clearSearch() {
        mGRCarType.clearCheck();
        resetRBCheckTextColor();
    }

    private void resetRBCheckTextColor() {
        for (RadioButton rb : mRadioButtonList) {
            // Gray is the unselected colour used throughout; setRBCheckTextColor uses the same
            // value.
            rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
        }
    }

    /**
     * The clicked toggle turns blue if it is now checked and gray if it was just toggled off, and
     * every other toggle turns gray. For example, with tanker checked, clicking bus leaves bus
     * blue and tanker gray.
     */
    private void setRBCheckTextColor(ToggleRadioButton currentRB) {
        for (ToggleRadioButton rb : mRadioButtonList) {
            if (currentRB.equals(rb)){
                if (rb.isChecked())
                    rb.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                else {
                    rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                }
            }else {
                rb.setTextColor(getResources().getColor(R.color.color_c9c9c9));
            }
        }
    }

    /**
     * 获取车辆列表
     */
    private void getCarList() {
        // Query fields are added only when they have a value, so a search with no number and no
        // type sends an empty map.
        Map<String, String> fields = new HashMap<>();

        // The text is trimmed first, so input made only of whitespace counts as empty and adds no
        // vehicleNumber field.
        if (!mEdtCarNumber.getText().toString().trim().isEmpty())
            fields.put("vehicleNumber", mEdtCarNumber.getText().toString().trim());

        String carType = "";
        String carTypeItem = "";
        // The toggles are checked in the order tanker, bus, heavy, taxi. If more than one were
        // checked, only the first in this order would be sent.
        if (mRBTanker.isChecked()) {
            carType = String.valueOf(ECarType.TANKER_TYPE.getIndex());
            carTypeItem = ECarType.TANKER_TYPE.getAction();
        } else if (mRBBus.isChecked()) {
            carType = String.valueOf(ECarType.BUS_TYPE.getIndex());
            carTypeItem = ECarType.BUS_TYPE.getAction();
        }else if (mRBHeavy.isChecked()) {
            carType = String.valueOf(ECarType.HEAVY_CAR_TYPE.getIndex());
            carTypeItem = ECarType.HEAVY_CAR_TYPE.getAction();
        }else if (mRBTaxi.isChecked()) {
            carType = String.valueOf(ECarType.TAXI_TYPE.getIndex());
            carTypeItem = ECarType.TAXI_TYPE.getAction();
        }

        // carType stays "" when no toggle is checked; in that case the carType field is left out
        // and the request has no type filter.
        if (!carType.isEmpty())
            fields.put("carType", carType);
        // Summary of the active filters, joined by a single space. With an empty number and tanker
        // checked, the text is a space followed by the tanker action label.
        mTvCondition.setText(mEdtCarNumber.getText().toString().trim()+" " +carTypeItem);
        // Requests page mPageNum of size mPageSize; the response passes through
        // ApiDataMapFunction, and the callbacks below run on the main thread.
        BaseApplication.getAppComponent().getStationManagerService().getCarList(mPageNum, mPageSize, fields)
                .map(new ApiDataMapFunction<HttpResult<VehicleRecords>>() {
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<VehicleRecords>>() {

            @Override
            public void onNext(HttpResult<VehicleRecords> baseResult) {
                // Only code 1 counts as success; any other code shows the server message, calls
                // loadError, and leaves the list unchanged.
                if (baseResult.getCode() != 1) {
                    ToastUtils.showShortToast(baseResult.getMessage());
                    loadError();
                    return;
                }

                // Hands the page of records to the base class's dataHandler.
                dataHandler(baseResult.getData().getRecords());
            }

            @Override
            public void onError(String msg) {
                // A transport or mapping failure shows the error text and also calls loadError.
                ToastUtils.showShortToast(msg);
                loadError();
            }

            @Override
            public void onComplete() {
                loadFinish();
            }
        }, getClass()));
    }
}
