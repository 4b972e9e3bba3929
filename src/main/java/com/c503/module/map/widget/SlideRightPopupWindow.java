/*
 * Slides a station-type filter panel in from the right, in which tapping any of eleven rows
 * toggles that row's checkbox. Each constructor lets the superclass build the content view, then
 * initView finds every row and checkbox, registers this class as the row click listener and
 * collects the checkboxes in mBoxList. The first four checkboxes are also kept in static fields so
 * the static getListStationType can turn their states into a comma-separated list of station type
 * indexes. A window must therefore have been constructed before that method is called.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.c503.module.common.bean.EStationType;
import com.c503.module.map.R;
import com.c503.module.map.bean.TestBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideRightPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private View popupView;

    private List<TestBean> mBeanList = new ArrayList<>();
    private RecyclerView mRcleView;
    private BaseQuickAdapter mAdapter;

    //各类图标收放功能
    private RelativeLayout mRLVaporize;
    private RelativeLayout mRLGas;
    private RelativeLayout mRLFilling;
    private RelativeLayout mRLReservation;
    private RelativeLayout mRLFire;
    private RelativeLayout mRLMedical;
    private RelativeLayout mRLTank;
    private RelativeLayout mRLEmergency;
    private RelativeLayout mRLHeavy;
    private RelativeLayout mRLTaxi;
    private RelativeLayout mRLBus;

    /**
     * These four are static so the static getListStationType can read them without an instance.
     * They hold the checkboxes of the most recently built window.
     */
    private static CheckBox mCBVaporize;
    private static CheckBox mCBGas;
    private static CheckBox mCBFilling;
    private static CheckBox mCBReservation;
    private CheckBox mCBFire;
    private CheckBox mCBMedical;
    private CheckBox mCBEmergency;
    private CheckBox mCBTank;
    private CheckBox mCBHeavy;
    private CheckBox mCBTaxi;
    private CheckBox mCBBus;

    public SlideRightPopupWindow(Context context) {
        super(context);

        initDatas();
        initView();

    }

    public SlideRightPopupWindow(Context context, int width, int height) {
        // This constructor also runs initDatas and initView, so the rows get their listeners.
        super(context, width, height);

        initDatas();
        initView();

    }

    /**
     * Appends two named entries to mBeanList without clearing it first, so each further call adds
     * two more.
     */
    public void initDatas() {
        TestBean testBean = new TestBean();
        testBean.setName("张三");
        mBeanList.add(testBean);
        TestBean testBe = new TestBean();
        testBe.setName("李四");
        mBeanList.add(testBe);
    }

    private void initView() {
        // These lookups need the popup content, which onCreatePopupView assigned while the
        // superclass constructor ran.
        mRLVaporize = (RelativeLayout) findViewById(R.id.map_vaporizing_station_relative);
        mRLGas = (RelativeLayout) findViewById(R.id.map_gas_station_relative);
        mRLFilling = (RelativeLayout) findViewById(R.id.map_power_station_relative);
        mRLReservation = (RelativeLayout) findViewById(R.id.map_reservation_station_relative);
        mRLFire = (RelativeLayout) findViewById(R.id.map_fire_station_relative);
        mRLMedical = (RelativeLayout) findViewById(R.id.map_medical_station_relative);
        mRLTank = (RelativeLayout) findViewById(R.id.map_tank_truck_relative);
        mRLEmergency = (RelativeLayout) findViewById(R.id.map_emergency_station_relative);
        mRLHeavy = (RelativeLayout) findViewById(R.id.map_heavy_truck_relative);
        mRLTaxi = (RelativeLayout) findViewById(R.id.map_taxi_truck_relative);
        mRLBus = (RelativeLayout) findViewById(R.id.map_bus_truck_relative);

        // Whole rows, not just the checkboxes, receive the clicks; onClick maps each row id to its
        // checkbox.
        mRLVaporize.setOnClickListener(this);
        mRLGas.setOnClickListener(this);
        mRLFilling.setOnClickListener(this);
        mRLReservation.setOnClickListener(this);
        mRLFire.setOnClickListener(this);
        mRLMedical.setOnClickListener(this);
        mRLTank.setOnClickListener(this);
        mRLEmergency.setOnClickListener(this);
        mRLHeavy.setOnClickListener(this);
        mRLTaxi.setOnClickListener(this);
        mRLBus.setOnClickListener(this);

        // Checkboxes are found in the same order as the rows above.
        mCBVaporize = (CheckBox) findViewById(R.id.map_vaporizing_station_checkbox);
        mCBGas = (CheckBox) findViewById(R.id.map_gas_station_checkbox);
        mCBFilling = (CheckBox) findViewById(R.id.map_power_station_checkbox);
        mCBReservation = (CheckBox) findViewById(R.id.map_reservation_station_checkbox);
        mCBFire = (CheckBox) findViewById(R.id.map_fire_station_checkbox);
        mCBMedical = (CheckBox) findViewById(R.id.map_medical_station_checkbox);
        mCBEmergency = (CheckBox) findViewById(R.id.map_emergency_station_checkbox);
        mCBTank = (CheckBox) findViewById(R.id.map_tank_truck_checkbox);
        mCBHeavy = (CheckBox) findViewById(R.id.map_heavy_truck_cehckbox);
        mCBTaxi = (CheckBox) findViewById(R.id.map_taxi_truck_checkbox);
        mCBBus = (CheckBox) findViewById(R.id.map_bus_truck_checkbox);

        // mBoxList ends with all eleven checkboxes in a fixed order, vaporizing first and bus
        // last.
        mBoxList.add(mCBVaporize);
        mBoxList.add(mCBGas);
        mBoxList.add(mCBFilling);
        mBoxList.add(mCBReservation);
        mBoxList.add(mCBFire);
        mBoxList.add(mCBMedical);
        mBoxList.add(mCBEmergency);
        mBoxList.add(mCBTank);
        mBoxList.add(mCBHeavy);
        mBoxList.add(mCBTaxi);
        mBoxList.add(mCBBus);
    }

    /**
     * Declared after initView but initialized as a field, so it already holds an empty list when
     * the constructor body calls initView, because field initializers run right after super()
     * returns.
     */
    private List<CheckBox> mBoxList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Each id matches at most one of the independent checks below, so one tap flips exactly
        // one checkbox and an unknown id changes nothing.
        int i = v.getId();
        if (i == R.id.map_vaporizing_station_relative) {
            changeCheckBoxChecked(mCBVaporize);
        }
        if (i == R.id.map_gas_station_relative) {
            changeCheckBoxChecked(mCBGas);
        }
        if (i == R.id.map_power_station_relative) {
            changeCheckBoxChecked(mCBFilling);
        }
        if (i == R.id.map_reservation_station_relative) {
            changeCheckBoxChecked(mCBReservation);
        }
        if (i == R.id.map_fire_station_relative) {
            changeCheckBoxChecked(mCBFire);
        }
        if (i == R.id.map_medical_station_relative) {
            changeCheckBoxChecked(mCBMedical);
        }
        if (i == R.id.map_emergency_station_relative) {
            changeCheckBoxChecked(mCBEmergency);
        }
        if (i == R.id.map_tank_truck_relative) {
            changeCheckBoxChecked(mCBTank);
        }
        if (i == R.id.map_heavy_truck_relative) {
            changeCheckBoxChecked(mCBHeavy);
        }
        if (i == R.id.map_taxi_truck_relative) {
            changeCheckBoxChecked(mCBTaxi);
        }
        if (i == R.id.map_bus_truck_relative) {
            changeCheckBoxChecked(mCBBus);
        }

    }

    @Override
    protected Animation initShowAnimation() {
        // Starts one full own width to the right (X delta 1.0) and slides to rest over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves the panel right by its own width over 500 ms as it closes.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // BasePopupWindow treats clicks on this view as a request to dismiss the panel.
        return popupView.findViewById(R.id.map_relative_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.map_right_popwindow, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The slide animations run on this inner view only.
        return popupView.findViewById(R.id.linear_pop_view);
    }

    private void changeCheckBoxChecked(CheckBox checkBox) {
        // Inverts the state: a checked box becomes unchecked and an unchecked one becomes checked.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * 返回选中的站点类型，以逗号分隔
     */
    public static String getListStationType() {
        // Only the first four checkboxes count, mapped vaporizing to GAS, gas to FILL, filling to
        // FILLING and reservation to SEND, always in that order. A comma goes before an index only
        // when the builder already holds text, so no leading or trailing comma appears. For
        // example, with vaporizing and reservation checked the result is the GAS index, a comma,
        // then the SEND index; with none of the four checked it is an empty string. The static
        // fields are set only by initView, so calling this before any window exists throws.
        StringBuilder builder = new StringBuilder();
        if (mCBVaporize.isChecked()) {
            if (builder.toString().isEmpty()) {
                builder.append(String.valueOf(EStationType.GAS.getIndex()));
            } else {
                builder.append("," + String.valueOf(EStationType.GAS.getIndex()));
            }
        }
        if (mCBGas.isChecked()) {
            if (builder.toString().isEmpty()) {
                builder.append(String.valueOf(EStationType.FILL.getIndex()));
            } else {
                builder.append("," + String.valueOf(EStationType.FILL.getIndex()));
            }
        }
        if (mCBFilling.isChecked()) {
            if (builder.toString().isEmpty()) {
                builder.append(String.valueOf(EStationType.FILLING.getIndex()));
            } else {
                builder.append("," + String.valueOf(EStationType.FILLING.getIndex()));
            }
        }
        if (mCBReservation.isChecked()) {
            if (builder.toString().isEmpty()) {
                builder.append(String.valueOf(EStationType.SEND.getIndex()));
            } else {
                builder.append("," + String.valueOf(EStationType.SEND.getIndex()));
            }
        }
        return builder.toString();
    }

}
