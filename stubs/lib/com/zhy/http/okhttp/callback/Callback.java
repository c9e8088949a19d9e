// Stand-in for okhttputils (com.zhy.http.okhttp.callback.Callback): base of the request
// callbacks. parseNetworkResponse runs on OkHttp's thread; the other methods run on the main
// thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called on the main thread before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Called on the main thread after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Download or upload progress: progress is the done fraction (0..1) of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Turns a successful response into the result; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
