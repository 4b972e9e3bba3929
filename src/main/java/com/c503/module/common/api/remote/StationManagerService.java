/*
 * Retrofit declarations for the management back end: smart boxes with their IO ports, triggers and
 * parameters, stations, yards and tank records, historical and real-time sensor data, map markers,
 * messages, delivery orders and vehicles, uploads, and equipment inspection. Each method maps to
 * one HTTP call and returns the raw ResponseBody wrapped in an RxJava Flowable, so callers parse
 * the JSON themselves. Paged lists take pageId and pageSize as query parameters, usually with a
 * QueryMap of filters. Create and update calls post a JSON RequestBody under an explicit JSON
 * content-type header, while a few actions post url-encoded form fields.
 */
package com.c503.module.common.api.remote;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StationManagerService {

    /**
     * pageId and pageSize are always sent, and the entries of the filter map are appended as extra
     * query parameters. Retrofit rejects a null map, key or value with IllegalArgumentException
     * when the request is built.
     */
    @GET("manage/smartBox/smartBox/app/list")
    Flowable<ResponseBody> getLngBoxList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    @GET("manage/smartBox/smartBox/detail")
    Flowable<ResponseBody> getLngBoxDetail(@Query("boxId") String boxId);

    @GET("manage/smartBox/io/list")
    Flowable<ResponseBody> getIOPortList(@Query("boxCode") String boxCode);

    /**
     * Form-encoded POST: the four named fields and every entry of the map are sent together in one
     * url-encoded body. A named field whose value is null is left out rather than sent.
     */
    @FormUrlEncoded
    @POST("manage/smartBox/io/control")
    Flowable<ResponseBody> valveControl(@Field("boxCode") String boxCode, @Field("port") String port, @Field("type") String type,
                                        @Field("stationId") String stationId, @FieldMap Map<String, String> data);

    @GET("manage/widget/getCompanyByUserId")
    Flowable<ResponseBody> getCompanyByUserID(@Query("userId") String userId);

    /**
     * The v2 company lookup pages by pageId and pageSize and filters by companyName. A null name
     * leaves that parameter out of the URL.
     */
    @GET("manage/widget/v2/getCompanyByUserId")
    Flowable<ResponseBody> getCompanyByUserIdV2(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("companyName") String name);

    /**
     * The explicit JSON content-type header applies to the posted RequestBody and overrides any
     * media type the body was built with.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/smartBox/add")
    Flowable<ResponseBody> addLngBox(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/smartBox/update")
    Flowable<ResponseBody> updateLngBox(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/trigger/add")
    Flowable<ResponseBody> addTrigger(@Body RequestBody body);

    @GET("manage/smartBox/trigger/app/list")
    Flowable<ResponseBody> getTriggerList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    /**
     * The leading slash makes this path absolute on the base URL's host, so any path segment in
     * the base URL is dropped. Paths without the slash are resolved under the base URL.
     */
    @GET("/manage/smartBox/trigger/app/detail")
    Flowable<ResponseBody> getTriggerDetailById(@Query("triggerId") String triggerId);

    @GET("/manage/station/unbound")
    Flowable<ResponseBody> getLngBoxUserList(@Query("companyId") String companyId, @Query("type") String type);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/trigger/update")
    Flowable<ResponseBody> updateTrigger(@Body RequestBody body);

    /**
     * Fetched with GET and keyed by box id alone. The sensor call below takes the same box id plus
     * an area code to narrow the result to one area.
     */
    @GET("manage/smartBox/trigger/area/add")
    Flowable<ResponseBody> getAreaList(@Query("boxId") String boxId);

    @GET("manage/smartBox/trigger/sensor/add")
    Flowable<ResponseBody> getSensorList(@Query("boxId") String boxId, @Query("areaCode") String areaCode);

    @GET("manage/smartBox/trigger/type/list")
    Flowable<ResponseBody> getBoxListByTypeAndBoxUserId(@Query("type") String type, @Query("searchId") String searchId);

    /**
     * All five parameters are query values. Null strings for boxType, keyWords or boundBox are
     * left out of the URL.
     */
    @GET("manage/widget/getBoxUserByType")
    Flowable<ResponseBody> getBoxUserByType(@Query("pageId") int pageId, @Query("pageSize") int pageSize,
                                            @Query("boxType") String boxType, @Query("keyWords") String keyWords,
                                            @Query("boundBox") String boundBox);

    /**
     * Same path text as the trigger update POST above, but fetched with GET, keyed by triggerId
     * and resolved from the host root because of the leading slash.
     */
    @GET("/manage/smartBox/trigger/update")
    Flowable<ResponseBody> getLngboxUser(@Query("triggerId") String triggerId);


    @GET("manage/yard/list")
    Flowable<ResponseBody> getYardList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    @GET("manage/yard/detail")
    Flowable<ResponseBody> getYardDetail(@Query("yardId") String yardId);

    /**
     * Only the map supplies the query, so every filter must be put in it. An empty map sends the
     * bare path.
     */
    @GET("manage/hbase/history/intergral-point")
    Flowable<ResponseBody> getChartHistoryData(@QueryMap Map<String, String> data);

    @GET("manage/hbase/getHistoryData")
    Flowable<ResponseBody> getHistoryData(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    @GET("manage/mylng/app/message/list")
    Flowable<ResponseBody> getMessageList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    @GET("manage/hbase/getRealTimeData")
    Flowable<ResponseBody> getRealTimeData(@Query("stationId") String stationId);

    @GET("/manage/station/inpect")
    Flowable<ResponseBody> getInpectStation(@Query("stationId") String stationId);

    /**
     * Here areaCode is an int, while the sensor list call takes it as a String. Both end up as the
     * same decimal text, so areaCode 3 becomes areaCode=3.
     */
    @GET("manage/hbase/getRealTimeDataByAreaCode")
    Flowable<ResponseBody> getRealTimeDataByAreaCode(@Query("boxId") String boxId, @Query("areaCode") int areaCode);

    @GET("manage/hbase/realtime/type")
    Flowable<ResponseBody> getValveBySensorType(@Query("stationId") String stationId, @Query("portType") String portType);

    @GET("/manage/hbase/realtime/station/container/list")
    Flowable<ResponseBody> getRealTimeStationContainerList(@Query("pageId") int pageId, @Query("pageSize") int pageSize,
                                                           @QueryMap Map<String, String> data);

    @GET("/manage/station/getStationUsers")
    Flowable<ResponseBody> getStationUsers(@Query("stationId") String stationId);

    @GET("/manage/yard/record/list")
    Flowable<ResponseBody> getTankStatisticDetailList(@Query("pageId") int pageId,
                                                      @Query("pageSize") int pageSize,
                                                      @QueryMap Map<String, String> data);

    @GET("/manage/yard/record/container/list")
    Flowable<ResponseBody> getTankList(@Query("pageId") int pageId,
                                       @Query("pageSize") int pageSize,
                                       @QueryMap Map<String, String> data);

    @GET("manage/yard/record/count")
    Flowable<ResponseBody> getTankStatisticCount(@QueryMap Map<String, String> data);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/yard/update")
    Flowable<ResponseBody> updateYard(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/station/update")
    Flowable<ResponseBody> updateStation(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/mylng/user/setMessage")
    Flowable<ResponseBody> setMessage(@Body RequestBody body);

    /**
     * Takes no parameters, so the request is the bare path.
     */
    @GET("manage/mylng/messageSetting/list")
    Flowable<ResponseBody> getMessageSet();

    /**
     * Both message calls send only an id as a form field. Only the path separates delete from
     * status update.
     */
    @FormUrlEncoded
    @POST("manage/mylng/message/delete")
    Flowable<ResponseBody> deleteMessage(@Field("id") String id);

    @FormUrlEncoded
    @POST("manage/mylng/message/update")
    Flowable<ResponseBody> updateMessageStatus(@Field("id") String id);

    /**
     * The coordinates are passed as strings, so the text the caller supplies is sent verbatim, and
     * the map adds any further filters.
     */
    @GET("/manage/amap/info")
    Flowable<ResponseBody> getMapMakerList(
            @Query("pageId") int pageId,            //当前页
            @Query("pageSize") int pageSize,        //每页最大显示数
            @Query("originLongitude") String originLongitude,//经度
            @Query("originLatitude") String originLatitude,//纬度
            @QueryMap Map<String, String> data);          //map数据

    @GET("manage/amap/coverage")
    Flowable<ResponseBody> getMapLayerList();

    @GET("manage/amap/station/info")
    Flowable<ResponseBody> getStationMakerList(
            @Query("pageId") int pageId,            //当前页
            @Query("pageSize") int pageSize,        //每页最大显示数
            @Query("originLongitude") String originLongitude,//经度
            @Query("originLatitude") String originLatitude,//纬度
            @QueryMap Map<String, String> data);          //map数据

    /**
     * Unpaged marker count: lng, lat and radius are strings sent verbatim, and level is an int
     * written in decimal, so 12 becomes level=12.
     */
    @GET("manage/amap/station/outline")
    Flowable<ResponseBody> getStationMakerNum(
            @Query("originLongitude") String lng,
            @Query("originLatitude") String lat,
            @Query("radius") String radius,
            @Query("level") int level,
            @QueryMap Map<String, String> data
    );

    @GET("manage/smartBox/boxParameter/port/add")
    Flowable<ResponseBody> getPortList(@Query("type") String type);

    @GET("manage/smartBox/boxParameter/app/list")
    Flowable<ResponseBody> getParameterList(@Query("pageId") int pageId, @Query("pageSize") int pageSize,
                                            @Query("boxId") String boxId
    );

    /**
     * This no-argument overload shares the getParameterList name with the paged call above. Java
     * picks between them by argument count, and this one GETs a different, root-relative path.
     */
    @GET("/manage/smartBox/boxParameter/add")
    Flowable<ResponseBody> getParameterList();

    @GET("manage/dictionary/area/app/list")
    Flowable<ResponseBody> getParameterAreaList();

    @GET("manage/dictionary/unit/app/list")
    Flowable<ResponseBody> getUnitList();

    @GET("manage/hbase/realtime/station/list")
    Flowable<ResponseBody> getStationRealtimeList(
        @Query("pageId") int pageId,//当前页
        @Query("pageSize") int pageSize,//每页最大显示数
        @QueryMap Map<String, String> data//查询条件
    );

    @GET("manage/station/v2/report")
    Flowable<ResponseBody> getStationPort(
            @Query("pageId") int pageId,//当前页
            @Query("pageSize") int pageSize,//每页最大显示数
            @QueryMap Map<String, String> data//查询条件
    );

    @GET("manage/station/stationPort")
    Flowable<ResponseBody> getStationExcel(
            @Query("pageId") int pageId,//当前页
            @Query("pageSize") int pageSize,//每页最大显示数
            @QueryMap Map<String, String> data//查询条件
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/boxParameter/update")
    Flowable<ResponseBody> parameterUpdate(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/smartBox/boxParameter/add")
    Flowable<ResponseBody> addParameter(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/station/add")
    Flowable<ResponseBody> addStation(@Body RequestBody body);

    /**
     * Both ids are query values, and a null companyId drops that parameter from the URL.
     */
    @GET("manage/station/addStationUser")
    Flowable<ResponseBody> getStationUserList(@Query("stationId") String stationId,
                                              @Query("companyId") String companyId
    );

    @GET("manage/station/app/list")
    Flowable<ResponseBody> getStationList(@Query("pageId") int pageId,
                                          @Query("pageSize") int pageSize,
                                          @QueryMap Map<String, String> data
    );

    @GET("manage/station/order/require/list")
    Flowable<ResponseBody> getStationOderList(@Query("pageId") int pageId,
                                              @Query("pageSize") int pageSize,
                                              @QueryMap Map<String, String> data
    );

    @GET("manage/station/getDetail")
    Flowable<ResponseBody> getStationDetail(@Query("stationId") String stationId);

    @GET("manage/widget/getCompanyUserByCompanyId")
    Flowable<ResponseBody> getCompanyUserByCompanyId(@Query("companyId") String companyId);


    @GET("manage/delivery/logistics-order/history-status")
    Flowable<ResponseBody> getLogisticsHistoryById(@Query("logisticsOrderId") String logisticsOrderId);

    @GET("manage/car/location/history")
    Flowable<ResponseBody> getCarHistory(@Query("boxCode") String boxCode, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * isContainRequire is a boolean, so it is sent as the text true or false. A null orderStatus
     * is left out of the URL.
     */
    @GET("manage/delivery/business-order/list")
    Flowable<ResponseBody> getBusinessOrderList(@Query("pageId") int pageId,
                                                @Query("pageSize") int pageSize,
                                                @Query("orderStatus") String orderStatus,
                                                @Query("isContainRequire") boolean isContainRequire
    );

    /**
     * Only paging is sent. Neither this list nor the require-order list below has filter
     * parameters.
     */
    @GET("manage/delivery/send-order/list")
    Flowable<ResponseBody> getSendOrderList(@Query("pageId") int pageId,
                                            @Query("pageSize") int pageSize
    );

    @GET("manage/delivery/require-order/list")
    Flowable<ResponseBody> getRequireOrderList(@Query("pageId") int pageId,
                                               @Query("pageSize") int pageSize
    );

    /**
     * Detail lookups here take every identifying parameter through the map alone.
     */
    @GET("manage/delivery/business-order/detail")
    Flowable<ResponseBody> getBusinessOrderDetail(
            @QueryMap Map<String, String> data
    );

    @GET("manage/delivery/send-order/detail")
    Flowable<ResponseBody> getSendOrderDetail(@QueryMap Map<String, String> data);

    @GET("manage/delivery/Carmanagement/add/widget")
    Flowable<ResponseBody> getAddBeforeData();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/Carmanagement/add")
    Flowable<ResponseBody> addVehicle(@Body RequestBody body);

    @GET("manage/delivery/Carmanagement/list")
    Flowable<ResponseBody> getCarList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @QueryMap Map<String, String> data);

    @GET("manage/delivery/Carmanagement/detail")
    Flowable<ResponseBody> getCarDetail(@Query("id") String id);


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/Carmanagement/update")
    Flowable<ResponseBody> vehicleUpdate(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/require-order/add")
    Flowable<ResponseBody> addRequireOrder(@Body RequestBody body);

    /**
     * Each of these driver and loading status calls posts a JSON body to its own path and has no
     * other parameters.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/logistics-order/driver-confirm")
    Flowable<ResponseBody> driverConfirm(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/logistics-order/driver-refuse")
    Flowable<ResponseBody> driverRefuse(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/send-order/truck-loading")
    Flowable<ResponseBody> truckLoading(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/send-order/send")
    Flowable<ResponseBody> driverSend(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/logistics-order/arrive")
    Flowable<ResponseBody> driverArrive(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/delivery/logistics-order/unloading")
    Flowable<ResponseBody> driverUnLoading(@Body RequestBody body);

    /**
     * The leading slash resolves this path from the host root, unlike the neighbouring delivery
     * paths.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/manage/delivery/business-order/confirm")
    Flowable<ResponseBody> orderConfirm(@Body RequestBody body);

    @GET("manage/delivery/business-order/type-count")
    Flowable<ResponseBody> getOrderCount();

    /**
     * The upload also goes as a JSON body. The header sets its media type to JSON whatever the
     * RequestBody was built with.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/upload/upload")
    Flowable<ResponseBody> upload(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/station/video")
    Flowable<ResponseBody> setVideo(@Body RequestBody body);

    @GET("/manage/equip/base/equip/detail")
    Flowable<ResponseBody> getEquipDetail(@Query("equipId") String equipId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/manage/equip/equipInspect/app/record/add")
    Flowable<ResponseBody> addEquipInspectRecord(@Body RequestBody body);

    @GET("/manage/equip/equipInspect/term/item")
    Flowable<ResponseBody> getEquipInpectList(@Query("stationId") String stationId);

    /**
     * Unpaged count filtered only by the map. Its list counterpart below takes paging but no
     * filter map.
     */
    @GET("/manage/equip/equipInspect/app/unequip/count")
    Flowable<ResponseBody> getInspectunEquipCount(@QueryMap Map<String, String> data);

    @GET("/manage/equip/equipInspect/record/list")
    Flowable<ResponseBody> getInspectRecordList(@Query("pageId") int pageId, @Query("pageSize") int pageSize,
                                                @QueryMap Map<String, String> data);

    @GET("/manage/equip/equipInspect/app/unequip/list")
    Flowable<ResponseBody> getInspectUnEquipList(@Query("pageId") int pageId, @Query("pageSize") int pageSize);

    /**
     * Detail is fetched by a single id query value from a root-relative path, like the other
     * inspection calls.
     */
    @GET("/manage/equip/equipInspect/app/equip/detail")
    Flowable<ResponseBody> getInspectEquipDetail(@Query("id") String id);

    //获取手机短信验证码
    @FormUrlEncoded
    @POST("message/sms/verificationCode")
    Flowable<ResponseBody> getIdentifyCode(@Field("phone") String phone);
}
