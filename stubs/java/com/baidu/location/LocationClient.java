// Stand-in for the Baidu location SDK: no device. start() delivers one BDLocation to the registered
// listeners through the main looper (unless stop() comes first), at the position given by the
// system properties baidu.location.lat / baidu.location.lng, default 31.23 / 121.47 (Shanghai, bd09ll).
// The address parts come from baidu.location.province / .city / .district (default 上海市 / 上海市 / 黄浦区).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        final BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("baidu.location.lat", "31.23")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "121.47")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mStarted) {
                    for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
