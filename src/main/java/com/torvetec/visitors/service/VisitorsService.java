/*
 * Runs a foreground service that connects MQTT using the stored user's mobile number, and
 * schedules the keep-alive alarm. onStartCommand enters the foreground and then initialises
 * MqttManager. setNextPing sets an exact wake-up alarm whose broadcast reaches
 * PingBroadcastReceiver, which calls setNextPing again. The chain begins only on the first call to
 * setNextPing.
 */
package com.torvetec.visitors.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.receiver.PingBroadcastReceiver;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.NotifyUtils;

import me.goldze.mvvmhabit.utils.KLog;

public class VisitorsService extends Service {

    /**
     * 长链接报活周期广播接收器Pending
     */
    private static PendingIntent pendingIntent;

    public VisitorsService() {
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }


    // 第一个参数表示Intent
    // 第二个参数表示附加的标志
    // 第三个参数表示本次启动的Id
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        KLog.d("启动VisitorsService");

        startForegroundForApp();

        connectNetty();

        return super.onStartCommand(intent, 1, startId);
    }

    /**
     * 开启前台服务
     */
    private void startForegroundForApp() {
        startForeground(256, NotifyUtils.getMainNotification());
    }

    /**
     * 连接 MQTT
     * 使用当前用户的手机号
     */
    private void connectNetty() {
        UserEntity userEntity = Injection.provideRepository().getUser();
        // The user must already be saved, because their mobile number is the third init argument.
        MqttManager.getInstance().init(Config.pushService,Config.mqttHost,userEntity.getMobile());
    }


    /**
     * 设置保持链接检测时间
     * @param context
     * @param mill
     */
    public static void setNextPing(Context context, long mill) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This is wall-clock time to match RTC_WAKEUP; for example, 30000 fires 30 s from now.
        long start = System.currentTimeMillis() + mill;
        if (pendingIntent == null) {
            // 闹钟到时会发送广播给PingBroadcastReceiver
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context,PingBroadcastReceiver.class), 0);
        }

        // 在不同的SDK版本中设置精确的闹钟，因为API不一样
        if (Build.VERSION.SDK_INT < 23) {
            KLog.d("设置Ping闹钟...setExact");
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, start, pendingIntent);
        } else {
            KLog.d("设置Ping闹钟...setExactAndAllowWhileIdle");
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start, pendingIntent);
        }
    }
}
