// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): written from how this app calls it.
package com.shuyu.gsyvideoplayer.utils;

/** Global picture scaling type; kept only, as nothing is rendered. */
public class GSYVideoType {
    private static int sShowType;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
