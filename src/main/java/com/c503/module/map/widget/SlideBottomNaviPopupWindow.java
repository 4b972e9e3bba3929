/*
 * Presents a bottom sheet of navigation choices for reaching one point, then hands the destination
 * to the chosen map app or to Baidu's web navigation. The constructor stores the list of choice
 * codes and the two points. bindEvent then reveals one row per code and sends every row's click to
 * onClick. The codes are the int constants declared on SlideBottomPopupWindow, which builds the
 * list after probing for installed apps. Every choice, including cancel, dismisses the sheet.
 */
package com.c503.module.map.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.c503.module.common.utils.PositionUtil;
import com.c503.module.map.R;
import com.c503.module.map.utils.MapUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideBottomNaviPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private static final String TAG = "SlideBottomPopupWindow";

    private View popupView;

    private RelativeLayout mRltBaidu;
    private RelativeLayout mRltGaode;
    private RelativeLayout mRltTengxun;
    private RelativeLayout mRltWeb;
    private TextView mTvCancle;

    /**
     * Choice codes taken from SlideBottomPopupWindow's BAIDU_APP to WEB constants, one entry per
     * row to reveal; a duplicate just sets the same row visible again.
     */
    private List<Integer> mMapList;

    /**
     * Read only by the web route; endPoint goes unchanged to the Baidu app and the web route, and
     * through bd09_To_Gcj02 before the Gaode and Tencent launchers.
     */
    private LatLng startPoint;
    private LatLng endPoint;


    public SlideBottomNaviPopupWindow(Context context, List<Integer> mapList, LatLng startPoint, LatLng endPoint) {
        super(context);
        this.mMapList = mapList;
        this.endPoint = endPoint;
        this.startPoint = startPoint;
        // The fields above must be set before this call because bindEvent iterates mMapList; it
        // also needs popupView, which onCreatePopupView assigns.
        bindEvent();
    }

    /**
     * Sets no list or points and never calls bindEvent, so the rows keep their layout visibility
     * and get no click handling.
     */
    public SlideBottomNaviPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the animated panel from one own height below its final place (y 1.0 of itself) up
        // to 0 over 300 ms; the exit animation below is the exact reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.map_bottom_choice_navinavi, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.linear_pop_bottom_view);
    }

    private void initData() {

    }

    private void bindEvent() {
        // Returns early if the layout has not been inflated yet, since every findViewById below
        // reads popupView.
        if (popupView == null) {
            return;
        }

        mRltBaidu = popupView.findViewById(R.id.map_navi_baidu_rlt);
        mRltGaode = popupView.findViewById(R.id.map_navi_gaode_rlt);
        mRltTengxun = popupView.findViewById(R.id.map_navi_tengxun_rlt);
        mRltWeb = popupView.findViewById(R.id.map_navi_web_rlt);
        mTvCancle = popupView.findViewById(R.id.map_pop_cancle_tv);

        // Integer entries unbox against the int constants, so the comparison is by value. Only
        // rows whose code appears are made visible; the rest keep what the layout gives them.
        for (Integer map : mMapList) {
            if (map == SlideBottomPopupWindow.BAIDU_APP) {
                mRltBaidu.setVisibility(View.VISIBLE);
            }
            if (map == SlideBottomPopupWindow.GAODE_APP) {
                mRltGaode.setVisibility(View.VISIBLE);
            }
            if (map == SlideBottomPopupWindow.TENGXUN_APP) {
                mRltTengxun.setVisibility(View.VISIBLE);
            }
            if (map == SlideBottomPopupWindow.WEB) {
                mRltWeb.setVisibility(View.VISIBLE);
            }
        }

        // All five views share this instance as their listener, and onClick tells them apart by
        // view id.
        mRltBaidu.setOnClickListener(this);
        mRltGaode.setOnClickListener(this);
        mRltTengxun.setOnClickListener(this);
        mRltWeb.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.map_navi_baidu_rlt) {
            // Baidu receives endPoint's latitude and longitude unconverted, as strings.
            MapUtils.startNaviBaidu(getContext(), String.valueOf(endPoint.latitude),String.valueOf(endPoint.longitude));
            dismiss();
        } else if (id == R.id.map_navi_gaode_rlt) {
            // Gaode and Tencent receive endPoint only after bd09_To_Gcj02, unlike the Baidu branch
            // above.
            LatLng gao_end = PositionUtil.bd09_To_Gcj02(endPoint.latitude, endPoint.longitude);
            MapUtils.startNaviGao(getContext(),String.valueOf(gao_end.latitude),String.valueOf(gao_end.longitude));
            dismiss();
        } else if (id == R.id.map_navi_tengxun_rlt) {
            LatLng teng_end = PositionUtil.bd09_To_Gcj02(endPoint.latitude, endPoint.longitude);
            // Tencent takes the destination as one concatenated "lat,lng" string; for example,
            // 31.2 and 121.5 give "31.2,121.5".
            MapUtils.startNaviTeng(getContext(),"drive",null,null,null,"",teng_end.latitude+","+teng_end.longitude,null,"textApp");
            dismiss();
        } else if (id == R.id.map_navi_web_rlt) {
            // The web route is the only choice that uses startPoint, building a NaviParaOption
            // from both points.
            BaiduMapNavigation.openWebBaiduMapNavi(new NaviParaOption().startPoint(startPoint).endPoint(endPoint), getContext());
            dismiss();
        } else if (id == R.id.map_pop_cancle_tv) {
            dismiss();
        }
    }

}
