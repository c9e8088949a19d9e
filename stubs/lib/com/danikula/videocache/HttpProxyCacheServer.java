// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer). The real one
// runs a local caching proxy for video streams; its one caller here (MyJzvdStd.setCache) only
// needs a playable URL, and a caching proxy would outgrow it, so getProxyUrl hands back the
// source URL and the player reads the source directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
    }

    /** The URL the player should open for url: here the source URL itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
