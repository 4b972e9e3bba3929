/*
 * Shared preference keys, a local broadcast action and tab tip codes used across modules. The
 * constructor is private and throws, so the class is only used through its static members.
 */
package com.c503.module.common.base;

/**
 * 存放一些全局字段
 */
public class BaseGlobelConstant {

    public static String USER_LOGIN_STATUS = "user_login_status";
    public static String APK_DOWNLOAD_STATUS = "apk_download_status";
    public static String UMENG_REGISTER_STATUS = "umeng_register_status";
    public static String MESSAGE_TYPE = "message_type";

    public  static final String APP_ENVIRONMENT = "app_environment";
    public static final String APP_VERSION_NAME = "app_version_name";

    public static final String KEY_FIRST = "first";

    public static final int MESSAGE_TIP = 1;
    public static final int MAP_WARNING_TIP = 2;
    public static final int WAITING_INSPECT_TIP = 3;
    /**
     * Action that outLoginV2 broadcasts through LocalBroadcastManager when the user logs out.
     */
    public static final String LOGIN_GUT = "login_out";


    public static final String USER_NAME = "user.id";

    private BaseGlobelConstant() {
        throw new UnsupportedOperationException("该类不能被实例化");
    }
}
