// Stand-in for the Baidu location SDK: a GPS fix (type 61, radius 10 m); see LocationClient.
package com.baidu.location;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mProvince = System.getProperty("baidu.location.province", "上海市");
    private final String mCity = System.getProperty("baidu.location.city", "上海市");
    private final String mDistrict = System.getProperty("baidu.location.district", "黄浦区");

    BDLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Fixed at 10 whatever the position, where the SDK reports the accuracy radius of each real
     * fix.
     */
    public float getRadius() {
        return 10f;
    }

    public int getLocType() {
        return 61;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddrStr() {
        return "中国" + mProvince + mCity + mDistrict;
    }
}
