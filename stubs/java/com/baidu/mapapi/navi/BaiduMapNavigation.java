// Stand-in for the Baidu map SDK: the web navigation is an outside service, so nothing opens.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
