package com.torvetec.visitors.im.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls to the push service. sendRequest posts JSON and hands the parsed reply to the
 * CallBack on the main thread; a bad URL, a network error, an HTTP error or an unreadable body
 * gives a reply of the requested class with success false and the local time as timestamp.
 * doPost sends a form and leaves the raw response to the OkHttp callback, on OkHttp's thread.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    private static final Gson gson = new Gson();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void sendRequest(final BaseRequest request, final CallBack callBack) {
        Request httpRequest;
        try {
            httpRequest = new Request.Builder()
                    .url(request.getUrl())
                    .post(RequestBody.create(JSON, request.getJson()))
                    .build();
        } catch (IllegalArgumentException e) {
            // e.g. the push service address was never set (MqttManager.init not run yet).
            KLog.d("push地址无效:" + request.getUrl());
            deliver(callBack, failed(request));
            return;
        }
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                KLog.d("push请求失败:" + request.getUrl() + " " + e);
                deliver(callBack, failed(request));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseResponse result = null;
                try {
                    String body = response.body() != null ? response.body().string() : null;
                    if (response.isSuccessful() && body != null) {
                        result = gson.fromJson(body, request.getResponseClass());
                    } else {
                        KLog.d("push请求失败:" + request.getUrl() + " HTTP " + response.code());
                    }
                } catch (Exception e) {
                    KLog.d("push响应解析失败:" + e);
                } finally {
                    response.close();
                }
                deliver(callBack, result != null ? result : failed(request));
            }
        });
    }

    public static void doPost(String url, HashMap<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(callback);
    }

    private static void deliver(final CallBack callBack, final BaseResponse response) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onComplete(response);
            }
        });
    }

    /**
     * An empty reply of the requested class, so callers can cast it as they do a real one.
     */
    private static BaseResponse failed(BaseRequest request) {
        BaseResponse response;
        try {
            response = request.getResponseClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            response = new BaseResponse();
        }
        response.success = false;
        response.timestamp = System.currentTimeMillis();
        return response;
    }
}
