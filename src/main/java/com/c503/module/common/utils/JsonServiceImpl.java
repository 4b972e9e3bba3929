/*
 * Provides the JSON serialization service that ARouter uses for object parameters, backed by a
 * Gson instance that Dagger injects. init fills the gson field from the application component.
 * Each conversion method then delegates to that instance, so init has to run before any
 * conversion, because gson is null until then.
 */
package com.c503.module.common.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.c503.module.common.base.BaseApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * ARouter传递对象参数时使用的json序列化服务
 */
@Route(path = "/common/service/json")
public class JsonServiceImpl implements SerializationService {

    @Inject
    Gson gson;

    @Override
    public void init(Context context) {
        BaseApplication.getAppComponent().inject(this);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a Type instead of a Class, so generic targets such as a list of beans keep their
        // element type.
        return gson.fromJson(input, clazz);
    }
}
