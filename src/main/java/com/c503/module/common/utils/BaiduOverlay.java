/*
 * Builds Baidu map overlay options (icon markers, a textured route line, a filled boundary polygon
 * and a circle) and removes placed markers, polygons and polylines. Marker icons are found through
 * OverlayMaping, which maps integer type codes to drawable resource IDs; a code is an enum index
 * plus a base offset for its category and alarm state, or one of the fixed constants from 500 up.
 * Decoded icons are cached by code in the shared static bitmapLBtypes list, which buildOptions and
 * addBitMap fill and containBitmapLBtypeByid searches, so repeat requests on those paths reuse the
 * first descriptor. Builders only return options; the caller adds them to a map.
 */
package com.c503.module.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.R;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.BitmapLBtype;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.ECarType;
import com.c503.module.common.bean.EStationType;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.EmergencyType;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.bean.StationOut;
import com.c503.module.common.bean.Yard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Baidu地图Overlay
 */

public class BaiduOverlay {
    /**
     * 起始电子站marker起始值
     */
    private final static int baseStation = 100;
    /**
     * 应急资源marker起始值
     */
    private final static int baseEmergency = 300;
    /**
     * 公务车marker起始值
     */
    private final static int baseCar = 200;
    /**
     * 起始电子站告警marker起始值
     */
    private final static int baseStationWarning = 150;

    /**
     * 公务车告警marker起始值
     */
    private final static int baseWarningCar = 250;

    /**
     * 应急资源告警marker起始值
     */
    private final static int baseWarningEmergency = 350;


    /**
     * Keys are category offsets plus enum indexes: 100 for stations, 150 for alarmed stations, 200
     * for cars, 250 for alarmed cars, 300 for emergency resources and 350 for alarmed ones. The
     * offsets are 50 apart, so an index of 50 or more would reach the next category's range; an
     * index of 3 gives 103 for a station and 153 for an alarmed one.
     */
    private static final HashMap<Integer, Integer> OverlayMaping = new HashMap<Integer, Integer>();
    /**
     * Grows by one entry for each new code decoded; lookups scan it linearly and nothing in this
     * class removes entries.
     */
    private static List<BitmapLBtype> bitmapLBtypes = new ArrayList<>();

    /**
     * 点聚合
     */
    public static final int POLYMERIZATION = 500;

    /**
     * 告警01
     */
    public static final int WARNING_01 = 501;

    /**
     * 告警02
     */
    public static final int WARNING_02 = 502;

    /**
     * 告警03
     */
    public static final int WARNING_03 = 503;

    /**
     * 押运车/罐车01
     */
    public static final int TANK_RUNING_TYPE_01 = 506;

    /**
     * 押运车/罐车02
     */
    public static final int TANK_RUNING_TYPE_02 = 507;

    /**
     * 押运车/罐车03
     */
    public static final int TANK_RUNING_TYPE_03 = 508;


    /**
     * 起点
     */
    public static final int START_POINT = 504;

    /**
     * 终点
     */
    public static final int END_POINT = 505;

    /**
     * 公务车（非告警）
     */
    public static final int CAR = 509;

    public static final int INFO_WINDOW = 999;

    public static final int YARD = 600;

    static {

        // UnknownStatus is stored at its bare index with no offset, because buildOptions uses that
        // index as the fallback key for any unmapped code.
        OverlayMaping.put(EStationType.UnknownStatus.getIndex(), R.drawable.map_maker_fill);
        OverlayMaping.put(EStationType.SEND.getIndex() + baseStation, R.drawable.map_maker_power);
        OverlayMaping.put(EStationType.FILL.getIndex() + baseStation, R.drawable.map_maker_fill);
        OverlayMaping.put(EStationType.GAS.getIndex() + baseStation, R.drawable.map_maker_gas);
        OverlayMaping.put(EStationType.FILLING.getIndex() + baseStation, R.drawable.map_maker_reservation);
        OverlayMaping.put(EStationType.POWER.getIndex() + baseStation, R.drawable.map_maker_power);
        OverlayMaping.put(EStationType.PEAK_SHAVING.getIndex() + baseStation, R.drawable.map_maker_shaving);
        OverlayMaping.put(EStationType.GAS_STORAGE.getIndex() + baseStation, R.drawable.map_maker_storage);
        OverlayMaping.put(EStationType.ENERGY.getIndex() + baseStation, R.drawable.map_maker_energy);
        OverlayMaping.put(EStationType.CONTAINER_TANK.getIndex() + baseStation, R.drawable.map_marker_container_tank);
        OverlayMaping.put(EStationType.CONTAINER_TANK_LIST.getIndex() + baseStation, R.drawable.map_marker_tank_list);

        OverlayMaping.put(EmergencyType.EMERGENCY_SHELTER.getIndex() + baseEmergency, R.drawable.map_maker_emergency);
        OverlayMaping.put(EmergencyType.EMERGENCY_FIRE.getIndex() + baseEmergency, R.drawable.map_maker_fire);
        OverlayMaping.put(EmergencyType.EMERGENCY_MEDICAL.getIndex() + baseEmergency, R.drawable.map_maker_medical);


        OverlayMaping.put(ECarType.TANKER_TYPE.getIndex() + baseCar, R.drawable.map_maker_tank_truck);
        OverlayMaping.put(ECarType.TAXI_TYPE.getIndex() + baseCar, R.drawable.map_maker_taxi);
        OverlayMaping.put(ECarType.HEAVY_CAR_TYPE.getIndex() + baseCar, R.drawable.map_maker_heavy_truck);
        OverlayMaping.put(ECarType.BUS_TYPE.getIndex() + baseCar, R.drawable.map_maker_bus);

        // Alarm variants of the station icons, reached when addElementOverlay sees an alarmed
        // station and adds 150 instead of 100.
        OverlayMaping.put(EStationType.SEND.getIndex() + baseStationWarning, R.drawable.map_marker_warning_reservation);
        OverlayMaping.put(EStationType.FILL.getIndex() + baseStationWarning, R.drawable.map_marker_warning_fill);
        OverlayMaping.put(EStationType.GAS.getIndex() + baseStationWarning, R.drawable.map_marker_warning_gas);
        OverlayMaping.put(EStationType.FILLING.getIndex() + baseStationWarning, R.drawable.map_marker_warning_reservation);
        OverlayMaping.put(EStationType.POWER.getIndex() + baseStationWarning, R.drawable.map_marker_warning_power);
        OverlayMaping.put(EStationType.PEAK_SHAVING.getIndex() + baseStationWarning, R.drawable.map_marker_warning_shaving);
        OverlayMaping.put(EStationType.GAS_STORAGE.getIndex() + baseStationWarning, R.drawable.map_marker_warning_storage);
        OverlayMaping.put(EStationType.ENERGY.getIndex() + baseStationWarning, R.drawable.map_marker_warning_energy);
        OverlayMaping.put(EStationType.CONTAINER_TANK.getIndex() + baseStationWarning, R.drawable.map_marker_warning_container_tank);
        OverlayMaping.put(EStationType.CONTAINER_TANK_LIST.getIndex() + baseStationWarning, R.drawable.map_marker_warning_tank_list);

        OverlayMaping.put(EmergencyType.EMERGENCY_SHELTER.getIndex() + baseWarningEmergency, R.drawable.map_marker_warning_emergency);
        OverlayMaping.put(EmergencyType.EMERGENCY_FIRE.getIndex() + baseWarningEmergency, R.drawable.map_marker_warning_fire);
        OverlayMaping.put(EmergencyType.EMERGENCY_MEDICAL.getIndex() + baseWarningEmergency, R.drawable.map_marker_warning_medical);

        OverlayMaping.put(ECarType.TANKER_TYPE.getIndex() + baseWarningCar, R.drawable.map_marker_warning_tank_truck);
        OverlayMaping.put(ECarType.TAXI_TYPE.getIndex() + baseWarningCar, R.drawable.map_marker_warning_taxi);
        OverlayMaping.put(ECarType.HEAVY_CAR_TYPE.getIndex() + baseWarningCar, R.drawable.map_marker_warning_heavy_truck);
        OverlayMaping.put(ECarType.BUS_TYPE.getIndex() + baseWarningCar, R.drawable.map_marker_warning_bus);

        // Fixed codes from 500 upward sit above the offset-based codes and are looked up as-is by
        // addPointOverlay and addBitMap, with no base added.
        OverlayMaping.put(POLYMERIZATION, R.drawable.map_maker_polymerization);


        OverlayMaping.put(WARNING_01, R.drawable.warning_01);
        OverlayMaping.put(WARNING_02, R.drawable.warning_02);
        OverlayMaping.put(WARNING_03, R.drawable.warning_03);

        OverlayMaping.put(TANK_RUNING_TYPE_01, R.drawable.map_tank_runing_01);
        OverlayMaping.put(TANK_RUNING_TYPE_02, R.drawable.map_tank_runing_02);
        OverlayMaping.put(TANK_RUNING_TYPE_03, R.drawable.map_tank_runing_03);

        OverlayMaping.put(START_POINT, R.drawable.map_start_point);
        OverlayMaping.put(END_POINT, R.drawable.map_end_point);

        OverlayMaping.put(CAR, R.drawable.map_car);

        OverlayMaping.put(YARD, R.drawable.map_marker_yard);

    }


    /**
     * 图标显示
     * @param point
     * @param markerBean
     * @param type
     */
    public static OverlayOptions addElementOverlay(LatLng point, Object markerBean, int type) {
        BitmapDescriptor bitmap;
        // The first matching instanceof branch decides the icon; type is an enum index and this
        // method adds the category offset itself, so callers must not pass an already-offset code.
        if (markerBean instanceof StationMarker) {

            StationMarker station = (StationMarker) markerBean;

            // An alarmed station gets the 150 base, otherwise 100; an index of 3 becomes 153 or
            // 103.
            if (station.isAlarm()) {
                type = type + baseStationWarning;
            } else {
                type = type + baseStation;
            }
            return buildOptions(type, point);

        } else if (markerBean instanceof Station) {
            Station station = (Station) markerBean;
            if (station.isAlarm()) {
                type = type + baseStationWarning;
            } else {
                type = type + baseStation;
            }
            return buildOptions(type, point);
        } else if (markerBean instanceof StationOut) {
            StationOut stationOut = (StationOut) markerBean;

            // Cluster markers are drawn from an inflated layout showing the station count, so each
            // call renders a fresh descriptor and none is cached.
            View poly_layout = View.inflate(BaseApplication.getIns().getApplicationContext(), R.layout.map_polymerization_layout, null);
            TextView polyNumTV = (TextView) poly_layout.findViewById(R.id.map_poly_num_tv);

            polyNumTV.setText(stationOut.getStationNum());
            bitmap = BitmapDescriptorFactory.fromView(poly_layout);

            return new MarkerOptions().position(point).icon(bitmap);
        } else if (markerBean instanceof EmergencyMarker) {


            // Emergency resources and cars always use their normal offset; the bean's alarm state
            // is not read on these branches.
            return buildOptions(type + baseEmergency, point);
        } else if (markerBean instanceof CarMarker) {

            return buildOptions(type + baseCar, point);

        }else if(markerBean instanceof Yard){
            // Yards ignore the passed type and always use the fixed YARD code.
            return buildOptions(YARD, point);
        }

        // Any other bean type, including null, yields null, so callers must check the result
        // before adding it to a map.
        return null;
    }

    private static OverlayOptions buildOptions(int type, LatLng point) {


        BitmapDescriptor bitmap;
        // A cache hit reuses the descriptor decoded earlier for this exact code.
        if (containBitmapLBtypeByid(type) != null) {
            bitmap = containBitmapLBtypeByid(type).getBitmap();
        } else {
            BitmapLBtype bitmapLBtype = new BitmapLBtype();
            Resources res = BaseApplication.getIns().getResources();
            // 未映射的类型使用未知状态的图标
            Bitmap vector = BitmapFactory.decodeResource(res, OverlayMaping.get(OverlayMaping.get(type) == null ? EStationType.UnknownStatus.getIndex() : type));
            bitmapLBtype.setId(type);
            bitmap = BitmapDescriptorFactory.fromBitmap(vector);
            bitmapLBtype.setBitmap(bitmap);
            bitmapLBtypes.add(bitmapLBtype);
        }

        //设置marker图标
        return new MarkerOptions().position(point).icon(bitmap);
    }


    /**
     * 根据类型显示图标
     * @param latLng
     * @param type
     * @return
     */
    public static OverlayOptions addPointOverlay(LatLng latLng, int type) {

        //构建 markerOption，用于在地图上添加marker

        BitmapDescriptor bitmap;
        // type is used directly as the OverlayMaping key with no offset, so it must be a fixed
        // code or an already-offset code that has a mapping.
        if (containBitmapLBtypeByid(type) != null) {
            bitmap = containBitmapLBtypeByid(type).getBitmap();
        } else {
            BitmapLBtype bitmapLBtype = new BitmapLBtype();
            bitmapLBtype.setId(type);
            bitmap = BitmapDescriptorFactory
                    .fromResource(OverlayMaping.get(type));
            bitmapLBtype.setBitmap(bitmap);

        }


        return new MarkerOptions().position(latLng).icon(bitmap);


    }

    /**
     * 加油站点气泡创建
     *
     * @param latLng
     * @param infoText
     */
    public static OverlayOptions addStationViewOverlay(LatLng latLng, int type, String infoText) {
        // A type of -1 means there is no station icon to show, and the method returns null.
        if(type == -1){
            return null;
        }
        View info_window_view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.common_info_window_view, null);
        View
                info_marker_img = info_window_view.findViewById(R.id.info_marker_img);
        // Adds only the normal station offset, so the bubble never shows the alarm icon variant.
        info_marker_img.setBackgroundResource(OverlayMaping.get(type + baseStation));
        TextView seller_map_info_tv_view = info_window_view.findViewById(R.id.seller_map_info_tv);
        seller_map_info_tv_view.setText(infoText);

        // The descriptor is rendered from the whole inflated view, icon plus text, and is not put
        // into the shared cache.
        BitmapLBtype bitmapLBtype = new BitmapLBtype();
        bitmapLBtype.setId(type);

        //根据showView获取Bitmap
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(info_window_view);
        bitmapLBtype.setBitmap(bitmap);
        //构建 markerOption，用于在地图上添加marker
        return new MarkerOptions().position(latLng).icon(bitmap);
    }

    /**
     * 画线
     *
     * @param points
     */
    public static OverlayOptions addAppTraceOverlay(List<LatLng> points) {
        // A polyline needs at least two points; with fewer it logs a debug message and returns
        // null.
        if (points.size() <= 1) {
            TLog.d("addAppTraceOverlay", "points count can not less than 2");
            return null;
        }

        //添加纹理资源
        List<BitmapDescriptor> colorTextureList = new ArrayList<BitmapDescriptor>();
        colorTextureList.add(BitmapDescriptorFactory.
                fromAsset("icon_road_green_arrow.png"));
        // One texture index per point, all 0, so every segment draws the single green arrow
        // texture loaded from assets.
        List<Integer> textureIndexList = new ArrayList<Integer>();
        for (int i = 0; i < points.size(); i++) {
            textureIndexList.add(0);
        }

        OverlayOptions mOverlayOptions = new PolylineOptions()
                .dottedLine(true)
                .textureIndex(textureIndexList)
                .customTextureList(colorTextureList)
                .width(10)
                .points(points);

        return mOverlayOptions;
    }

    /**
     * 画电子场站边界
     *
     * @param points
     */
    public static PolygonOptions addYardBoundOverlay(final List<LatLng> points) {
        // A polygon needs at least three vertices; with two or fewer it logs and returns null.
        if (points.size() <= 2) {
            TLog.d("addYardBoundOverlay", "points count can not less than 3");
            return null;
        }
        // Fill color and an outline of width 5 are read from app resources through
        // Utils.getContext().
        PolygonOptions mOverlayOptions = new PolygonOptions()
                .points(points)
                .fillColor(Utils.getContext().getResources().getColor(R.color.color_fcf071))
                .stroke(new Stroke(5, Utils.getContext().getResources().getColor(R.color.color_46421d)));
        return mOverlayOptions;
    }

    /**
     * 画圆
     *
     * @param center
     * @param radius
     * @return
     */
    public static CircleOptions addCircleOverlay(LatLng center, int radius) {
        // A null center returns null instead of options; radius is passed through unchecked.
        if (center == null) return null;
        CircleOptions mOverlayOptions = new CircleOptions()
                .center(center)
                .radius(radius)
                .fillColor(ContextCompat.getColor(Utils.getContext(), R.color.color_9f2d8cf0))
                .stroke(new Stroke(3, ContextCompat.getColor(Utils.getContext(), R.color.color_2d8cf0)));
        return mOverlayOptions;
    }


    /**
     * 添加告警信息的OverlayOption
     *
     * @return
     */
    public static OverlayOptions addWarningOverlay(LatLng latLng) {
        // MarkerOptions.icons takes a list of frames for an animated marker, and period sets the
        // interval between them; here the list holds the single tank frame.
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();

        giflist.add(addBitMap(TANK_RUNING_TYPE_01));

        //设置marker图标

        return new MarkerOptions().position(latLng).icons(giflist).period(20);
    }


    private static BitmapDescriptor addBitMap(int WarningType) {
        BitmapDescriptor bitmap;

        // Same cache-then-decode pattern as buildOptions but with no fallback icon, so WarningType
        // must have an entry in OverlayMaping.
        if (containBitmapLBtypeByid(WarningType) != null) {
            bitmap = containBitmapLBtypeByid(WarningType).getBitmap();
        } else {
            BitmapLBtype bitmapLBtype = new BitmapLBtype();
            bitmapLBtype.setId(WarningType);
            bitmap = BitmapDescriptorFactory
                    .fromResource(OverlayMaping.get(WarningType));
            bitmapLBtype.setBitmap(bitmap);

            bitmapLBtypes.add(bitmapLBtype);
        }

        return bitmap;


    }


    /**
     * Linear scan returning the first entry with a matching id, or null if that code was never
     * cached.
     */
    public static BitmapLBtype containBitmapLBtypeByid(int id) {
        for (BitmapLBtype bitmapLBtype :
                bitmapLBtypes) {
            if (bitmapLBtype.getId() == id) {
                return bitmapLBtype;
            }
        }
        return null;
    }

    /**
     * 清除所有Marker
     */
    public static void removeAllMarkers(List<Marker> options) {
        // A null list is ignored; each marker is removed from the map it was added to.
        if (options == null) return;
        for (Marker option :
                options) {
            option.remove();
        }

    }

    /**
     * 清除所有Polygon
     */
    public static void removeAllPolygon(List<Polygon> options) {
        if (options == null) return;
        for (Polygon option :
                options) {
            option.remove();
        }

    }

    public static void removeAllPolylines(List<Polyline> polylineOptions) {
        // Unlike the marker and polygon helpers, this loop has no null check, so the list must not
        // be null.
        for (Polyline option :
                polylineOptions) {
            option.remove();
        }
    }


    /**
     * 对图标染色
     *
     * @param bitmap
     * @param color
     * @return
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        // The output is a new bitmap of the same size and config, and the input bitmap is left
        // unchanged.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        // SRC_IN keeps each pixel's alpha and replaces its color with the given color, so an icon
        // tinted red keeps its shape and its transparent areas stay transparent.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return outBitmap;
    }

}
