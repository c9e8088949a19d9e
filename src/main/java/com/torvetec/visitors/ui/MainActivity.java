package com.torvetec.visitors.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityMainBinding;
import com.torvetec.visitors.entity.TabEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.addressbook.GuestListFragment;
import com.torvetec.visitors.ui.addressbook.MissCallFragment;
import com.torvetec.visitors.ui.login.WelcomeActivity;
import com.torvetec.visitors.ui.message.MessageFragment;
import com.torvetec.visitors.ui.mine.MineFragment;
import com.torvetec.visitors.utils.AppJcbhUtils;
import com.torvetec.visitors.utils.DateUtils;
import com.torvetec.visitors.utils.NotifyUtils;
import com.torvetec.visitors.utils.permission.FloatWindowManager;
import com.torvetec.visitors.utils.permission.FloatWindowParamManager;
import com.torvetec.visitors.utils.update.UpdateManager;
import com.fenterio.flycotablayout.listener.CustomTabEntity;
import com.fenterio.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host screen with four bottom tabs. It listens on EventBus for incoming chat messages so the
 * unread dots stay current while this screen is in front.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private long mExitTime;
    private int CODE_WINDOW = 1002;
    private int CODE_NOTIFY = 1003;
    /**
     * True only between onResume and onPause. The EventBus handlers skip dot updates when this is
     * false, and onResume recounts anyway.
     */
    private boolean isFront = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime and unregistered in onDestroy. Because of that, the
        // handlers check isFront themselves.
        EventBus.getDefault().register(this);
        // On token expiry, confirming the dialog clears the user, resets the update manager and
        // disconnects MQTT. Every activity is then finished before the welcome screen starts, so
        // no screen holding the old session stays on the back stack.
        Messenger.getDefault().register(this, "login_token_invalid", new BindingAction() {
            @Override
            public void call() {
                DialogUtils.showDialog("登录过期，请重新登录!", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.clearUser();

                        UpdateManager.initUpdateAppManager();
                        MqttManager.getInstance().disconnect();

                        ActivityUtils.finishAllActivities();
                        startActivity(WelcomeActivity.class);
                    }
                });
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initData() {
        super.initData();
        checkNotificationEnabled();
        KLog.d("同意隐私协议");
        // Privacy consent has to be set on both the map SDK and the location client before
        // initialize is called. A failed map initialization is only logged, so the tabs and
        // service still start.
        SDKInitializer.setAgreePrivacy(getApplication().getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        try {
            SDKInitializer.initialize(getApplication().getApplicationContext());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }

        initUI();
        Intent intent = new Intent(mContext, VisitorsService.class);
        startService(intent);
    }

    /**
     * Fragments are paired with tabs by index, so this order must match the title and icon arrays.
     * updateRedDot relies on tab 0 being messages and tab 1 missed calls.
     */
    private void initUI() {
        //控件接入初始化
        mFragments.add(MessageFragment.getInstance());
        mFragments.add(MissCallFragment.getInstance());
        mFragments.add(GuestListFragment.getInstance());
        mFragments.add(MineFragment.getInstance());

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The titles decide how many tabs there are. Each icon array needs at least as many
        // entries, or getResourceId returns -1 for that tab.
        String[] mTitles = getResources().getStringArray(R.array.main_bottom_tab_name);
        TypedArray mIconUnselectIds = getResources().obtainTypedArray(R.array.main_bottom_icon_unselect);
        TypedArray mIconSelectIds = getResources().obtainTypedArray(R.array.main_bottom_icon_select);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds.getResourceId(i, -1), mIconUnselectIds.getResourceId(i, -1)));
        }


        // Tab i shows mFragments[i] inside fl_content.
        binding.commTabLayout.setTabData(mTabEntities, this, R.id.fl_content, mFragments);

        //底部导航点击监听
        binding.commTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Messages that arrive while paused are ignored by the handlers, so every resume recounts
        // both badges.
        updateRedDot();
        viewModel.checkUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvMessageEventBus(TwMsg twMsg) {
        // Only messages in the "chat" category change the unread count shown here.
        if (isFront && "chat".equals(twMsg.getCategory())) {
            updateRedDot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecvOffLineMessageEventBus(List<TwMsg> twMsgList) {
        if (isFront) {
            updateRedDot();
        }
    }

    /**
     * Tab 0 shows a dot for unread chat messages and tab 1 for missed calls. A count of zero hides
     * the dot.
     */
    public void updateRedDot() {
        long unReadChatCount = viewModel.getUnreadTwMsgCount();
        long unReadTeleCount = viewModel.getMissCallCount();

        if (unReadChatCount > 0) {
            binding.commTabLayout.showDot(0);
        } else {
            binding.commTabLayout.hideMsg(0);
        }

        if (unReadTeleCount > 0) {
            binding.commTabLayout.showDot(1);
        } else {
            binding.commTabLayout.hideMsg(1);
        }
    }


    //检测通知权限
    private void checkNotificationEnabled() {
        // The dialog appears at most once per distinct DateUtils.getDate() value. The date is
        // saved before the permission check, so dismissing the dialog still suppresses it until
        // the value changes.
        String date = DateUtils.getDate();
        String saveDate = Hawk.get("checkNotify", "");
        if (date.equals(saveDate)) return;
        Hawk.put("checkNotify", date);

        if (!NotifyUtils.isNotificationEnabled(this)) {
            DialogUtils.showDialog("请开启通知权限，否则会不显示APP的相关通知消息", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotifyUtils.openPermissionSetting(MainActivity.this, CODE_NOTIFY);
                }
            }, null);
        }
    }

    //检测悬浮窗权限及锁屏权限
    private void checkWindowParam() {
        KLog.d("检测悬浮窗");
        // API 23+ only. Overlay permission is asked for first, and the battery optimization
        // exemption only once the overlay is granted. Cancelling the dialog finishes this
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!FloatWindowManager.getInstance().checkPermission(mContext)) {
                DialogUtils.showDialog("请打开以下权限，否则无法正常运行: 1.悬浮窗 2.锁屏显示 3.后台弹出界面 4.自启动白名单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FloatWindowParamManager.tryJumpToPermissionPage(MainActivity.this, CODE_WINDOW);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else if (!AppJcbhUtils.isIgnoringBatteryOptimizations(this)) {
                AppJcbhUtils.requestIgnoreBatteryOptimizations(this);
            }
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果callback
        if (requestCode == CODE_NOTIFY) {
            if (!NotifyUtils.isNotificationEnabled(this)) {
                ToastUtils.showShort("通知权限未开启");
            }
        } else {
            if (requestCode == CODE_WINDOW) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back must be pressed twice within 2000 ms. The first press only shows a hint and
            // stores the time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort("再按一次,退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Returning without calling super keeps the activity from being finished. The
                // second press sends the app to the home screen instead.
                resetApp();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetApp() {
        //直接回到主界面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;

    }
}
