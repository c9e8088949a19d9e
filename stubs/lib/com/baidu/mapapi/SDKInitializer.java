// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): records the user's privacy
// consent; initialize refuses to run without it. The stand-in map needs no other setup.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("请先调用 setAgreePrivacy 同意隐私政策");
        }
        if (context == null) {
            throw new BaiduMapSDKException("context 不能为空");
        }
    }
}
