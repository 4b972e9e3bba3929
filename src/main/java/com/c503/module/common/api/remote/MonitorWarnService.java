/*
 * Declares two Retrofit calls that return raw bodies as Flowables: a JSON POST that handles an
 * alarm and a GET that lists alarms.
 */
package com.c503.module.common.api.remote;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MonitorWarnService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("manage/monitor/alarm/handleAlarmInfo")
    Flowable<ResponseBody> handleAlarmInfo(@Body RequestBody body);

    /**
     * The entries of both maps are appended to the query, so integer values and string filters can
     * be passed separately.
     */
    @GET("manage/monitor/alarm/app/list")
    Flowable<ResponseBody> getWarnList(@QueryMap Map<String, Integer> integerMap, @QueryMap Map<String, String> map);
}
