// Stand-in for the Baidu map SDK: nothing is drawn, so nothing is kept.
package com.baidu.mapapi.map;

public final class Stroke {
    public Stroke(int strokeWidth, int color) {
    }
}
