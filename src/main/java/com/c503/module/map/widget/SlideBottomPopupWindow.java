/*
 * Shows a bottom sheet with one station's details and the actions on it: calling its responsible
 * person, navigating to it or replaying container-tank history, opening its warnings, and opening
 * its detail page. The constructor snapshots the user's permission ids and prepares a shared
 * Bundle holding the station id and a JSON form of a minimal Station. bindEvent then looks up the
 * views, fills them through initData, and wires clicks to onClick. For navigation, checkApp probes
 * for installed map apps into mIntegerList, and a SlideBottomNaviPopupWindow opens with that list,
 * the start point and the station's position.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.map.R;
import com.c503.module.map.bean.EStationStatus;
import com.c503.module.map.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class SlideBottomPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private static final String TAG = "SlideBottomPopupWindow";

    private View popupView;

    private TextView mTitle;
    private TextView mAddress;
    private TextView mCreateTime;
    private TextView mCompany;
    private TextView mUser;
    private TextView mPhone;
    private TextView mCapacity;
    private TextView mStatus;
    private ImageView mImgStatus;
    private TextView mStationWarningDeall;
    private TextView mGoHere;

    private StationMarker mStationMarker;

    /**
     * Choice codes shared with SlideBottomNaviPopupWindow, which matches list entries against
     * these values to reveal its rows.
     */
    public static final int BAIDU_APP = 0;
    public static final int GAODE_APP = 1;
    public static final int TENGXUN_APP = 2;
    public static final int WEB = 3;

    /**
     * Created once in the constructor and never cleared. checkApp appends to it on each non-tank
     * go-here click, and it is handed by reference to the navi sheet.
     */
    private List<Integer> mIntegerList;

    /**
     * Taken once at construction; both initData and the title click test it for
     * LNGBOX_STATION_MANAGER_DETAIL.
     */
    private Set<Integer> permissionIds;

    /**
     * A single Bundle reused by the warning and detail navigations, so keys put by one click
     * remain for the later ones.
     */
    private Bundle data;

    private CallPhonePop mCallPhonePop;

    private SlideBottomNaviPopupWindow mBottomNaviPopupWindow;


    private LatLng startPoint;

    public SlideBottomPopupWindow(Context context, StationMarker stationMarkerData, LatLng startPoint) {
        super(context);
        this.mStationMarker = stationMarkerData;
        this.startPoint = startPoint;
        mIntegerList = new ArrayList<>();
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();

        data = new Bundle();
        // Only the id and name are copied into the Station that is serialised under "station".
        Station station = new Station();
        station.setId(stationMarkerData.getId());
        station.setStationName(stationMarkerData.getName());

        // The value stored is the JSON String itself (Strings are Serializable), so readers of
        // "station" get text, not a Station object.
        data.putSerializable("station", BaseApplication.getAppComponent().getGson().toJson(station));
        data.putString("stationId", station.getId());

        // Created with an empty number; onClick sets the real number just before showing it.
        mCallPhonePop = new CallPhonePop(context,"");

        // Must follow the assignments above, because initData reads mStationMarker and
        // permissionIds.
        bindEvent();
    }

    /**
     * Sets no marker, bundle or permissions and never calls bindEvent, so the views stay unfilled
     * and unwired.
     */
    public SlideBottomPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected Animation initShowAnimation() {
        // A 500 ms slide up from one own height below (y 1.0 of itself) to 0; the exit animation
        // reverses it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.map_bottom_popwindow, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.linear_pop_bottom_view);
    }

    private void bindEvent() {
        // Returns early if the layout has not been inflated yet, since all the lookups below read
        // popupView.
        if (popupView == null) {
            return;
        }

        mTitle = popupView.findViewById(R.id.tv_map_layer_name);
        mAddress = popupView.findViewById(R.id.tv_map_address);
        mCreateTime = popupView.findViewById(R.id.tv_map_create_time);
        mCompany = popupView.findViewById(R.id.tv_map_company);
        mUser = popupView.findViewById(R.id.tv_map_head);
        mPhone = popupView.findViewById(R.id.tv_map_phone_number);
        mCapacity = popupView.findViewById(R.id.tv_map_capacity);
        mStatus = popupView.findViewById(R.id.tv_map_run_status);
        mImgStatus = popupView.findViewById(R.id.img_map_run_status);
        mStationWarningDeall = popupView.findViewById(R.id.map_station_warning_deal_tv);
        mGoHere = popupView.findViewById(R.id.tv_map_go_here);

        // Runs only after every view field is assigned, because it writes into all of them.
        initData();

        // Four views share this listener, and onClick routes by view id.
        popupView.findViewById(R.id.map_phone_img).setOnClickListener(this);
        popupView.findViewById(R.id.tv_map_go_here).setOnClickListener(this);
        popupView.findViewById(R.id.map_station_warning_deal_tv).setOnClickListener(this);
        popupView.findViewById(R.id.tv_map_layer_name).setOnClickListener(this);
    }

    private void initData() {
        // The title becomes an underlined link, red when the station is alarmed and blue
        // otherwise, only when the marker allows jumping and the user holds the detail permission.
        // The title click applies the same test, so underlined titles are exactly those that
        // navigate.
        if (mStationMarker.isAllowJump() && permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL)) {
            mTitle.setText(Html.fromHtml("<u >" + (mStationMarker.getName() == null ? "" : mStationMarker.getName()) + "</u>"));
            if (mStationMarker.isAlarm()) {
                mTitle.setTextColor(getContext().getResources().getColor(R.color.color_ff0000));
            } else {
                mTitle.setTextColor(getContext().getResources().getColor(R.color.color_2d8cf0));
            }
        } else {
            mTitle.setText(mStationMarker.getName() == null ? "" : mStationMarker.getName());
        }
        mAddress.setText(mStationMarker.getAddress() == null ? "" : mStationMarker.getAddress());
        try {
            // Long.valueOf throws NumberFormatException for a null or non-numeric setup time. The
            // catch turns that into the same format string with an empty date.
            mCreateTime.
                    setText(getContext().
                            getResources().
                            getString(R.string.map_create_station_time,
                                    DateUtils.transForDateYMD(Long.valueOf(mStationMarker.getSetupTime()))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mCreateTime.setText(getContext().getResources().getString(R.string.map_create_station_time, ""));
        }
        // Company, head and phone each fall back to their format string with an empty argument
        // when the nested object or its field is null.
        if (mStationMarker.getUpmsLngcompanyExtend() != null) {
            mCompany.setText(getContext().getResources().getString(R.string.map_company, mStationMarker.getUpmsLngcompanyExtend().getName() == null ? "" : mStationMarker.getUpmsLngcompanyExtend().getName()));
        } else {
            mCompany.setText(getContext().getResources().getString(R.string.map_company, ""));
        }
        if (mStationMarker.getUpmsUser() != null) {
            mUser.setText(getContext().getResources().getString(R.string.map_station_head, mStationMarker.getUpmsUser().getRealname() == null ? "" : mStationMarker.getUpmsUser().getRealname()));
        } else {
            mUser.setText(getContext().getResources().getString(R.string.map_station_head, ""));
        }
        if (mStationMarker.getUpmsUser() != null) {
            mPhone.setText(getContext().getResources().getString(R.string.map_phone_number, mStationMarker.getUpmsUser().getPhone() == null ? "" : mStationMarker.getUpmsUser().getPhone()));
        } else {
            mPhone.setText(getContext().getResources().getString(R.string.map_phone_number, ""));
        }
        mCapacity.setText(getContext().getResources().getString(R.string.map_station_capacity, mStationMarker.getCapacity() == null ? "" : mStationMarker.getCapacity()));
        // A null status only empties the status text; the warning button and the container-tank
        // relabel below still apply.
        if (mStationMarker.getStatus() == null) {
            mStatus.setText("");
        } else {
            if (mStationMarker.getStatus() != null) {
                mImgStatus.setVisibility(View.VISIBLE);
                // Status is a numeric string compared with each EStationStatus index converted to
                // text. A value matching none of the four leaves the text and image as the layout
                // sets them, even though the image has just been made visible.
                if (mStationMarker.getStatus().equals(String.valueOf(EStationStatus.RUN.getIndex()))) {
                    mStatus.setText(EStationStatus.RUN.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_run);
                } else if (mStationMarker.getStatus().equals(String.valueOf(EStationStatus.STOP.getIndex()))) {
                    mStatus.setText(EStationStatus.STOP.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_stop);
                } else if (mStationMarker.getStatus().equals(String.valueOf(EStationStatus.REPAIRING.getIndex()))) {
                    mStatus.setText(EStationStatus.REPAIRING.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_prepair);
                } else if (mStationMarker.getStatus().equals(String.valueOf(EStationStatus.CLOSE.getIndex()))) {
                    mStatus.setText(EStationStatus.CLOSE.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_close);
                }
            }
        }

        // The warning-handling button appears only for alarmed stations.
        if (mStationMarker.isAlarm()) {
            mStationWarningDeall.setVisibility(View.VISIBLE);
        } else {
            mStationWarningDeall.setVisibility(View.GONE);
        }

        // Container tanks relabel go-here as history replay and drop its compound drawables.
        // onClick makes the same type test to open the history screen instead of navigation.
        if (mStationMarker.getStationType().equals(String.valueOf(EStationType.CONTAINER_TANK.getIndex()))) {
            mGoHere.setText(getContext().getResources().getString(R.string.map_history_trance_replay));
            mGoHere.setCompoundDrawablesRelative(null,null,null,null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.map_phone_img || id == R.id.tv_map_phone_number) {
            // The call sheet opens only for a non-null, non-empty phone; the log line runs either
            // way.
            if (mStationMarker.getUpmsUser() != null && mStationMarker.getUpmsUser().getPhone() != null && !mStationMarker.getUpmsUser().getPhone().isEmpty()){
                mCallPhonePop.setmPhone(mStationMarker.getUpmsUser().getPhone());
                mCallPhonePop.showPopupWindow();
            }
            TLog.d(TAG,"map_click拨打按钮");
        } else if (id == R.id.tv_map_go_here) {
            Bundle bundle = new Bundle();
            // A null box code is sent as an empty string.
            bundle.putString("boxCode",mStationMarker.getLngBoxCode() == null ? "" : mStationMarker.getLngBoxCode());
            if (mStationMarker.getStationType().equals(String.valueOf(EStationType.CONTAINER_TANK.getIndex()))) {
                SimpleBackActivity.SimpleBackView("/lng_map/fragment/ContainerTankHistoryFragment",0,true,bundle);
            } else {
                TLog.d(TAG,"click_tv_map_go_here");
                // Must run before the sheet is built, because the sheet's constructor reads the
                // list once to decide which rows to reveal.
                checkApp();
                // The station's coordinates become the destination; startPoint is passed along for
                // the web route.
                LatLng latLng = new LatLng(mStationMarker.getLatitude(), mStationMarker.getLongitude());
                mBottomNaviPopupWindow = new SlideBottomNaviPopupWindow(getContext(), mIntegerList,startPoint, latLng);
                mBottomNaviPopupWindow.setPopupWindowFullScreen(false);
                mBottomNaviPopupWindow.showPopupWindow();
            }
        } else if (id == R.id.map_station_warning_deal_tv) {
            // These three keys join the shared bundle, which already holds "station" from the
            // constructor.
            data.putBoolean("isHaveTitle", true);
            data.putString("stationId", mStationMarker.getId());
            data.putString("stationName", mStationMarker.getName());
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/WarnDataFragment", R.string.map_station_warning_title,true,data);
        } else if (id == R.id.tv_map_layer_name) {
            // Same gate as the underlined title in initData.
            if (mStationMarker.isAllowJump() && permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_DETAIL)) {
                data.putString("stationId", mStationMarker.getId());
                SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, data);
            }
        }
    }

    /**
     * Adds a code for each of the three map packages that isAvilible reports, in Baidu, Gaode,
     * Tencent order. WEB is added only when the list is still empty afterwards; for example, with
     * none installed the list becomes [3] and the sheet shows only the web row. Codes from an
     * earlier call stay in the list, so each call appends again.
     */
    private void checkApp() {
        if (MapUtils.isAvilible(getContext(), "com.baidu.BaiduMap")) {
            mIntegerList.add(BAIDU_APP);
        }
        if (MapUtils.isAvilible(getContext(), "com.autonavi.minimap")) {
            mIntegerList.add(GAODE_APP);
        }
        if (MapUtils.isAvilible(getContext(), "com.tencent.map")) {
            mIntegerList.add(TENGXUN_APP);
        }
        if (mIntegerList.size() <= 0) {
            mIntegerList.add(WEB);
        }
    }
}
