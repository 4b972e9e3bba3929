// Stand-in for the Baidu map SDK. newLatLngBounds centres on the bounds and picks the zoom whose
// visible width (see MapStatus) covers them, within 3..21; empty bounds change nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        if (bounds.northeast == null) {
            return new MapStatusUpdate(null, Float.NaN);
        }
        LatLng ne = bounds.northeast, sw = bounds.southwest;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        float zoom = (float) Math.max(3, Math.min(21, Math.log(720 / span) / Math.log(2)));
        return new MapStatusUpdate(new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2), zoom);
    }
}
