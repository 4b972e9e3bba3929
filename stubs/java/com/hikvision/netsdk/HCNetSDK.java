// Stand-in for the Hikvision net SDK: no device is reachable. Init succeeds, login fails with -1
// and NET_DVR_GetLastError() then gives 7 (connection failed); config reads and live preview fail.
package com.hikvision.netsdk;

public class HCNetSDK {
    private static final HCNetSDK INSTANCE = new HCNetSDK();
    private int mLastError;

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean NET_DVR_Init() {
        return true;
    }

    public boolean NET_DVR_SetLogToFile(int logLevel, String logDir, boolean autoDel) {
        return true;
    }

    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        return true;
    }

    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 deviceInfo) {
        mLastError = 7;
        return -1;
    }

    public boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, NET_DVR_CONFIG config) {
        mLastError = 7;
        return false;
    }

    public int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO previewInfo, RealPlayCallBack callBack) {
        mLastError = 7;
        return -1;
    }

    public boolean NET_DVR_StopRealPlay(int realHandle) {
        return realHandle >= 0;
    }

    public int NET_DVR_GetLastError() {
        return mLastError;
    }
}
