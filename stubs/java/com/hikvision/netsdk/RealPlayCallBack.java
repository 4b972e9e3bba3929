// Stand-in for the Hikvision net SDK: the live-data callback type (the app passes none).
package com.hikvision.netsdk;

public interface RealPlayCallBack {
}
