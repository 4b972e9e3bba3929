// Stand-in for the Baidu map SDK: adds a plain Overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(int radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        return this;
    }

    /**
     * Ignores the settings; the SDK makes a Circle.
     */
    @Override
    Overlay create() {
        return new Overlay();
    }
}
