/*
 * Re-arms the keep-alive alarm whenever it fires: each broadcast calls VisitorsService.setNextPing
 * with 30000 ms, so single exact alarms chain into a repeat every 30 seconds.
 */
package com.torvetec.visitors.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvetec.visitors.service.VisitorsService;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 长链接报活闹钟的接收器
 * 闹钟响起时会执行 onReceive 方法，并设置下一次闹钟
 */
public class PingBroadcastReceiver extends BroadcastReceiver {

    /**
     * 闹钟超时之后会回调这个方法
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.d("Ping闹钟响起");
        // 再次设置一下报活的闹钟
        VisitorsService.setNextPing(context, 30000L);
    }
}
