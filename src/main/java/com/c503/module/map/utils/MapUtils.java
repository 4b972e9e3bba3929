/*
 * Opens route guidance in external map apps by building each app's URI and sending it as an
 * ACTION_VIEW intent. isAvilible checks the installed package list so a caller can test for an app
 * before launching it. The three launch methods differ only in how they build the URI, and all of
 * them hand the result to the private start helper.
 */
package com.c503.module.map.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

/**
 * 第三方地图应用导航
 */
public class MapUtils {

    /**
     * 手机上是否安装了该应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Scans every installed package and compares names exactly; it returns false when no
        // package matches.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 百度地图驾车导航，终点为百度坐标
     */
    public static void startNaviBaidu(Context context, String lat, String lng) {
        start(context, "baidumap://map/direction?destination=" + lat + "," + lng + "&mode=driving");
    }

    /**
     * 高德地图驾车导航，终点为国测局坐标
     */
    public static void startNaviGao(Context context, String lat, String lng) {
        start(context, "androidamap://route?sourceApplication=" + context.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0");
    }

    /**
     * 腾讯地图路线规划，为空的参数不传
     */
    public static void startNaviTeng(Context context, String type, String from, String fromCoord, String to,
                                     String coordType, String toCoord, String policy, String referer) {
        Uri.Builder builder = Uri.parse("qqmap://map/routeplan").buildUpon();
        // Keys and values are paired by index, so both arrays must keep the same order and length.
        String[] keys = {"type", "from", "fromcoord", "to", "coord_type", "tocoord", "policy", "referer"};
        String[] values = {type, from, fromCoord, to, coordType, toCoord, policy, referer};
        for (int i = 0; i < keys.length; i++) {
            // Null and empty values are skipped, so a null from leaves no from key in the URI;
            // appendQueryParameter percent-encodes each value that is kept.
            if (values[i] != null && !values[i].isEmpty()) {
                builder.appendQueryParameter(keys[i], values[i]);
            }
        }
        start(context, builder.build().toString());
    }

    private static void start(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The flag lets the intent start from a non-Activity context; startActivity throws
        // ActivityNotFoundException when no installed app handles the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
