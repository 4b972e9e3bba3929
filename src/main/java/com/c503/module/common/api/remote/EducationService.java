/*
 * Declares one Retrofit POST that pages through a user's finished online exams, sending userId,
 * pageNum and pageSize as query parameters.
 */
package com.c503.module.common.api.remote;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EducationService {
    @POST("phymcms/ms/mobile/onlinetest/getAllFinishedExam.do")
    Flowable<ResponseBody> getAllFinishedExam(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
