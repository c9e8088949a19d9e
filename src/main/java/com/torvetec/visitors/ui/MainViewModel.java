/*
 * Main-screen view model that passes user clearing and the unread-message and missed-call counts
 * straight through to the repository from Injection, and limits update checks to at most one per
 * minute.
 */
package com.torvetec.visitors.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.utils.update.UpdateManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;

public class MainViewModel extends BaseViewModel<MainRepository> {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Time of the last update check in epoch milliseconds; starting at zero means the first call
     * to checkUpdate always runs a check.
     */
    private long lastMillis = 0L;

    public MainViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    public void clearUser() {
        model.clearUser();
    }

    public long getUnreadTwMsgCount() {
        return model.getUnreadTwMsgCount();
    }

    public long getMissCallCount() {
        return model.getMissCallCount();
    }

    public void checkUpdate() {
        // 1000 * 60 is 60000 ms; for example, with lastMillis at 10000, a call at 65000 is skipped
        // and a call at 70001 checks again.
        if (System.currentTimeMillis() - lastMillis > 1000 * 60) {
            lastMillis = System.currentTimeMillis();
            KLog.d("检测更新");
            //距上次检查超过一分钟，再检查一次更新
            UpdateManager.checkUpdate(new UpdateManager.UpdateCallBack() {
                @Override
                protected void noNewApp(String error) {
                    super.noNewApp(error);
                }
            });
        }
    }

    public class UIChangeObservable {
        SingleLiveEvent<String> testEvent = new SingleLiveEvent<>();
    }
}
