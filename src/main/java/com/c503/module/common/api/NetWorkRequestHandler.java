/*
 * Callback pair for an OkHttp call: one method for an I/O failure, one for a received response.
 */
package com.c503.module.common.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface NetWorkRequestHandler {

    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);

}
