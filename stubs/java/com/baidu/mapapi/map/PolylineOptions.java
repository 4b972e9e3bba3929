// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> mPoints;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    /**
     * Width, dotting and textures are ignored here; the SDK draws them.
     */
    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> indexList) {
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textureList) {
        return this;
    }

    @Override
    Overlay create() {
        return new Polyline(mPoints);
    }
}
