// Stand-in for the Baidu map SDK: nothing is animated, so the timing is not kept.
package com.baidu.mapapi.animation;

public abstract class Animation {
    public enum RepeatMode {
        RESTART
    }

    public void setDuration(long duration) {
    }

    public void setRepeatCount(int count) {
    }

    public void setRepeatMode(RepeatMode mode) {
    }
}
