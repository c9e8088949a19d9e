// Stand-in for Tencent Cloud core's SessionCredentialProvider
// (com.tencent.qcloud.core.auth): fetches a session token from the app's token URL and keeps it
// until it expires. The token URL answers JSON
// {"credentials":{"sessionToken":"..."},"expiredTime":<epoch seconds>}.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SessionCredentialProvider {

    private final HttpRequest<?> request;
    private String sessionToken;
    private long expiredTime;

    public SessionCredentialProvider(HttpRequest<?> request) {
        this.request = request;
    }

    /** The token request's URL; uploads go to the same scheme, host and port. */
    public URL getRequestUrl() {
        return request == null ? null : request.url();
    }

    /** A valid session token, fetched again when none is held or the held one has expired. */
    public synchronized String getSessionToken() throws IOException {
        if (sessionToken != null && System.currentTimeMillis() / 1000 < expiredTime) {
            return sessionToken;
        }
        URL url = getRequestUrl();
        if (url == null) {
            throw new IOException("no token url");
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod(request.method() == null ? "GET" : request.method());
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            String body = readAll(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("token request failed: HTTP " + code + " " + body);
            }
            JSONObject json = new JSONObject(body);
            String token = json.getJSONObject("credentials").getString("sessionToken");
            long expires = json.getLong("expiredTime");
            if (token.isEmpty()) {
                throw new IOException("empty sessionToken");
            }
            sessionToken = token;
            expiredTime = expires;
            return token;
        } catch (JSONException e) {
            throw new IOException("bad token answer: " + e.getMessage(), e);
        } finally {
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
