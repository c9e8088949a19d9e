package com.torvetec.visitors.im.http;

/**
 * One JSON POST to the push service: the body, the full URL and the class its reply is read into.
 */
public class BaseRequest {
    private String json;
    private String url;
    private Class<? extends BaseResponse> responseClass;

    public static BaseRequest newInstance(String json, String url, Class<? extends BaseResponse> responseClass) {
        BaseRequest request = new BaseRequest();
        request.json = json;
        request.url = url;
        request.responseClass = responseClass;
        return request;
    }

    public String getJson() {
        return json;
    }

    public String getUrl() {
        return url;
    }

    public Class<? extends BaseResponse> getResponseClass() {
        return responseClass;
    }
}
