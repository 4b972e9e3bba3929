// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    public NaviParaOption startPoint(LatLng point) {
        return this;
    }

    public NaviParaOption endPoint(LatLng point) {
        return this;
    }
}
