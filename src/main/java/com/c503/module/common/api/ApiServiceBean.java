/*
 * Holds a base address for each backend in each environment and picks the one to use at runtime.
 * Each Get method switches on BaseApplication.CurrentEnv and chooses that environment's constant.
 * It passes the constant, together with a preference key, to AppPreferencesUtils.getDomainConfig
 * and returns that call's result. Any CurrentEnv value outside 0 to 3 falls back to the
 * development constants.
 */
package com.c503.module.common.api;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.utils.AppPreferencesUtils;

public class ApiServiceBean {

    /**
     * Development bases, used when CurrentEnv is DEV_ENV (0) or any unknown value.
     */
    public static final String DEV_STATION_MANAGER_SERVICE_URL = "http://192.168.1.123:80/";

    public static final String DEV_MONITOR_WARN_SERVICE_URL = "http://192.168.1.123:80/";

    public static final String DEV_SYSTEM_SERVICE_URL = "http://192.168.1.123:80/";

    public static final String DEV_H5_URL = "http://192.168.1.123:8088/";

    /**
     * Test bases, used when CurrentEnv is TEST_ENV (1).
     */
    public static final String TEST_STATION_MANAGER_SERVICE_URL = "http://192.168.2.212:80/";

    public static final String TEST_MONITOR_WARN_SERVICE_URL = "http://192.168.2.212:80/";

    public static final String TEST_SYSTEM_SERVICE_URL = "http://192.168.2.212:80/";


    public static final String TEST_H5_URL = "http://192.168.2.212:8088/";


    /**
     * Bases used when CurrentEnv is SUB_LINE_ENV (2).
     */
    public static final String LINE_STATION_MANAGER_SERVICE_URL = "http://203.0.113.10:18090/";

    public static final String LINE_MONITOR_WARN_SERVICE_URL = "http://203.0.113.10:18090/";

    public static final String LINE_SYSTEM_SERVICE_URL = "http://203.0.113.10:18090/";

    public static final String LINE_H5_URL = "http://203.0.113.10:18090/";


    /**
     * Production bases, used when CurrentEnv is PRODUCTION_ENV (3). Every base here ends with a
     * slash because callers append relative paths such as UPFILE_ADDRESS directly.
     */
    public static final String PRODUCTION__STATION_MANAGER_SERVICE_URL = "http://service-host.example/";

    public static final String PRODUCTION_MONITOR_WARN_SERVICE_URL = "http://service-host.example/";

    public static final String PRODUCTION_SYSTEM_SERVICE_URL = "http://service-host.example/";

    public static final String PRODUCTION_H5_URL = "http://service-host.example/";

    //公司管理系统
    public static final String SYSTEM_SERVICE_KEY = "system_server_key";

    //监控预警系统
    public static final String WARN_MANAGER_SERVICE_KEY = "warn_manager_service_key";

    //应急维修管理系统
    public static final String STATION_MANAGER_SERVICE_KEY = "station_manager_service_key";

    public static final String CONSCRIPTION_SERVICE_KEY = "conscription_server_key";

    public static final String MOCK_SERVICE_KEY = "mock_server_key";

    public static final String COMMUNICATION = "http://";

    /**
     * Upload path relative to the station manager base; GetUpFileUrl appends it.
     */
    public static final String UPFILE_ADDRESS = "manage/upload/upload";

    /**
     * These values are compared against BaseApplication.CurrentEnv in every switch below.
     */
    public static final int DEV_ENV = 0;

    public static final int TEST_ENV = 1;

    public static final int SUB_LINE_ENV = 2;

    public static final int PRODUCTION_ENV = 3;

    /**
     * Resolves the company system base under SYSTEM_SERVICE_KEY. For example, CurrentEnv 1 passes
     * TEST_SYSTEM_SERVICE_URL, while CurrentEnv 5 reaches default and passes
     * DEV_SYSTEM_SERVICE_URL.
     */
    public static String GetCurrentSystem(){
        String url;
        // CurrentEnv is read on every call, so changing it takes effect on the next lookup.
        switch (BaseApplication.CurrentEnv){
            case DEV_ENV:
                url = AppPreferencesUtils.getDomainConfig(SYSTEM_SERVICE_KEY,DEV_SYSTEM_SERVICE_URL);
                break;
            case TEST_ENV:
                url = AppPreferencesUtils.getDomainConfig(SYSTEM_SERVICE_KEY,TEST_SYSTEM_SERVICE_URL);
                break;
            case SUB_LINE_ENV:
                url = AppPreferencesUtils.getDomainConfig(SYSTEM_SERVICE_KEY,LINE_SYSTEM_SERVICE_URL);
                break;
            case PRODUCTION_ENV:
                url = AppPreferencesUtils.getDomainConfig(SYSTEM_SERVICE_KEY,PRODUCTION_SYSTEM_SERVICE_URL);
                break;
            // An unknown environment value falls back to development rather than failing.
            default:
                url = AppPreferencesUtils.getDomainConfig(SYSTEM_SERVICE_KEY,DEV_SYSTEM_SERVICE_URL);
                break;
        }

        return url;

    }

    /**
     * Resolves the station manager base under STATION_MANAGER_SERVICE_KEY, using the same
     * environment mapping.
     */
    public static String GetCurrentStationManager(){
        String url;
        switch (BaseApplication.CurrentEnv){
            case DEV_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,DEV_STATION_MANAGER_SERVICE_URL);
                break;
            case TEST_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,TEST_STATION_MANAGER_SERVICE_URL);
                break;
            case SUB_LINE_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,LINE_STATION_MANAGER_SERVICE_URL);
                break;
            case PRODUCTION_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,PRODUCTION__STATION_MANAGER_SERVICE_URL);
                break;
            default:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,DEV_STATION_MANAGER_SERVICE_URL);
                break;
        }
        return url;
    }

    /**
     * Resolves the monitoring and warning base under WARN_MANAGER_SERVICE_KEY, with the same
     * environment mapping as above.
     */
    public static String GetCurrentWarnManager(){
        String url;
        switch (BaseApplication.CurrentEnv){
            case DEV_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,DEV_MONITOR_WARN_SERVICE_URL);
                break;
            case TEST_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,TEST_MONITOR_WARN_SERVICE_URL);
                break;
            case SUB_LINE_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,LINE_MONITOR_WARN_SERVICE_URL);
                break;
            case PRODUCTION_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,PRODUCTION_MONITOR_WARN_SERVICE_URL);
                break;
            default:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,DEV_MONITOR_WARN_SERVICE_URL);
                break;
        }
        return url;
    }

    /**
     * Resolves the H5 page base; the environment's H5 constant is the value passed to
     * getDomainConfig.
     */
    public static String GetCurrentH5Manager(){
        String url;
        switch (BaseApplication.CurrentEnv){
            case DEV_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,DEV_H5_URL);
                break;
            case TEST_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,TEST_H5_URL);
                break;
            case SUB_LINE_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,LINE_H5_URL);
                break;
            case PRODUCTION_ENV:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,PRODUCTION_H5_URL);
                break;
            default:
                url = AppPreferencesUtils.getDomainConfig(WARN_MANAGER_SERVICE_KEY,DEV_H5_URL);
                break;
        }
        return url;
    }

    /**
     * Does the same lookup as GetCurrentStationManager, then appends UPFILE_ADDRESS. For
     * CurrentEnv 2, the result is the value resolved from LINE_STATION_MANAGER_SERVICE_URL
     * followed by the upload path.
     */
    public static String GetUpFileUrl(){
        String url;
        switch (BaseApplication.CurrentEnv){
            case DEV_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,DEV_STATION_MANAGER_SERVICE_URL);
                break;
            case TEST_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,TEST_STATION_MANAGER_SERVICE_URL);
                break;
            case SUB_LINE_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,LINE_STATION_MANAGER_SERVICE_URL);
                break;
            case PRODUCTION_ENV:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,PRODUCTION__STATION_MANAGER_SERVICE_URL);
                break;
            default:
                url = AppPreferencesUtils.getDomainConfig(STATION_MANAGER_SERVICE_KEY,DEV_STATION_MANAGER_SERVICE_URL);
                break;
        }
        // Plain concatenation adds no separator, so the resolved base must end with a slash for
        // the path to join correctly.
        return url+UPFILE_ADDRESS;
    }
}
