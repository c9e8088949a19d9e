package com.torvetec.visitors;

import com.torvetec.visitors.app.AppApplication;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.tencentcloud.TencentCloudUtils;
import com.torvetec.visitors.utils.update.UpdateManager;

import localserver.LocalServer;
import me.goldze.mvvmhabit.http.BaseUrl;

/**
 * The app as tests and the start command run it: the local server (stubs/server) is started once,
 * and the app's host settings point at it before the Application sets itself up.
 */
public class TestApp extends AppApplication {
    public static LocalServer server;

    @Override
    public void onCreate() {
        // no test reaches a host the code names (e.g. the listing's static map image): plain web
        // requests to anything but this machine go to a closed local port, as with no network
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost");
        try {
            if (server == null) {
                server = LocalServer.start();
            }
            BaseUrl.baseUrl = server.baseUrl();
            BaseUrl.testUrl = server.baseUrl();
            Config.pushService = server.pushServiceUrl();
            Config.mqttHost = server.mqttHost();
            UpdateManager.setUpdateUrl(server.updateUrl());
            java.lang.reflect.Field tokenUrl = TencentCloudUtils.class.getDeclaredField("tokenUrl");
            tokenUrl.setAccessible(true);
            tokenUrl.set(null, server.cosTokenUrl());
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the device plays the app's notification sounds (Robolectric's media player needs to be
        // told what a source holds)
        for (android.net.Uri sound : new android.net.Uri[]{
                android.net.Uri.parse("android.resource://" + getPackageName() + "/raw/" + com.torvetec.visitors.R.raw.msg_ring),
                android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(this, sound),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        }
        // what the utilcode AAR's content provider does on a device before the Application starts
        // (Robolectric creates no providers): without it utilcode keeps the first test's app
        com.blankj.utilcode.util.Utils.init(this);
        super.onCreate();
        // Each test is a new process with empty storage, but the app's singletons outlive it in
        // the test JVM: drop the user and the update manager (bound to an old activity) that the
        // previous test left, as a logout does.
        Injection.provideRepository().clearUser();
        UpdateManager.initUpdateAppManager();
    }
}
