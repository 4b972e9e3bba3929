/*
 * Shows a bottom popup with one yard's details and three actions: calling its leader, picking a
 * navigation app, and opening the yard's detail page. The yard-taking constructor stores the yard,
 * the start point and the current user's permission ids. bindEvent then looks up the views in the
 * inflated layout, fills them through initData and registers this class as their click listener.
 * onClick works from the same yard and permission set: the check that underlines the title also
 * guards the detail jump, and checkApp refills mIntegerList just before that list goes to the
 * navigation popup. Show and exit both slide vertically over 500 ms.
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
import com.c503.module.common.bean.Yard;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.map.R;
import com.c503.module.map.bean.EStationStatus;
import com.c503.module.map.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class SlideYardPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private static final String TAG = "SlideBottomPopupWindow";
    private TextView mTitle;
    private TextView mAddress;
    private TextView mCreateTime;
    private TextView mCompany;
    private TextView mUser;
    private TextView mPhone;
    private TextView mCapacity;
    private TextView mStatus;
    private TextView mGoHere;
    private ImageView mImgStatus;
    private Yard mYard;
    private Bundle data;
    private View popupView;
    /**
     * Starts empty and is replaced in the yard constructor by the logged-in user's permission ids;
     * initData and onClick test it for YARD_MANAGE_DETAIL.
     */
    private Set<Integer>permissionIds = new HashSet<>();
    private SlideBottomNaviPopupWindow mBottomNaviPopupWindow;
    /**
     * Origin handed to the navigation popup; the yard's own coordinates are the destination.
     */
    private LatLng startPoint;
    /**
     * Navigation choices filled by checkApp with the app code constants below; the same list
     * instance is passed to each new navigation popup.
     */
    private List<Integer> mIntegerList;

    /**
     * Codes that checkApp adds in this order; WEB is added only when none of the three app
     * packages is installed.
     */
    public static final int BAIDU_APP = 0;
    /**
     * 当前选中高德应用
     */
    public static final int GAODE_APP = 1;
    /**
     * 当前选中腾讯应用
     */
    public static final int TENGXUN_APP = 2;
    /**
     * 当前选用web
     */
    public static final int WEB = 3;

    private TextView mStationWarningDeall;
    private CallPhonePop mCallPhonePop;

    /**
     * Only sizes the popup: no yard is set and bindEvent is not called, so the detail views are
     * never looked up for this instance.
     */
    public SlideYardPopupWindow(Context context, int popupWidth, int popupHeight) {
        super(context, popupWidth, popupHeight);
    }

    public SlideYardPopupWindow(Context context, Yard yard, LatLng startPoint) {
        super(context);
        this.mYard = yard;
        this.startPoint = startPoint;
        mIntegerList = new ArrayList<>();
        // permissionIds and mYard must both be set before bindEvent, because initData reads them.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // The phone number starts empty here and is set from the yard leader on each phone tap.
        mCallPhonePop = new CallPhonePop(context,"");
        // Runs after the fields above are set, and fills views only when popupView already exists.
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides from one full own height below its resting place (Y delta 1f) up to 0 when shown.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirror of the show animation: moves from 0 down by one own height.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // BasePopupWindow uses this view as the area that dismisses the popup when tapped.
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.map_bottom_popwindow, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this inner view is animated, not the whole inflated layout.
        return popupView.findViewById(R.id.linear_pop_bottom_view);
    }

    private void bindEvent() {
        // Created here and reused by onClick, which clears it before each tap.
        data = new Bundle();
        // popupView is set in onCreatePopupView; while it is null, no view is looked up and no
        // listener is registered.
        if (popupView != null) {
            mTitle = (TextView) popupView.findViewById(R.id.tv_map_layer_name);
            mAddress = (TextView) popupView.findViewById(R.id.tv_map_address);
            mCreateTime = (TextView) popupView.findViewById(R.id.tv_map_create_time);
            mCompany = (TextView) popupView.findViewById(R.id.tv_map_company);
            mUser = (TextView) popupView.findViewById(R.id.tv_map_head);
            mPhone = (TextView) popupView.findViewById(R.id.tv_map_phone_number);
            mCapacity = (TextView) popupView.findViewById(R.id.tv_map_capacity);
            mStatus = (TextView) popupView.findViewById(R.id.tv_map_run_status);
            mImgStatus = (ImageView) popupView.findViewById(R.id.img_map_run_status);
            mStationWarningDeall = (TextView) popupView.findViewById(R.id.map_station_warning_deal_tv);
            mGoHere = (TextView) popupView.findViewById(R.id.tv_map_go_here);

            // The views are looked up first because initData writes into all of them.
            initData();
            popupView.findViewById(R.id.map_phone_img).setOnClickListener(this);
            popupView.findViewById(R.id.tv_map_go_here).setOnClickListener(this);
            popupView.findViewById(R.id.map_station_warning_deal_tv).setOnClickListener(this);
            popupView.findViewById(R.id.tv_map_layer_name).setOnClickListener(this);
        }
    }

    private void initData() {
        // The underline and blue colour mark the title as a link only when onClick will also allow
        // the jump.
        if (mYard.isAllowJump() && permissionIds.contains(PermissionGlobelConstant.YARD_MANAGE_DETAIL)) {//可跳转
            mTitle.setText(Html.fromHtml("<u >" + (mYard.getName() == null ? "" : mYard.getName()) + "</u>"));
            mTitle.setTextColor(getContext().getResources().getColor(R.color.color_2d8cf0));
        } else {
            mTitle.setText(mYard.getName() == null ? "" : mYard.getName());
        }
        mAddress.setText(mYard.getAddress() == null ? "" : mYard.getAddress());
        // Hidden outright, so the yard's creation time is never shown.
        mCreateTime.setVisibility(View.GONE);

        // A missing company, leader, name or phone falls back to an empty string inside the
        // formatted label, so the label's fixed text is still set.
        if (mYard.getUpmsLngcompanyExtend() != null) {
            mCompany.setText(getContext().getResources().getString(R.string.map_company, mYard.getUpmsLngcompanyExtend().getName() == null ? "" : mYard.getUpmsLngcompanyExtend().getName()));
        } else {
            mCompany.setText(getContext().getResources().getString(R.string.map_company, ""));
        }

        if (mYard.getLeader() != null) {
            mUser.setText(getContext().getResources().getString(R.string.map_yard_head, mYard.getLeader().getRealname() == null ? "" : mYard.getLeader().getRealname()));
        } else {
            mUser.setText(getContext().getResources().getString(R.string.map_yard_head, ""));
        }

        if (mYard.getLeader() != null) {
            mPhone.setText(getContext().getResources().getString(R.string.map_phone_number, mYard.getLeader().getPhone() == null ? "" : mYard.getLeader().getPhone()));
        } else {
            mPhone.setText(getContext().getResources().getString(R.string.map_phone_number, ""));
        }

        mCapacity.setText(getContext().getResources().getString(R.string.map_yard_capacity, mYard.getCapacity() == null ? "" : mYard.getCapacity()));


        // Status is compared as a string with each EStationStatus index passed through
        // String.valueOf; if an index were 2, only the status "2" would match it. A null status
        // blanks the text and returns early, so the lines after this block run only for a non-null
        // status.
        if (mYard.getStatus() == null) {
            mStatus.setText("");
            return;
        } else {
            if (mYard.getStatus() != null) {
                mImgStatus.setVisibility(View.VISIBLE);
                // A status that matches none of the listed indexes leaves the image visible, with
                // the text and picture unchanged.
                if (mYard.getStatus().equals(String.valueOf(EStationStatus.RUN.getIndex()))) {
                    mStatus.setText(EStationStatus.RUN.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_run);
                } else if (mYard.getStatus().equals(String.valueOf(EStationStatus.STOP.getIndex()))) {
                    mStatus.setText(EStationStatus.STOP.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_stop);
                } else if (mYard.getStatus().equals(String.valueOf(EStationStatus.REPAIRING.getIndex()))) {
                    mStatus.setText(EStationStatus.REPAIRING.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_prepair);
                } else if (mYard.getStatus().equals(String.valueOf(EStationStatus.CLOSE.getIndex()))) {
                    mStatus.setText(EStationStatus.CLOSE.getAction());
                    mImgStatus.setImageResource(R.drawable.map_station_status_close);
                }
            }
        }

        mStationWarningDeall.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The shared bundle is emptied so extras from an earlier tap never reach the detail page.
        data.clear();
        if (i == R.id.map_phone_img || i == R.id.tv_map_phone_number) {// 电话按钮
            // The call popup opens only when the leader's phone is non-null and non-empty; the log
            // line below runs either way.
            if (mYard.getLeader() != null && mYard.getLeader().getPhone() != null && !mYard.getLeader().getPhone().isEmpty()) {
                mCallPhonePop.setmPhone(mYard.getLeader().getPhone());
                mCallPhonePop.showPopupWindow();
            }
            TLog.d(TAG, "map_click拨打按钮");
        } else if (i == R.id.tv_map_go_here) {//导航
            // Must run before the popup is built, because it rewrites the list that popup
            // receives.
            checkApp();
            LatLng endPoint = new LatLng(StringUtils.toDouble(mYard.getLatitude(), 0), StringUtils.toDouble(mYard.getLongitude(), 0));
            // A new navigation popup is built on every tap, using the current start point and yard
            // position.
            mBottomNaviPopupWindow = new SlideBottomNaviPopupWindow(getContext(), mIntegerList, startPoint, endPoint);
            mBottomNaviPopupWindow.setPopupWindowFullScreen(false);
            mBottomNaviPopupWindow.showPopupWindow();
        } else if (i == R.id.tv_map_layer_name) {//设施详情页
            // Same condition as the title styling in initData, so only an underlined title opens
            // the detail page, passing the yard id under "yardId".
            if (mYard.isAllowJump() && permissionIds.contains(PermissionGlobelConstant.YARD_MANAGE_DETAIL)) {//可跳转
                data.putString("yardId", mYard.getId());
                SimpleBackActivity.SimpleBackView("/lng_manager/fragment/YardDetailNewFragment", 0, true, data);
            }
        }
    }


    /**
     * 收集手机上已安装的地图应用，均未安装时使用web
     */
    private void checkApp() {
        // Cleared first so repeated taps do not stack duplicate codes. Example: if only the second
        // and third packages are installed, the list becomes [GAODE_APP, TENGXUN_APP], that is [1,
        // 2]; with none installed, it becomes [WEB], that is [3].
        mIntegerList.clear();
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
