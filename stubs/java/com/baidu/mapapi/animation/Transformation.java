// Stand-in for the Baidu map SDK. getEnd() (not in the SDK) gives the last point, where
// Marker.startAnimation() puts the marker.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.model.LatLng;

public class Transformation extends Animation {
    private final LatLng[] mPoints;

    public Transformation(LatLng... points) {
        mPoints = points;
    }

    public LatLng getEnd() {
        return mPoints[mPoints.length - 1];
    }
}
