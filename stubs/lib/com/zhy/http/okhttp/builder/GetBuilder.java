// Stand-in for okhttputils (com.zhy.http.okhttp.builder.GetBuilder): a GET whose params go
// into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public RequestCall build() {
        // A bad url goes to onError; okhttputils throws IllegalArgumentException on a null url.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return new RequestCall(new IllegalArgumentException("url is not valid: " + url));
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        return new RequestCall(request);
    }
}
