// Stand-in for the Baidu map SDK: the result for the requested point, with the address parts from
// the system properties baidu.location.province / .city / .district / .adcode (defaults
// 上海市 / 上海市 / 黄浦区 / 310101, the same as the location stand-in). No network.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng mLocation;
    private final AddressComponent mDetail = new AddressComponent();
    private final int mAdcode = Integer.getInteger("baidu.location.adcode", 310101);

    ReverseGeoCodeResult(LatLng location) {
        mLocation = location;
    }

    public static class AddressComponent {
        public String province = System.getProperty("baidu.location.province", "上海市");
        public String city = System.getProperty("baidu.location.city", "上海市");
        public String district = System.getProperty("baidu.location.district", "黄浦区");
        public int countryCode;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public AddressComponent getAddressDetail() {
        return mDetail;
    }

    public String getAddress() {
        return mDetail.province + mDetail.city + mDetail.district;
    }

    public String getSematicDescription() {
        return getAddress();
    }

    public int getAdcode() {
        return mAdcode;
    }

    public int getCityCode() {
        return 0;
    }
}
