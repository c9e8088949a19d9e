/*
 * Builds OkHttp request bodies typed application/json, either from key/value pairs gathered into a
 * JSONObject or from an object serialized with Gson.
 */
package com.torvetec.visitors.utils;

import com.blankj.utilcode.util.GsonUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestUtils {

    public static RequestBody createDictBody(String typeCode) {
        return RequestUtils.newBuilder()
                .addParam("prefix", "")
                .addParam("typeCode", typeCode)
                .createBody();
    }

    /**
     * 创建Builder
     *
     * @return
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        private JSONObject jsonObject = new JSONObject();

        /**
         * A repeated key overwrites the earlier value. A JSONException, e.g. for a non-finite
         * number, is printed and the pair dropped.
         */
        public Builder addParam(String key, Object obj) {
            try {
                jsonObject.put(key, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBody createBody() {
            return FormBody.create(mediaType, jsonObject.toString());
        }

        /**
         * Uses only obj; anything passed to addParam is ignored.
         */
        public RequestBody createBody(Object obj) {
            return createBody(obj, false);
        }

        public RequestBody createBody(Object obj, boolean serializeNulls) {
            // Default Gson omits null fields; with serializeNulls they are written as null and
            // HTML characters stay unescaped.
            String paramsJson = GsonUtils.toJson(!serializeNulls ? GsonUtils.getGson() : new com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create(), obj);
            return FormBody.create(mediaType, paramsJson);
        }
    }

}
