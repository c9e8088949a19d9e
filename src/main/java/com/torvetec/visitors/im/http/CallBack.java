/*
 * A callback with one method that is handed a BaseResponse on completion.
 */
package com.torvetec.visitors.im.http;

public interface CallBack {
    void onComplete(BaseResponse response);
}
