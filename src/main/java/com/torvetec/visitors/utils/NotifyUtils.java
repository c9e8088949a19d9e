/*
 * Posts and cancels system notifications, builds the foreground-service notification, checks
 * whether notifications are allowed, opens the notification settings and plays alert sounds. init
 * must run first. It stores the context that the builders use and creates two channels. The
 * high-importance channel carries content notifications and the low-importance one carries only
 * the service notification. Both channels are silent, so showMessageNotification and
 * showHouseNotification play a Ringtone themselves after posting. Ids may be chosen by the caller
 * or taken per key from a shared static map.
 */
package com.torvetec.visitors.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torvetec.visitors.R;
import com.torvetec.visitors.service.VisitorsService;
import com.torvetec.visitors.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * <pre>
 *     desc  描述：通知弹窗帮助类
 * </pre>
 */
public final class NotifyUtils {

    /**
     * Assigned only in init; showNotification, getMainNotification, closeNotify and channel
     * creation all read it.
     */
    private static Context mContext;
    /**
     * Null below API level O, where no channel is created.
     */
    private static String messageChannelId;
    private static String visitorsChannelId;
    /**
     * Key to id cache held for the life of the process; plain HashMap without locking.
     */
    private static Map<String, Integer> notifyIdMap = new HashMap<>();//通知ID集合

    //初始化
    public static void init(Context context) {
        mContext = context;
        // mContext is assigned first because createNotificationChannel reads it.
        messageChannelId = createNotificationChannel("Message_Channel_ID", "\u6d88\u606f\u901a\u77e5", NotificationManager.IMPORTANCE_HIGH);
        visitorsChannelId = createNotificationChannel("Visitors_Channel_ID", "\u8bbf\u5ba2\u901a\u77e5", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 消息通知弹窗
     */
    public static void showMessageNotification(String title, String content, PendingIntent contentIntent, int nid) {
        // Reusing an nid that is still shown replaces that notification instead of adding one.
        showNotification(title, content, contentIntent, nid);
        //播放通知音频
        playMsgNotificationRing(Utils.getContext());
    }

    /***
     * 房屋提示消息弹窗
     */
    public static void showHouseNotification(String title, String content, PendingIntent contentIntent, int nid) {
        // If the system default tone cannot be played, the bundled message tone is used.
        showNotification(title, content, contentIntent, nid);
        //播放通知音频
        playHouseNotificationRing(Utils.getContext());
    }

    /**
     * 普通通知弹窗
     */
    public static void showNotification(String title, String content, PendingIntent contentIntent, int nid) {
        //创建对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, messageChannelId)
                .setContentTitle(title)//标题
                .setContentText(content)//内容
                .setShowWhen(true)//显示时间
                .setWhen(System.currentTimeMillis())//当前时间
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)//小图标(显示时间那一行就会有图标)
                .setPriority(NotificationCompat.PRIORITY_HIGH)//设置该通知优先级
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)//锁屏上显示
                .setAutoCancel(true);

        Notification notification = builder.build();

        //发送通知
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // The same nid replaces an existing notification; setAutoCancel removes it once tapped.
        notificationManager.notify(nid, notification);
    }

    /**
     * 前台服务通知
     */
    public static Notification getMainNotification() {
        //定义服务
        Intent serviceIntent = new Intent(Utils.getContext(), VisitorsService.class);
        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent for this service intent and
        // creates a fresh one, while the activity intent below keeps its existing one and only
        // updates extras.
        PendingIntent servicePendingIntent = PendingIntent.getService(Utils.getContext(),
                0, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        //主页
        Intent mainIntent = new Intent(Utils.getContext(), MainActivity.class);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(Utils.getContext(),
                0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Tapping the custom content view opens MainActivity; taps elsewhere fire the service
        // intent set as content intent.
        RemoteViews remoteViews = new RemoteViews(Utils.getContext().getPackageName(), R.layout.view_main_notification);
        remoteViews.setTextViewText(R.id.textView, "\u6b22\u8fce\u4f7f\u7528\u6dd8\u5c4b\u52a9\u624b");
        remoteViews.setOnClickPendingIntent(R.id.view_notification_contentView, mainPendingIntent);
        //创建对象
        Notification notification = new NotificationCompat.Builder(mContext, visitorsChannelId)
                .setContent(remoteViews)
                .setContentIntent(servicePendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        return notification;
    }

    /**
     * 创建通知渠道，8.0以后需要
     */
    private static String createNotificationChannel(String channelId, String channelName, int importance) {
        // Below API level O nothing is created and null is returned, which the builders accept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

            //设置通道属性
            channel.setSound(null, null);
            channel.enableLights(true); //开启通知指示灯
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //通知能否在锁屏上显示
            channel.setDescription("\u8bbf\u5ba2\u6d88\u606f\u901a\u77e5");
            //设置通道到通知管理中（NotificationManager）
            manager.createNotificationChannel(channel);
            // Returning the given id lets init keep it for later builders.
            return channelId;

        }
        return null;
    }

    /**
     * 关闭通知
     *
     * @param nid 通知ID
     */
    public static void closeNotify(int nid) {
        // Any exception, including one from a context that init never set, is printed and
        // swallowed.
        try {
            //关闭通知
            NotificationManagerCompat.from(mContext).cancel(nid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API level O this reads the app-wide importance, where IMPORTANCE_NONE means blocked;
     * older releases ask areNotificationsEnabled.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            int importance = notificationManagerCompat.getImportance();
            return importance != NotificationManager.IMPORTANCE_NONE;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Branches run from newest to oldest, so KITKAT needs an exact match and the GINGERBREAD
     * branch covers only the levels between. Each opens via startActivityForResult so the caller
     * receives requestCode on return.
     */
    public static void openPermissionSetting(Activity activity, int requestCode) {
        try {
            Intent mIntent = new Intent();
            //8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivityForResult(mIntent, requestCode);

                //5.0以上
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // EXTRA_APP_PACKAGE is used only from O, so these string extras carry the package
                // and uid for older settings screens.
                mIntent.putExtra("app_package", activity.getPackageName());
                mIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                activity.startActivityForResult(mIntent, requestCode);
                //4.4
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(mIntent, requestCode);
                //2.3
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(mIntent, requestCode);
            } else {
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                activity.startActivityForResult(mIntent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // For example, when no activity handles the intent, the failure is printed and
            // ignored.
            System.out.println(" cxx   pushPermission \u6709\u95ee\u9898");
        }
    }

    /**
     * 播放房屋消息提示音
     *
     * @param context
     */
    private static void playHouseNotificationRing(Context context) {
        try {
            //播放系统通知铃声
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(context, soundUri);
            rt.play();
        } catch (Exception e) {
            // Reached when getting or playing the default tone throws, such as a null Ringtone.
            playMsgNotificationRing(context);
        }
    }

    /**
     * 播放消息提示音
     *
     * @param context
     */
    private static void playMsgNotificationRing(Context context) {
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.msg_ring);
        Ringtone rt = RingtoneManager.getRingtone(context, soundUri);
        rt.play();
    }

    /**
     * 播放提示震动
     */
    private static void playNotificationVibrate(Context context) {
        // Off/on pattern in milliseconds lasting 380 ms in all.
        Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] mlong1 = new long[]{0, 180, 80, 120};//先0停止,不振动，180振动，80停止，120振动，不循环
        mVibrator.vibrate(mlong1, -1);
    }

    /**
     * The first call for a key stores a new id, and later calls return it, so notifications under
     * one key replace each other.
     */
    public static int getNotifyIdGetKey(String key) {
        if (notifyIdMap.containsKey(key)) {
            return notifyIdMap.get(key);
        } else {
            // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative.
            int nid = (int) System.currentTimeMillis();
            notifyIdMap.put(key, nid);
            return nid;
        }
    }

}
