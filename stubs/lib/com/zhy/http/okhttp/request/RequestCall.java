// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): runs one built request on
// OkHttp and reports to a Callback on the main thread (onBefore, then onResponse or onError,
// then onAfter).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final Exception buildError;
    /**
     * Always 0 here; okhttputils passes the id set with the builder's id() to every callback.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
        this.buildError = null;
    }

    public RequestCall(Exception buildError) {
        this.request = null;
        this.buildError = buildError;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        // A null callback throws here; okhttputils falls back to a default callback.
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (buildError != null) {
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, buildError, id);
                    callback.onAfter(id);
                }
            });
            return;
        }
        // onBefore goes through the main thread here; okhttputils calls it directly on the thread
        // that called execute.
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(utils, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(utils, callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(utils, callback, call,
                                new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(utils, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void deliverError(OkHttpUtils utils, final Callback callback, final Call call, final Exception e) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
