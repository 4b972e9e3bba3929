/*
 * Answers Station events from RxBus by logging into that station's Hikvision device and publishing
 * a list of its IP channels to two fragment-keyed receivers. init() must run first: it starts the
 * SDK and subscribes on the main thread. Each event moves the blocking work to an io thread
 * through handleVideoInfo, which calls login and then paramCfg on the resulting handle. All state
 * is static and shared: the login handle, the channel fields and one RxVideoInfos object that is
 * refilled and resent for every result. handleVideoInfo is synchronized, so two stations cannot
 * overwrite the handle mid-run.
 */
package com.c503.module.monitor.util;

import android.content.Context;
import android.util.Log;

import com.c503.module.common.bean.RxVideoInfos;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.monitor.R;
import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_COMPRESSIONCFG_V30;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_IPPARACFG_V40;
import com.hikvision.netsdk.NET_DVR_PICCFG_V30;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class VideoRxUtil {
    public static final String TAG = "VideoRxUtil";
    /**
     * Created lazily by getInstance, which is synchronized so concurrent callers share one object;
     * init binds the RxBus subscription to that object.
     */
    private static VideoRxUtil instance;
    private static Context context;
    /** 登录句柄 **/
    private static int m_iLogID = -1;

    /**
     * One object serves every reply, so a receiver still holding an earlier reply sees its list
     * replaced by the next send.
     */
    private static RxVideoInfos rxVideoInfos = new RxVideoInfos();

    /**
     * Set only by loginNormalDevice from the device info of the latest successful login; a device
     * reporting neither analog nor IP channels leaves the previous values.
     */
    private static int m_iStartChan = 0; // video start channel number
    private static int m_iChanNum = 0; // video channel number
    private static NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = null;

    private VideoRxUtil() {
    }

    public synchronized static VideoRxUtil getInstance() {

        if (instance == null) {
            instance = new VideoRxUtil();
        }

        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化视频插件
        initSdk();
        // Only Station events sent with key "VideoRxUtil" arrive here, and they arrive on the main
        // thread, which is why the device work below is moved to Schedulers.io().
        RxBusBuilder.create(Station.class)
                .withBound(this)
                .withMode(RxBusMode.Main)//在主线程中处理
                .withKey("VideoRxUtil")//过滤用的key
                .subscribe(new Consumer<Station>() {
                    @Override
                    public void accept(@NonNull final Station o) throws Exception {

                        Observable.create(new ObservableOnSubscribe<List<VideoInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<VideoInfo>> emitter) throws Exception {
                                // RxJava 2 does not let a null result through onNext; it turns it
                                // into a NullPointerException on onError, so a failed login
                                // reaches the receivers as a null list.
                                emitter.onNext(handleVideoInfo(o));
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<VideoInfo>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                        Log.d(TAG, "subscribe");
                                    }

                                    @Override
                                    public void onNext(List<VideoInfo> value) {
                                        // Both keyed receivers get the same object, so the list is
                                        // set once before the two sends.
                                        rxVideoInfos.setVideoInfos(value);
                                        RxBus.get().withKey("StationDetailNewFragment").send(rxVideoInfos);
                                        RxBus.get().withKey("YardDetailNewFragment").send(rxVideoInfos);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        TLog.d(TAG, e.toString());
                                        // On failure the receivers still get a reply, carrying
                                        // no list.
                                        rxVideoInfos.setVideoInfos(null);
                                        RxBus.get().withKey("StationDetailNewFragment").send(rxVideoInfos);
                                        RxBus.get().withKey("YardDetailNewFragment").send(rxVideoInfos);
                                    }

                                    @Override
                                    public void onComplete() {
                                        TLog.d(TAG, "onComplete");
                                    }
                                });

                    }
                });

    }
    //登录

    private static synchronized List<VideoInfo> handleVideoInfo(Station station) {

        // Returns null when login fails; otherwise it returns a new list copied from paramCfg,
        // which may be empty but is never null.
        List<VideoInfo> list = new ArrayList<>();
        boolean loginResult = login(station);
        if (!loginResult){
            return null;
        }else {
            if (m_iLogID==-1){
                return null;
            }
            List<VideoInfo> videoList = paramCfg(m_iLogID);
            list.addAll(videoList);
            return list;
        }
    }

    /**
     * Called from init before subscribing; on failure it logs and returns false.
     */
    private static boolean initSdk() {
        // init net sdk
        if (!HCNetSDK.getInstance().NET_DVR_Init()) {
            Log.e("StationSearchFragment", "HCNetSDK init is failed!");
            return false;
        }
        HCNetSDK.getInstance().NET_DVR_SetLogToFile(3, "/mnt/sdcard/sdklog/", true);
        return true;
    }

    public static boolean login(Station station) {
        // Cleared first so that a failed attempt leaves -1, the value handleVideoInfo treats as no
        // login.
        m_iLogID = -1;

        try {
            if (m_iLogID < 0) {
                // login on the device
                m_iLogID = loginDevice(station);
                if (m_iLogID < 0) {
                    Log.e("StationSearchFragment", "This device logins failed!");
                    return false;
                } else {
                    System.out.println("m_iLogID=" + m_iLogID);
                }
                // get instance of exception callback and set
                ExceptionCallBack oexceptionCbf = getExceptiongCbf();
                if (oexceptionCbf == null) {
                    Log.e("StationSearchFragment", "ExceptionCallBack object is failed!");
                    return false;
                }

                // Registered on every successful login; if registration fails the method returns
                // false even though m_iLogID already holds the new handle.
                if (!HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(oexceptionCbf)) {
                    Log.e(TAG, "NET_DVR_SetExceptionCallBack is failed!");
                    return false;
                }

                Log.i(TAG, "Login sucess ****************************1***************************");
                return true;
            }

            return true;
        } catch (Exception e) {
            // Catches errors from loginDevice, such as a non-numeric port, then shows a toast and
            // reports failure.
            ToastUtils.showShortToast(R.string.login_fail);
            Log.e(TAG, "error: " + e.toString());
            return false;
        }

    }

    /**
     * <p>通过IP端口号登录设备</p>
     * @param station 站点信息
     * @return 登录返回值
     */
    public static int loginDevice(Station station) {
        // The station's port is text and is parsed here; the account and password go to the SDK
        // unchanged.
        return loginNormalDevice(station.getIp(), Integer.parseInt(station.getPort()),
                station.getAcount(), station.getPassword());
    }

    /**
     * <p>登录设备并记录通道信息</p>
     * @param ip ip
     * @param port 端口
     * @param account 账户
     * @param password 密码
     * @return 登录返回值
     */
    private static int loginNormalDevice(String ip, int port,
                                         String account, String password) {
        // A fresh struct is made for each login, and NET_DVR_Login_V30 fills it with the device's
        // channel layout.
        m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        if (null == m_oNetDvrDeviceInfoV30) {
            Log.e(TAG, "HKNetDvrDeviceInfoV30 new is failed!");
            return -1;
        }

        int iLogId;
        iLogId = HCNetSDK.getInstance().NET_DVR_Login_V30(ip, port,
                account, password, m_oNetDvrDeviceInfoV30);
        // A negative id means the login failed; the SDK error code is logged and -1 is returned,
        // the value callers test for.
        if (iLogId < 0) {
            Log.e(TAG, "NET_DVR_Login is failed!"
                    + "Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return -1;
        }

        // Analog channels win when present; otherwise IP channels are used, with their count built
        // from a low byte and a high byte, e.g. byIPChanNum 4 and byHighDChanNum 1 give 4 + 256 =
        // 260.
        if (m_oNetDvrDeviceInfoV30.byChanNum > 0) {
            m_iStartChan = m_oNetDvrDeviceInfoV30.byStartChan;
            m_iChanNum = m_oNetDvrDeviceInfoV30.byChanNum;
        } else if (m_oNetDvrDeviceInfoV30.byIPChanNum > 0) {
            m_iStartChan = m_oNetDvrDeviceInfoV30.byStartDChan;
            m_iChanNum = m_oNetDvrDeviceInfoV30.byIPChanNum
                    + m_oNetDvrDeviceInfoV30.byHighDChanNum * 256;
        }

        Log.i(TAG, "NET_DVR_Login is Successful!");
        return iLogId;
    }

    /**
     * 参数配置
     * @param iUserID 登录返回值
     */
    private static List<VideoInfo> paramCfg(int iUserID) {
        // Always returns a list: empty for a negative id or a failed config read, otherwise one
        // entry per IP channel whose picture config was read.
        List<VideoInfo> list = new ArrayList<>();
        if (iUserID < 0) {
            Log.e(TAG, "iUserID < 0");
            return list;
        }

        NET_DVR_IPPARACFG_V40 m_strIpparaCfg = new NET_DVR_IPPARACFG_V40();
        NET_DVR_COMPRESSIONCFG_V30 m_strCompressioncfgv30 = new NET_DVR_COMPRESSIONCFG_V30();

        // 1062: NET_DVR_GET_IPPARACFG_V40
        if (!HCNetSDK.getInstance()
                .NET_DVR_GetDVRConfig(iUserID, 1062, 0,
                        m_strIpparaCfg)) {
            Log.e(TAG, "NET_DVR_GET_IPPARACFG_V40 failed with error code:"
                    + HCNetSDK.getInstance().NET_DVR_GetLastError());
        } else {
            Log.i(TAG, "NET_DVR_GET_IPPARACFG_V40 succ");
            Log.i(TAG, String.valueOf(m_strIpparaCfg.dwAChanNum));

            // Walks the dwDChanNum IP channels; channel numbers start at dwStartDChan, so with
            // start 33, index 2 queries channel 35.
            for (int iDevInfoIndex = 0; iDevInfoIndex < m_strIpparaCfg.dwDChanNum; iDevInfoIndex++) {

                //获取IP通道名字（1002: NET_DVR_GET_PICCFG_V30）
                NET_DVR_PICCFG_V30 strPicCfg = new NET_DVR_PICCFG_V30();
                if (!HCNetSDK.getInstance()
                        .NET_DVR_GetDVRConfig(iUserID, 1002,
                                iDevInfoIndex + m_strIpparaCfg.dwStartDChan,
                                strPicCfg)) {
                    // A channel whose picture config fails is logged and left out, so the list can
                    // be shorter than dwDChanNum.
                    Log.e(TAG, "NET_DVR_GET_PICCFG_V30 failed with error code:"
                            + HCNetSDK.getInstance().NET_DVR_GetLastError());

                } else {
                    String chanName = null;
                    try {
                        // The fixed-size name array is decoded as GBK, which keeps any trailing
                        // zero bytes as characters.
                        chanName = new String(strPicCfg.sChanName, "GBK");
                    } catch (UnsupportedEncodingException e) {

                        // On failure chanName stays null and the entry is still added.
                        e.printStackTrace();
                    }

                    VideoInfo videoInfo = new VideoInfo();
                    Log.i(TAG, "sChanName:" + chanName);
                    videoInfo.setChanName(chanName);


                    // Each entry carries the login handle and its absolute channel number, the
                    // same value passed to the picture config query.
                    videoInfo.setUserId(iUserID);
                    videoInfo.setChanNumber(m_strIpparaCfg.dwStartDChan + iDevInfoIndex);
                    videoInfo.setVideoType(1);

                    list.add(videoInfo);
                }

            }

        }
        return list;
    }

    private static ExceptionCallBack getExceptiongCbf() {
        // A new callback is made for each login; it only prints the exception type and ignores the
        // user id and handle.
        ExceptionCallBack oExceptionCbf = new ExceptionCallBack() {
            public void fExceptionCallBack(int iType, int iUserID, int iHandle) {
                System.out.println("recv exception, type:" + iType);
            }
        };
        return oExceptionCbf;
    }
}
