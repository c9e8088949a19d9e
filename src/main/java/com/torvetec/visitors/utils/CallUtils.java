/*
 * Starts phone calls and SMS through system intents. The Context overload of call dials directly
 * from the application context. The FragmentActivity overload first asks for CALL_PHONE through
 * RxPermissions, dials only if it is granted, and shows a toast if it is refused. sendMsg opens an
 * SMS composer filled with the number and text.
 */
package com.torvetec.visitors.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public final class CallUtils {
    /**
     * 打电话
     * <uses-permission android:name="android.permission.CALL_PHONE"></uses-permission>
     */
    @SuppressLint("MissingPermission")
    public static void call(Context context, String num) {
        //通过Intent跳转到拨号界面（不需要权限）此处因为要直接拨出电话所以有权限
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        // The application context is not an activity, so starting an activity from it needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("num", num);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * 打电话
     * <uses-permission android:name="android.permission.CALL_PHONE"></uses-permission>
     */
    @SuppressLint({"MissingPermission","CheckResult"})
    public static void call(FragmentActivity activity, String num) {
        // The request emits true only once CALL_PHONE is granted, and ACTION_CALL dials without
        // showing the dialer.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //通过Intent跳转到拨号界面（不需要权限）此处因为要直接拨出电话所以有权限
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("num", num);
                            activity.startActivity(intent);
                        } else {
                            ToastUtils.showShort("请授予打电话的权限！");
                        }
                    }
                });

    }


    /**
     * 发信息
     */
    public static void sendMsg(Context context, String num, String msg) {
        Uri uri = Uri.parse("smsto:" + num);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // The message text goes in the "sms_body" extra, which the SMS app reads to fill in the
        // composer.
        intent.putExtra("sms_body", msg);
        // Unlike call(Context, String), this adds no NEW_TASK flag and starts from the given
        // context as it is.
        context.startActivity(intent);
    }


}
