// Stand-in for the Baidu map SDK. Draws nothing; keeps the overlays, the camera (MapStatus) and the
// location data; the camera starts at 39.915,116.404 zoom 12. Camera changes and the map-loaded
// callback are delivered through the main looper.
// getOverlays() and performMarkerClick(Marker) are stand-in hooks for tests (not in the SDK).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener mStatusListener;
    private OnMarkerClickListener mMarkerListener;
    private MyLocationData mLocationData;

    BaiduMap() {
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.create();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void remove(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    public void clear() {
        mOverlays.clear();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    public boolean performMarkerClick(Marker marker) {
        return mMarkerListener != null && mMarkerListener.onMarkerClick(marker);
    }

    /**
     * Draws nothing here; the SDK shows the given window on the map.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update);
    }

    /**
     * Jumps to the new status at once and sends start, change and finish back to back; the SDK
     * moves the camera over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mStatus = new MapStatus(update.target != null ? update.target : mStatus.target,
                Float.isNaN(update.zoom) ? mStatus.zoom : update.zoom);
        final MapStatus status = mStatus;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStatusListener != null) {
                    mStatusListener.onMapStatusChangeStart(status);
                    mStatusListener.onMapStatusChange(status);
                    mStatusListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * Ignored here; the SDK turns the location layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerListener = listener;
    }

    /**
     * Called even though no map loads here.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }
}
