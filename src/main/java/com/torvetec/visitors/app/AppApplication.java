/*
 * Initializes the app's shared libraries once per launch, and only in the process whose name
 * equals the package name. It also lazily provides one video cache proxy per application instance.
 * The static block registers default refresh header and footer factories when the class loads,
 * which is before onCreate. onCreate then sets up the crash handler, storage, database, cloud,
 * notifications and WeChat in a fixed order, and getProxy builds its server on first use.
 */
package com.torvetec.visitors.app;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.login.WelcomeActivity;
import com.torvetec.visitors.utils.AppUtils;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.NotifyUtils;
import com.torvetec.visitors.utils.dao.DaoHelper;
import com.torvetec.visitors.utils.tencentcloud.TencentCloudUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

public class AppApplication extends BaseApplication {

    private HttpProxyCacheServer proxy;
    /**
     * Stays null in any process other than the default one, because only that branch of onCreate
     * assigns it.
     */
    public static IWXAPI api;

    static {
        //下拉刷新、上拉加载的默认头尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // These run in a static block, so the default factories are in place from class load
        // onward, before any refresh layout is created.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String processName = AppUtils.getProcessName(this, android.os.Process.myPid());
        if (processName != null) {
            // Android gives each process its own Application instance; comparing the name with the
            // package name keeps the setup below from running again in secondary processes.
            boolean defaultProcess = processName.equals(getPackageName());
            KLog.d("processName:" + processName + "-" + defaultProcess);
            if (defaultProcess) {

                Config.initServer();

                KLog.init(false);
                //崩溃捕获
                initCrash();
                //工具类
                Utils.init(this);

                //本地存储
                Hawk.init(this).build();

                DaoHelper.initGreenDao(this);

                //腾讯云
                TencentCloudUtils.init(this);
                //通知栏
                NotifyUtils.init(this);

                //微信
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }
    }

    /**
     * Called early in onCreate, before the other libraries are set up, so the crash screen is
     * already active if their initialization throws.
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(0) //背景模式
                .enabled(true) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.ic_launcher) //错误图标
                .restartActivity(WelcomeActivity.class) //重新启动后的activity
                .apply();
    }

    /**
     * Casting the application context lets any Context from this app reach the one AppApplication;
     * the first call builds the server and later calls return that same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppApplication app = (AppApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

}
