/*
 * Builds the app's OkHttpClient for Dagger with one interceptor that does three things: it stamps
 * each request with the user's token header, logs the exchange when Utils.isAppDebug() is true,
 * and on HTTP 401 logs the user out and opens the login route on the main thread.
 * handleResponseBody turns a body into text without draining it, so the debug log, the 401 handler
 * and the caller can each read the same body. The bodyString field is shared by every request this
 * client runs.
 */
package com.c503.module.common.di.modules;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.app.AppManager;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.router.RouterList;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import dagger.Provides;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Dagger提供OkHttpClient模块
 */
@dagger.Module
public class OkHttpClientModule {
    /**
     * Holds the last response body read as text; handleResponseBody writes it. Answers on other
     * threads overwrite it, so the 401 handler keeps its own copy.
     */
    String bodyString = "";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Read and connect timeouts are both 10000 ms (10 s); the write timeout is left at the
        // OkHttp default.
        return new OkHttpClient.Builder()
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        // The token is read from the current user info on each request, so a token
                        // changed after login is picked up without rebuilding the client. A null
                        // token is sent as an empty header value rather than leaving the header
                        // out.
                        Request authorised = request.newBuilder()
                                .header("lng-token",
                                        BaseApplication.getIns().getUserInfoV2().getToken() == null ? "" :
                                                BaseApplication.getIns().getUserInfoV2().getToken())//设置请求头
                                .build();

                        Response proceed;
                        // When this is false nothing is logged and the body is not read here; the
                        // token-bearing request is sent in both branches.
                        if (Utils.isAppDebug()) {
                            long t1 = System.nanoTime();

                            // 日志只打印原始请求头,不含token
                            String requestLog = "\n" +
                                    "Request url->" + request.url() +
                                    "\nheaders->" + request.headers();

                            if (request.method().equals("GET")) {
                                TLog.i(requestLog + "GET");
                            } else if (request.method().equals("POST")) {
                                Request copy = authorised.newBuilder()
                                        .build();
                                // The body is serialized into an in-memory buffer only to read it
                                // back as UTF-8 for the log; the request passed to proceed still
                                // carries its own body.
                                Buffer buffer = new Buffer();
                                if (copy.body() instanceof FormBody) {
                                    copy.body().writeTo(buffer);
                                } else {
                                    copy.body().writeTo(buffer);
                                }
                                TLog.i("request params:" + buffer.readUtf8());
                                TLog.i(requestLog + " POST");
                            } else if (request.method().equals("PUT")) {
                                TLog.i(requestLog + " PUT");
                            } else if (request.method().equals("DELETE")) {
                                TLog.i(requestLog + " DELETE");
                            }

                            proceed = chain.proceed(authorised);
                            long t2 = System.nanoTime();
                            // Elapsed time is nanoseconds divided by 1e6, e.g. 12,345,678 ns
                            // prints as 12.3ms; it spans the whole proceed call, network included.
                            String timeLog = String.format(Locale.getDefault(), "Received response for [url = %s] in %.1fms",
                                    request.url(), (t2 - t1) / 1e6d);

                            String resultLog = String.format(java.util.Locale.CHINA,
                                    "Received response is %s ,message[%s],code[%d]",
                                    proceed.isSuccessful() ? "success" : "fail",
                                    proceed.message(),
                                    proceed.code());
                            if (Utils.isAppDebug()) {
                                bodyString = handleResponseBody(proceed.body());//打印时最重要的是把ResponseBody装换成String类型其他的步骤和解析一样
                                TLog.i(timeLog + "\n" + resultLog + "\n" + String.format("Received response json string [%s]", bodyString));
                            }
                        } else {
                            proceed = chain.proceed(authorised);
                        }

                        // On 401 the body is needed for the toast message.
                        if (proceed.code() == 401) {
                            // The body is turned into a string here, on the calling thread, while
                            // the response is still open; the posted task only sees this string.
                            final String unauthorizedBody = handleResponseBody(proceed.body());// 把响应体转成String类型

                            // Logout, closing activities, the toast and navigation touch the UI,
                            // so they are posted to the main looper; the interceptor returns the
                            // response without waiting for them.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Token失效:退出登录,关闭所有页面,提示并跳转登录页
                                    HttpResult fromJson = null;
                                    // A body that is not valid JSON leaves fromJson null: the user
                                    // is still logged out and sent to login, and only the toast is
                                    // skipped.
                                    try {
                                        fromJson = BaseApplication.getAppComponent().getGson()
                                                .fromJson(unauthorizedBody, new TypeToken<HttpResult<String>>() {
                                                }.getType());
                                    } catch (JsonParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Logout and closing the activities come before navigation to
                                    // RouterList.LoginActivity.path, so the login route opens
                                    // last, after the open pages have been asked to finish.
                                    BaseApplication.getIns().outLoginV2(BaseApplication.getIns().getUserInfoV2());
                                    AppManager.finishAllActivity();
                                    if (fromJson != null && fromJson.getMessage() != null) {
                                        ToastUtils.showShortToast(fromJson.getMessage());
                                    }
                                    ARouter.getInstance().build(RouterList.LoginActivity.path).navigation();
                                }
                            });
                        }

                        // A 401 response is still returned unchanged, so the code that made the
                        // request sees the failure too.
                        return proceed;
                    }
                })
                .build();
    }

    /**
     * 把响应体的内容转为String类型
     *
     * @param responseBody 响应体
     */
    private String handleResponseBody(ResponseBody responseBody) {
        //获取网络响应的源
        BufferedSource source = responseBody.source();
        // request(Long.MAX_VALUE) pulls the whole body into the source's buffer; if reading fails,
        // the exception is only printed and whatever was buffered so far is decoded.
        try {
            //请求源全部内容
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //获取源内容的buffer对象
        Buffer buffer = source.buffer();
        // The platform default charset is used unless Content-Type names one, e.g.
        // "application/json; charset=utf-8" decodes as UTF-8.
        Charset charset = Charset.defaultCharset();

        //获取内容类型对象
        MediaType contentType = responseBody.contentType();

        if (contentType != null) {
            //获取文本的编码格式
            charset = contentType.charset(charset);
        }
        // Reading from a clone leaves the source's own buffer full, so the same bytes can be read
        // again by a later call here or by whoever receives the response.
        String body = buffer.clone().readString(charset);
        bodyString = body;
        return body;
    }
}
