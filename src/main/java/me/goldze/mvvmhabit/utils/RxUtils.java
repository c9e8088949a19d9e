/*
 * Prepares Rx streams for view models: schedulersTransformer subscribes on an io thread and
 * delivers on the Android main thread, and exceptionTransformer turns a BaseResponse envelope into
 * its data. Transport failures, parse failures and not-ok replies go through handleException. It
 * gives each one a code and a message, and it sends TOKEN_INVALID on the default Messenger when
 * that code equals BaseResponse.CODE_TOKEN_INVALID.
 */
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {
    /** Sent through {@link Messenger} when the server no longer accepts the login token. */
    public static final String TOKEN_INVALID = "login_token_invalid";
    /**
     * Local codes for failures that have no server reply; an HttpException keeps its own HTTP
     * status instead.
     */
    public static final int ERROR_NETWORK = 1000;
    public static final int ERROR_PARSE = 1001;
    public static final int ERROR_UNKNOWN = 1002;

    /** Works on an io thread, delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the server's envelope: a successful reply gives its data, any other reply or failure
     * arrives as a {@link ResponseThrowable} with the message to show.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> exceptionTransformer() {
        // onErrorResumeNext sits before flatMap, so it maps only upstream failures; errors raised
        // inside flatMap bypass it, which is why the not-ok branch calls handleException itself.
        return observable -> observable
                .onErrorResumeNext((Throwable t) -> Observable.error(handleException(t)))
                .flatMap(response -> {
                    if (!response.isOk()) {
                        return Observable.error(handleException(new ResponseThrowable(null, response.getCode(), response.getMessage())));
                    }
                    if (response.getData() == null) {
                        // A successful reply with null data still fails with the reply's code and
                        // message, but it is not passed through handleException.
                        return Observable.error(new ResponseThrowable(null, response.getCode(), response.getMessage()));
                    }
                    return Observable.just(response.getData());
                });
    }

    private static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable result;
        // Already mapped errors keep their code and message.
        if (e instanceof ResponseThrowable) {
            result = (ResponseThrowable) e;
        } else if (e instanceof HttpException) {
            // For example a 502 reply becomes code 502, with 502 in the message.
            result = new ResponseThrowable(e, ((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            result = new ResponseThrowable(e, ERROR_PARSE, "数据解析错误");
        } else if (e instanceof IOException) {
            result = new ResponseThrowable(e, ERROR_NETWORK, "网络连接失败，请检查网络");
        } else {
            result = new ResponseThrowable(e, ERROR_UNKNOWN, String.valueOf(e.getMessage()));
        }
        // Any code is checked here, whether HTTP status, server code or local code; the error is
        // still returned after the broadcast.
        if (result.code == BaseResponse.CODE_TOKEN_INVALID) {
            Messenger.getDefault().sendNoMsg(TOKEN_INVALID);
        }
        return result;
    }
}
