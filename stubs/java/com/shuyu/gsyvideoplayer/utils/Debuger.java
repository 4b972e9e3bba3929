// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): written from how this app calls it.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
