package com.torvetec.visitors.im.http;

/**
 * Envelope of the push service's replies: {"success": bool, "data": T, "timestamp": ms}.
 */
public class BaseResponse<T> {
    public boolean success;
    public T data;
    /**
     * Server time of the reply in epoch milliseconds; the local time when the request failed.
     */
    public long timestamp;

    public boolean isSuccess() {
        return success;
    }
}
