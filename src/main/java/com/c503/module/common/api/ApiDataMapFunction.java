/*
 * Turns a raw HTTP response body into a typed object with Gson, and fails the stream for
 * unsuccessful HttpResult codes. Callers create an anonymous subclass such as new
 * ApiDataMapFunction<HttpResult<X>>() {}. The constructor reads that type argument from the
 * generic superclass, and apply parses with it.
 */
package com.c503.module.common.api;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.google.gson.internal.$Gson$Types;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class ApiDataMapFunction<R> implements Function<ResponseBody, R> {

    final Type type;

    protected ApiDataMapFunction() {
        Class<?> subClass = getClass();
        type = getSuperclassTypeParameter(subClass);
    }

    @Override
    public R apply(@NonNull ResponseBody responseBody) throws Exception {
        R r = BaseApplication.getAppComponent()
                .getGson()
                .fromJson(responseBody.string(), type);
        if (r instanceof HttpResult){
            HttpResult httpResult = (HttpResult) r;

            // Codes 1, 2 and 2001 pass through. Any other code throws with the server message,
            // which subscribers receive as an error.
            if (httpResult.getCode() == 2)
                return r;
            if (httpResult.getCode() == 2001)
                return r;
            if (httpResult.getCode() != 1)
                throw new Exception(httpResult.getMessage());
        }
        return r;
    }


    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A class with no type argument on its superclass gives no type to parse into, so
        // construction fails here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
