/*
 * Fetches QR code images by HTTP POST for the logged-in user's card and for a house listing, then
 * reports the result through OnCallBack. A JPEG response is decoded to a Bitmap. Any other
 * response is parsed as JSON, and its "message" is passed to onFail. The card code is cached in
 * static fields keyed by the user's mobile, so repeat calls for the same user skip the request,
 * while house codes are fetched anew on every call.
 */
package com.torvetec.visitors.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.im.http.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import me.goldze.mvvmhabit.http.BaseUrl;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CardUtils {
    /**
     * The card endpoint hangs off BaseUrl, while the house endpoint uses Config.pushService.
     */
    private static final String url = BaseUrl.baseUrl + "house/share/weapp/evaluate/wxcode";
    /**
     * Holds the last card QR code decoded in this process, for the mobile in qrCodeMobile; another
     * account's login requests its own.
     */
    private static Bitmap qrCodeBitmap;
    private static String qrCodeMobile;


    /**
     * Neither method runs when a JPEG body has no stream, or when a non-JPEG body does not parse
     * to JSON with a "message" key.
     */
    public interface OnCallBack {
        void onSucc(Bitmap bitmap);

        void onFail(String msg);
    }

    /**
     * 获取名片二维码
     *
     * @param onCallBack
     */
    public static void getCardRqCode(final OnCallBack onCallBack) {
        String mobile = Injection.provideRepository().getUser().getMobile();
        // A cache hit needs both a stored bitmap and the same mobile, so after a login with
        // another number the mobiles differ and a fresh request is sent.
        if (qrCodeBitmap != null && mobile.equals(qrCodeMobile)) {
            KLog.d("获取二维码:缓存");
            if (onCallBack != null) {
                onCallBack.onSucc(qrCodeBitmap);
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("shareMobile", mobile);

        HttpUtil.doPost(url, map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (onCallBack != null) {
                    onCallBack.onFail("获取二维码失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String contentType = response.headers().get("Content-Type");
                KLog.d("获取二维码:" + contentType);
                // The header must equal "image/jpeg" exactly; any other value, including one with
                // parameters, goes to the JSON branch.
                if ("image/jpeg".equals(contentType)) {
                    InputStream inputStream = response.body().byteStream();
                    if (inputStream != null) {
                        // decodeStream gives null for undecodable data; onSucc then receives null,
                        // and since the cached bitmap is null the next call requests again.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        response.body().close();
                        qrCodeBitmap = bitmap;
                        // The mobile captured when the request started is stored, so the cache key
                        // matches the number the code was requested for.
                        qrCodeMobile = mobile;
                        if (onCallBack != null) {
                            onCallBack.onSucc(bitmap);
                        }
                    }
                } else {
                    // Reading the body as a string consumes it, and a JSON "message" becomes the
                    // failure text.
                    JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                    if (jsonObject != null && jsonObject.containsKey("message")) {
                        if (onCallBack != null) {
                            onCallBack.onFail(jsonObject.getString("message"));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取房源二维码
     *
     * @param houseSource
     * @param id
     * @param onCallBack
     */
    public static void getHouseRqCode(String houseSource, String id, final OnCallBack onCallBack) {
        String mobile = Injection.provideRepository().getUser().getMobile();
        HashMap<String, String> map = new HashMap<>();
        // Any source other than "rent" is sent as "second", so "new" also becomes "second".
        map.put("type", houseSource.equals("rent") ? "rent" : "second");
        map.put("originId", id);
        map.put("shareSource", "app");
        map.put("mobile", mobile);
        // Nothing is cached here; every call posts a new request.
        HttpUtil.doPost(Config.pushService + "house/share/weapp/wxacode", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (onCallBack != null) {
                    onCallBack.onFail("获取二维码失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String contentType = response.headers().get("Content-Type");
                if ("image/jpeg".equals(contentType)) {
                    InputStream inputStream = response.body().byteStream();
                    if (inputStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        response.body().close();
                        if (onCallBack != null) {
                            onCallBack.onSucc(bitmap);
                        }
                    }
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                    if (jsonObject != null && jsonObject.containsKey("message")) {
                        if (onCallBack != null) {
                            onCallBack.onFail(jsonObject.getString("message"));
                        }
                    }
                }
            }
        });
    }
}
