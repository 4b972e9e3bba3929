// Stand-in for the Baidu map SDK: something added to a BaiduMap; remove() takes it off again.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap mMap;
    private Bundle mExtraInfo;

    Overlay() {
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public void setZIndex(int zIndex) {
    }

    public void remove() {
        if (mMap != null) {
            mMap.remove(this);
            mMap = null;
        }
    }
}
