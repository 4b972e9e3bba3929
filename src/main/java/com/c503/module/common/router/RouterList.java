/*
 * Collects ARouter route paths and argument key names, one nested annotation type per destination.
 * Each type holds a path constant and, where the destination takes arguments, key_ constants for
 * them. Paths have the form /group/activity-or-fragment/Name, with groups lng_main, lng_manager,
 * lng_map and lng_monitor. The fields are compile-time constants, so callers such as
 * OkHttpClientModule's 401 handler write RouterList.LoginActivity.path and the compiler inlines
 * the value.
 */
package com.c503.module.common.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常用的路由跳转路径
 */
public interface RouterList {
    /**
     * SOURCE retention only matters where an annotation is applied; these types serve as
     * namespaces for their constants, whose fields are implicitly public static final.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MainFragment {
        /**
         * ARouter resolves a destination by this exact string, so it has to equal the path the
         * destination registers; the first segment, lng_main here, is the group ARouter loads the
         * route from.
         */
        String path = "/lng_main/fragment/MainFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AgreementFragment {
        String path = "/lng_main/fragment/AgreementFragment";
    }

    /**
     * Extras are matched by string, so the code that sends loginType, uid, iconurl and name and
     * the code that reads them must both go through these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BindUserFragment {
        String path = "/lng_main/fragment/BindUserFragment";
        String key_loginType = "loginType";
        String key_uid = "uid";
        /**
         * The value is all lowercase, unlike the field name; reading the extra with the literal
         * "iconUrl" would not find it.
         */
        String key_iconUrl = "iconurl";
        String key_name = "name";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ForgetPasswordFragment {
        String path = "/lng_main/fragment/ForgetPasswordFragment";
    }

    /**
     * key_stationId and key_id are different strings, so a station id and the other id can be
     * passed together without one overwriting the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface InspectDetailFragment {
        String path = "/lng_main/fragment/InspectDetailFragment";
        String key_inspectStatus = "inspectStatus";
        String key_unInspect = "unInspect";
        String key_stationId = "stationId";
        String key_id = "id";
    }

    /**
     * Uses the same key string, inspectStatus, as InspectDetailFragment, so a value read under one
     * can be passed on under the other unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface InspectListFragment {
        String path = "/lng_main/fragment/InspectListFragment";
        String key_inspectStatus = "inspectStatus";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MessageDetailFragment {
        String path = "/lng_main/fragment/MessageDetailFragment";
        String key_message = "message";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MessageListFragment {
        String path = "/lng_main/fragment/MessageListFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MessageSettingFragment {
        String path = "/lng_main/fragment/MessageSettingFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ModifyPasswordFragment {
        String path = "/lng_main/fragment/ModifyPasswordFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PcLoginFragment {
        String path = "/lng_main/fragment/PcLoginFragment";
        String key_qrUrl = "qrUrl";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PersonalDetailFragment {
        String path = "/lng_main/fragment/PersonalDetailFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PersonalFragment {
        String path = "/lng_main/fragment/PersonalFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RegisterFragment {
        String path = "/lng_main/fragment/RegisterFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface StationInspectDetailFragment {
        String path = "/lng_main/fragment/StationInspectDetailFragment";
        String key_stationId = "stationId";
    }

    /**
     * TabInspectFragment and UnInspectListFragment take no extras; only their paths are declared.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabInspectFragment {
        String path = "/lng_main/fragment/TabInspectFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface UnInspectListFragment {
        String path = "/lng_main/fragment/UnInspectListFragment";
    }

    /**
     * AppStart takes three extras under uMessage, isNotify and messageType; as with every key
     * here, it is the string values that must match, not the field names.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AppStart {
        String path = "/lng_main/activity/AppStart";
        String key_uMessage = "uMessage";
        String key_isNotify = "isNotify";
        String key_messageType = "messageType";
    }

    /**
     * OkHttpClientModule navigates to this path after a 401, once the user is logged out, so
     * changing it changes where that handler sends the user.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LoginActivity {
        String path = "/lng_main/activity/LoginActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface EquipDetailFragment {
        String path = "/lng_main/fragment/EquipDetailFragment";
        String key_equipId = "equipId";
    }

    /**
     * MainActivity and ScodeScanActivity declare only a path, so no arguments for them are defined
     * here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MainActivity {
        String path = "/lng_main/activity/MainActivity";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ScodeScanActivity {
        String path = "/lng_main/activity/ScodeScanActivity";
    }

    /**
     * Routes from here to BoxQrcodeScanActivity are in the lng_manager group; the group is the
     * first path segment, so moving a screen to another group changes its path string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AddLngBoxFragment {
        String path = "/lng_manager/fragment/AddLngBoxFragment";
        String key_stationId = "stationId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AddParameterFragment {
        String path = "/lng_manager/fragment/AddParameterFragment";
        String key_lngboxId = "lngboxId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AddStationFragment {
        String path = "/lng_manager/fragment/AddStationFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AddTriggerFragment {
        String path = "/lng_manager/fragment/AddTriggerFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface BoxUserFragment {
        String path = "/lng_manager/fragment/BoxUserFragment";
        String key_boxType = "boxType";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ChoiceAddressFragment {
        String path = "/lng_manager/fragment/ChoiceAddressFragment";
        /**
         * latLng is one key, so latitude and longitude travel together under it, unlike
         * SearchFragment and StationAddressMapFragment, which use separate latitude and longitude
         * keys.
         */
        String key_latLng = "latLng";
        /**
         * The only int constant in the list; written in hex it equals 1, so a caller that starts
         * this route for a result tells its answer apart by request code 1, and no other request
         * it starts should use 1.
         */
        int requestCode = 0x01;
    }

    /**
     * TabExcelFragment and the Day, Month and Year excel routes below use the identical pair of
     * keys, stationId and stationName, so the same two extras can be passed on to each.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabExcelFragment {
        String path = "/lng_manager/fragment/TabExcelFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DayExcelFragment {
        String path = "/lng_manager/fragment/DayExcelFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MonthExcelFragment {
        String path = "/lng_manager/fragment/MonthExcelFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface YearExcelFragment {
        String path = "/lng_manager/fragment/YearExcelFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LngBoxCompanyFragment {
        String path = "/lng_manager/fragment/LngBoxCompanyFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LngBoxDetailFragment {
        String path = "/lng_manager/fragment/LngBoxDetailFragment";
        String key_lngboxId = "lngboxId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LngBoxManagerFragment {
        String path = "/lng_manager/fragment/LngBoxManagerFragment";
    }

    /**
     * Keys the box as lngboxId, as AddParameterFragment, LngBoxDetailFragment and the
     * parameter-setting route do; the setting route also takes lngboxCode under a separate key.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LngBoxParameterDetailFragment {
        String path = "/lng_manager/fragment/LngBoxParameterDetailFragment";
        String key_lngboxId = "lngboxId";
        String key_parameter = "parameter";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LngBoxParameterSettingFragment {
        String path = "/lng_manager/fragment/LngBoxParameterSettingFragment";
        String key_lngboxCode = "lngboxCode";
        String key_lngboxId = "lngboxId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ManagerStationFragment {
        String path = "/lng_manager/fragment/ManagerStationFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ManagerMainFragment {
        String path = "/lng_manager/fragment/ManagerMainFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ModifyStationDetailFragment {
        String path = "/lng_manager/fragment/ModifyStationDetailFragment";
        String key_stationDetail = "stationDetail";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ModifyYardDetailFragment {
        String path = "/lng_manager/fragment/ModifyYardDetailFragment";
        String key_yard = "yard";
    }

    /**
     * key_isShowTitle ("isShowTitle") here and WarnDataFragment's key_isHaveTitle ("isHaveTitle")
     * are different strings; a flag passed under one is not found under the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MonitorDataListFragment {
        String path = "/lng_manager/fragment/MonitorDataListFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
        String key_isShowTitle = "isShowTitle";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface StationDetailFragment {
        String path = "/lng_manager/fragment/StationDetailFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    /**
     * Declares only stationId, while StationDetailFragment also declares stationName.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StationDetailNewFragment {
        String path = "/lng_manager/fragment/StationDetailNewFragment";
        String key_stationId = "stationId";
    }

    /**
     * selectItem is also the key string of MonitorTabWarningFragment in lng_monitor.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabMonitorWarningFragment {
        String path = "/lng_manager/fragment/TabMonitorWarningFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
        String key_selectItem = "selectItem";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TankListFragment {
        String path = "/lng_manager/fragment/TankListFragment";
        String key_yardId = "yardId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TankStatisticFragment {
        String path = "/lng_manager/fragment/TankStatisticFragment";
        String key_yardId = "yardId";
    }

    /**
     * Adds startTime, endTime and turnoverType to the yardId key that TankListFragment and
     * TankStatisticFragment declare.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TankStatisticListFragment {
        String path = "/lng_manager/fragment/TankStatisticListFragment";
        String key_yardId = "yardId";
        String key_startTime = "startTime";
        String key_endTime = "endTime";
        String key_turnoverType = "turnoverType";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TriggerDetailFragment {
        String path = "/lng_manager/fragment/TriggerDetailFragment";
        String key_triggerDetail = "triggerDetail";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TriggerManagerFragment {
        String path = "/lng_manager/fragment/TriggerManagerFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ValveControlFragment {
        String path = "/lng_manager/fragment/ValveControlFragment";
        String key_stationId = "stationId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WarnDataFragment {
        String path = "/lng_manager/fragment/WarnDataFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
        String key_isHaveTitle = "isHaveTitle";
        String key_titleRes = "titleRes";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WarningDealFragment {
        String path = "/lng_manager/fragment/WarningDealFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WarningUnDealFragment {
        String path = "/lng_manager/fragment/WarningUnDealFragment";
        String key_stationId = "stationId";
        String key_stationName = "stationName";
    }

    /**
     * YardDetailFragment and YardDetailNewFragment declare the same single key, yardId.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface YardDetailFragment {
        String path = "/lng_manager/fragment/YardDetailFragment";
        String key_yardId = "yardId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface YardDetailNewFragment {
        String path = "/lng_manager/fragment/YardDetailNewFragment";
        String key_yardId = "yardId";
    }

    /**
     * The only activity route in the lng_manager group; it declares no keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BoxQrcodeScanActivity {
        String path = "/lng_manager/activity/BoxQrcodeScanActivity";
    }

    /**
     * Routes from here to WarningMapFragment are in lng_map; the key string boxCode is distinct
     * from boxId, which the lng_monitor routes use.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContainerTankHistoryFragment {
        String path = "/lng_map/fragment/ContainerTankHistoryFragment";
        String key_boxCode = "boxCode";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MainMapFragment {
        String path = "/lng_map/fragment/MainMapFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ResultMapFragment {
        String path = "/lng_map/fragment/ResultMapFragment";
        String key_baseMarker = "baseMarker";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SearchFragment {
        String path = "/lng_map/fragment/SearchFragment";
        String key_latitude = "latitude";
        String key_longitude = "longitude";
    }

    /**
     * Declares longitude before latitude, the reverse of SearchFragment, but the key strings are
     * the same, so the order has no effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StationAddressMapFragment {
        String path = "/lng_map/fragment/StationAddressMapFragment";
        String key_longitude = "longitude";
        String key_latitude = "latitude";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface StationInspectMapFragment {
        String path = "/lng_map/fragment/StationInspectMapFragment";
        String key_stationId = "stationId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WarningMapFragment {
        String path = "/lng_map/fragment/WarningMapFragment";
        String key_stationMakerResult = "stationMakerResult";
    }

    /**
     * Routes from here on are in lng_monitor. These five keys are also the first five of
     * DataListFragment, which adds sensorType, sensorName and originalSensorCode.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DataChartFragment {
        String path = "/lng_monitor/fragment/DataChartFragment";
        String key_boxId = "boxId";
        String key_areaCode = "areaCode";
        String key_senseCode = "senseCode";
        String key_startTime = "startTime";
        String key_endTime = "endTime";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DataListFragment {
        String path = "/lng_monitor/fragment/DataListFragment";
        String key_boxId = "boxId";
        String key_areaCode = "areaCode";
        String key_senseCode = "senseCode";
        String key_startTime = "startTime";
        String key_endTime = "endTime";
        String key_sensorType = "sensorType";
        String key_sensorName = "sensorName";
        String key_originalSensorCode = "originalSensorCode";

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseCompanyListFragment {
        String path = "/lng_monitor/fragment/PurchaseCompanyListFragment";
        String key_companyId = "companyId";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseFragment {
        String path = "/lng_monitor/fragment/PurchaseFragment";
        String key_stationRequireOrder = "stationRequireOrder";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PurchaseWarningFragment {
        String path = "/lng_monitor/fragment/PurchaseWarningFragment";
    }

    /**
     * Shares boxId and areaCode with the data chart and list routes and adds areaName.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StorageDataFragment {
        String path = "/lng_monitor/fragment/StorageDataFragment";
        String key_boxId = "boxId";
        String key_areaCode = "areaCode";
        String key_areaName = "areaName";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MonitorTabWarningFragment {
        String path = "/lng_monitor/fragment/MonitorTabWarningFragment";
        String key_selectItem = "selectItem";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VideoListFragment {
        String path = "/lng_monitor/fragment/VideoListFragment";
        String key_videoInfos = "videoInfos";
    }

    /**
     * MonitorWarnDataFragment, MonitorWarningDealFragment and MonitorWarningUnDealFragment declare
     * no keys, unlike WarnDataFragment, WarningDealFragment and WarningUnDealFragment in
     * lng_manager, which take stationId and stationName.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MonitorWarnDataFragment {
        String path = "/lng_monitor/fragment/MonitorWarnDataFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MonitorWarningDealFragment {
        String path = "/lng_monitor/fragment/MonitorWarningDealFragment";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MonitorWarningUnDealFragment {
        String path = "/lng_monitor/fragment/MonitorWarningUnDealFragment";
    }

    /**
     * The two video player activities each declare one key with the same string, bundle, so the
     * same extra name works for either.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VideoSDKPlayerActivity {
        String path = "/lng_monitor/activity/VideoSDKPlayerActivity";
        String key_bundle = "bundle";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VideoStreamPlayerActivity {
        String path = "/lng_monitor/activity/VideoStreamPlayerActivity";
        String key_bundle = "bundle";
    }
}
