// Stand-in for the JiaoZiVideoPlayer demo class cn.jzvd.demo.customjzvd.MyJzvdStd (not part of
// the served cn.jzvd:jiaozivideoplayer AAR): the library's JzvdStd player, plus setCache, which
// builds the data source on the app's video-cache proxy URL.
package cn.jzvd.demo.customjzvd;

import android.content.Context;
import android.util.AttributeSet;

import com.torvetec.visitors.app.AppApplication;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A data source for url, played through AppApplication's HttpProxyCacheServer. */
    public static JZDataSource setCache(Context context, String url) {
        String proxyUrl = AppApplication.getProxy(context).getProxyUrl(url);
        return new JZDataSource(proxyUrl);
    }
}
