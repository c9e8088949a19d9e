// Stand-in for the Baidu map SDK (com.baidu.mapapi.common.BaiduMapSDKException): SDK set-up
// failed (e.g. privacy consent not given).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
