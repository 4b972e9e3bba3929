/*
 * Uploads one file per call as a multipart POST and reads the saved file ids from the server's
 * HttpResult. upload wraps the blocking execute in an Observable that runs on the io scheduler and
 * delivers on the main thread. execute builds the body, adds the current user's token, sends the
 * request through the shared OkHttpClient, and turns any HTTP or result failure into an exception,
 * which reaches the observer's onError. On success the same UploadInfo is filled with the ids and
 * progress 100 and emitted once.
 */
package com.c503.module.common.utils.okhttpUtil;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：以multipart/form-data把文件提交到UploadInfo的地址，
 * 服务端返回HttpResult，data为保存后的文件id列表
 */
public class UploadManager {

    private static UploadManager instance;

    /**
     * A single client shared by every upload, so OkHttp can reuse its connection pool across
     * calls.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private UploadManager() {
    }

    /**
     * synchronized, so two threads making the first call at the same time still get the same
     * instance.
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * 上传文件，结果在主线程回调
     */
    public void upload(final UploadInfo info, CustomObserver<UploadInfo> observer) {
        // Nothing runs until subscribe is called, and upload itself returns immediately; the
        // request then runs on an io thread and the callbacks arrive on the main thread.
        Observable.create(new ObservableOnSubscribe<UploadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UploadInfo> emitter) throws Exception {
                // An exception thrown here goes to observer.onError, and info is left without ids
                // and with its progress unchanged.
                List<String> fileId = execute(info);
                info.setFileId(fileId);
                info.setProgress(100);
                emitter.onNext(info);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按文件名推断文件类型，无法推断时为application/octet-stream
     */
    private MediaType fileType(File file) {
        // Looks only at the file name's extension, for example "a.png" gives image/png; an unknown
        // extension yields null.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private List<String> execute(UploadInfo info) throws Exception {
        // The file part is named "file", and info.getFile() must be non-null, or getName throws
        // NullPointerException.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(info.getMediaType() == null ? MultipartBody.FORM : info.getMediaType())
                .addFormDataPart("file", info.getFile().getName(),
                        RequestBody.create(fileType(info.getFile()), info.getFile()));
        if (info.getModuleName() != null) {
            bodyBuilder.addFormDataPart("moduleName", info.getModuleName());
        }
        // A null token is sent as an empty header value, because OkHttp rejects null header
        // values.
        String token = BaseApplication.getIns().getUserInfoV2().getToken();
        Request request = new Request.Builder()
                .url(info.getUpUrl())
                .header("lng-token", token == null ? "" : token)
                .post(bodyBuilder.build())
                .build();
        TLog.i("upload " + info.getFile().getName() + " to " + info.getUpUrl());
        // try-with-resources closes the response and its body on every path, including the
        // exceptions thrown below.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new Exception("upload failed: HTTP " + response.code());
            }
            // string() reads the whole body; the TypeToken keeps List<String> as the data type
            // despite erasure.
            HttpResult<List<String>> result = BaseApplication.getAppComponent().getGson()
                    .fromJson(response.body().string(), new TypeToken<HttpResult<List<String>>>() {
                    }.getType());
            // Success requires code 1 and a non-empty data list; otherwise the server's message
            // becomes the exception text.
            if (result == null || result.getCode() != 1 || result.getData() == null || result.getData().isEmpty()) {
                throw new Exception(result == null ? "upload failed" : result.getMessage());
            }
            return result.getData();
        }
    }
}
