// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng mLocation;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    /**
     * Ignored here, unlike the SDK.
     */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }
}
