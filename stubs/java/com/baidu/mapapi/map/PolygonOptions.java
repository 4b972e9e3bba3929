// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> mPoints;

    public PolygonOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    /**
     * Ignored here; the SDK fills the polygon with it.
     */
    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        return this;
    }

    @Override
    Overlay create() {
        return new Polygon(mPoints);
    }
}
