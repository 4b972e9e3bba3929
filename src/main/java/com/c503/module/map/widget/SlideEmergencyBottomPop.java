/*
 * Shows a bottom sheet describing one emergency marker and lets the user start navigation to it or
 * call its contact. bindEvent reads popView, which only onCreatePopupView assigns, so the
 * superclass constructor must already have called it before the constructor body runs bindEvent.
 * bindEvent looks up the views, registers this class as click listener and fills in the marker's
 * fields. Tapping the go-here button runs checkApp to rebuild the list of installed navigation
 * apps, then opens a navigation popup from the stored start point to the marker's coordinates.
 * Tapping the call row hands the contact number to a call popup that is reused across taps.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.EmergencyType;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.map.R;
import com.c503.module.map.bean.EMedicalLevel;
import com.c503.module.map.bean.EShelterType;
import com.c503.module.map.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideEmergencyBottomPop extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private View popView;

    private TextView mTvMarkerName;
    private TextView mTvMarkerAddress;
    private TextView mTvMarkerLevel;
    private TextView mTvMarkerPhone;
    private TextView mTvMarkerContactName;

    private LinearLayout mLinearLayout;
    private ImageView mImg;

    /**
     * Marker whose details are shown; bindEvent and onClick dereference it, so it must be non-null
     * from construction on.
     */
    private EmergencyMarker mEmergencyMarker;
    /**
     * Navigation start point, passed unchanged to every navigation popup this window opens.
     */
    private LatLng mStartPoint;

    private SlideBottomNaviPopupWindow mBottomNaviPopupWindow;
    /**
     * Navigation app codes filled by checkApp and handed to the navigation popup; the same list
     * object is refilled on every tap.
     */
    private List<Integer> mIntegerList;

    /**
     * Created once with an empty number; the real number is set just before each show in onClick.
     */
    private CallPhonePop mCallPhonePop;

    public SlideEmergencyBottomPop(Context context, EmergencyMarker emergencyMarker, LatLng latLng) {
        super(context);
        this.context = context;
        this.mEmergencyMarker = emergencyMarker;
        this.mStartPoint = latLng;

        mIntegerList = new ArrayList<>();
        mCallPhonePop = new CallPhonePop(context, "");


        bindEvent();
    }

    private void bindEvent() {
        mTvMarkerName = popView.findViewById(R.id.tv_map_layer_name);
        mTvMarkerAddress = popView.findViewById(R.id.tv_map_address);
        mTvMarkerLevel = popView.findViewById(R.id.tv_map_medical_level);
        mTvMarkerPhone = popView.findViewById(R.id.tv_map_phone_number);
        mTvMarkerContactName = popView.findViewById(R.id.tv_map_contact_name);

        mLinearLayout = popView.findViewById(R.id.map_layer_linear);
        mImg = popView.findViewById(R.id.map_layer_img);

        popView.findViewById(R.id.tv_map_go_here).setOnClickListener(this);
        popView.findViewById(R.id.map_deal_tv).setOnClickListener(this);
        popView.findViewById(R.id.map_marker_call_linear).setOnClickListener(this);

        //初始化数据
        mTvMarkerName.setText(mEmergencyMarker.getName());
        mTvMarkerAddress.setText(mEmergencyMarker.getAddress());
        // Null contact names and phones are replaced by an empty string so the formatted text
        // never shows the word null.
        mTvMarkerContactName.setText(context.getResources().getString(R.string.map_contact_name, mEmergencyMarker.getContactName() == null ? "" : mEmergencyMarker.getContactName()));

        // The sign code picks what the middle row shows: fire hides it entirely, medical shows the
        // level text with the medical icon, shelter shows the shelter type text with the shelter
        // icon, and any other code leaves the row as the layout defines it.
        int signCode = mEmergencyMarker.getSignCode();
        if (signCode == EmergencyType.EMERGENCY_FIRE.getIndex()) {
            mLinearLayout.setVisibility(View.GONE);
        } else if (signCode == EmergencyType.EMERGENCY_MEDICAL.getIndex()) {
            // The level string is converted with a fallback of -1 before EMedicalLevel maps it to
            // its display text.
            mTvMarkerLevel.setText(context.getResources().getString(R.string.map_medical_level
                    , EMedicalLevel.getPageByValue(StringUtils.toInt(mEmergencyMarker.getLevel(), -1)).getAction()));
            mImg.setImageResource(R.drawable.map_madical_level);
        } else if (signCode == EmergencyType.EMERGENCY_SHELTER.getIndex()) {
            int shelterType = StringUtils.toInt(mEmergencyMarker.getType(), -1);
            mTvMarkerLevel.setText(context.getResources().getString(R.string.map_shelter_type, EShelterType.getPageByValue(shelterType).getAction()));
            mImg.setImageResource(R.drawable.map_shelter_type);
        }
        mTvMarkerPhone.setText(context.getResources().getString(R.string.map_phone_number, mEmergencyMarker.getContactPhone() == null ? "" : mEmergencyMarker.getContactPhone()));
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the animated view up from one full own height below its resting place (Y delta
        // 1.0 to 0) over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: moves the view down by its own height over 500 ms as the
        // popup closes.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // BasePopupWindow treats clicks on this view as a request to dismiss the popup.
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent; the result is kept in popView for bindEvent and the view
        // lookups below.
        popView = LayoutInflater.from(getContext()).inflate(R.layout.map_medical_bottom_popwindow, null);
        return popView;
    }

    @Override
    public View initAnimaView() {
        // Only this inner view runs the slide animations, not the whole popup.
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_map_go_here) {
            //跳转导航
            checkApp();
            // A new navigation popup is built on every tap from the freshly refilled app list, the
            // stored start point and the marker's latitude and longitude.
            LatLng endPoint = new LatLng(mEmergencyMarker.getLatitude(), mEmergencyMarker.getLongitude());
            mBottomNaviPopupWindow = new SlideBottomNaviPopupWindow(getContext(), mIntegerList, mStartPoint, endPoint);
            mBottomNaviPopupWindow.setPopupWindowFullScreen(false);
            mBottomNaviPopupWindow.showPopupWindow();
        } else if (i == R.id.map_deal_tv) {
            // no action for this button
        } else if (i == R.id.map_marker_call_linear) {
            //拨打电话
            if (mEmergencyMarker.getContactPhone() != null && !mEmergencyMarker.getContactPhone().isEmpty()) {
                mCallPhonePop.setmPhone(mEmergencyMarker.getContactPhone());
                mCallPhonePop.showPopupWindow();
            }
        }
    }

    private void checkApp() {
        // Cleared first so repeated taps don't pile up duplicate codes.
        mIntegerList.clear();
        //百度地图
        if (MapUtils.isAvilible(getContext(), "com.baidu.BaiduMap")) {
            mIntegerList.add(SlideBottomPopupWindow.BAIDU_APP);
        }
        //高德地图
        if (MapUtils.isAvilible(getContext(), "com.autonavi.minimap")) {
            mIntegerList.add(SlideBottomPopupWindow.GAODE_APP);
        }
        //腾讯地图
        if (MapUtils.isAvilible(getContext(), "com.tencent.map")) {
            mIntegerList.add(SlideBottomPopupWindow.TENGXUN_APP);
        }
        // With none of the three apps installed, the list holds only WEB, so the navigation popup
        // never receives an empty list.
        if (mIntegerList.size() <= 0) {
            //未安装
            mIntegerList.add(SlideBottomPopupWindow.WEB);
        }
    }
}
