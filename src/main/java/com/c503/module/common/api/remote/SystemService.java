/*
 * Declares Retrofit endpoints under the upms and manage paths. Each method returns a Flowable that
 * performs its request when it is subscribed. The form endpoints send url-encoded fields, while
 * getVersionCode and getCompanySupply put their single argument in the query string. pcLogin and
 * updateUserInfo instead post a RequestBody that the caller has already built as JSON, with an
 * explicit UTF-8 content type header.
 */
package com.c503.module.common.api.remote;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for accounts, versions and user details. Like
 * StationManagerService, each call returns the raw ResponseBody and callers parse the JSON.
 */
public interface SystemService {

    //登录
    @FormUrlEncoded
    @POST("upms/app/login")
    Flowable<ResponseBody> login(@Field("userName") String userName, @Field("password") String password,
                                 @Field("clientType") String clientType);

    //QQ登录,未绑定账号时data为空
    @FormUrlEncoded
    @POST("upms/app/qqLogin")
    Flowable<ResponseBody> qqLogin(@Field("openId") String openId);

    //微信登录,未绑定账号时data为空
    @FormUrlEncoded
    @POST("upms/app/wxLogin")
    Flowable<ResponseBody> wxLogin(@Field("unionId") String unionId);

    //绑定第三方账号并登录
    @FormUrlEncoded
    @POST("upms/app/associateUser")
    Flowable<ResponseBody> associateUser(@Field("userName") String userName, @Field("password") String password,
                                         @Field("uid") String uid, @Field("loginType") String loginType);

    //获取最新版本
    @GET("upms/app/version")
    Flowable<ResponseBody> getVersionCode(@Query("platform") String platform);

    //注册
    @FormUrlEncoded
    @POST("upms/app/register")
    Flowable<ResponseBody> register(@Field("phone") String phone, @Field("password") String password,
                                    @Field("pinCode") String pinCode);

    //忘记密码
    @FormUrlEncoded
    @POST("upms/app/resetPassword")
    Flowable<ResponseBody> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                         @Field("identifyCode") String identifyCode);

    //修改密码
    @FormUrlEncoded
    @POST("upms/user/updatePassword")
    Flowable<ResponseBody> updatePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    //确认PC端扫码登录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("upms/app/pcLogin")
    Flowable<ResponseBody> pcLogin(@Body RequestBody body);

    //退出登录
    @POST("upms/app/loginOut")
    Flowable<ResponseBody> loginOut();

    //个人详细信息
    @GET("upms/user/detail")
    Flowable<ResponseBody> getUserInfoDetail();

    /**
     * Posts a caller-built JSON RequestBody to update user details. The header sets the content
     * type for the request whatever media type the body carries, so the body must already hold
     * JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("upms/user/update")
    Flowable<ResponseBody> updateUserInfo(@Body RequestBody body);

    //供应该公司的公司
    @GET("manage/company/supply")
    Flowable<ResponseBody> getCompanySupply(@Query("companyId") String companyId);
}
