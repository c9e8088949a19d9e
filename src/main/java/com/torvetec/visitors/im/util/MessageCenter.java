package com.torvetec.visitors.im.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.torvetec.visitors.im.constant.ContentType;
import com.torvetec.visitors.im.enity.MessageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import me.goldze.mvvmhabit.utils.KLog;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Turns content handed to the chat screen with an ACTION_SEND style intent (type text/plain with
 * EXTRA_TEXT, or image/* with EXTRA_STREAM) into an outgoing message. Intents without such a type
 * are ignored.
 */
public class MessageCenter {

    public static void handleIncoming(Bundle extras, String type, Context context) {
        if (extras == null || StringUtils.isEmpty(type)) {
            return;
        }
        MessageInfo messageInfo = null;
        if (type.startsWith("text/")) {
            String text = extras.getString(Intent.EXTRA_TEXT);
            if (StringUtils.isNotBlank(text)) {
                messageInfo = new MessageInfo();
                messageInfo.setFileType(ContentType.TEXT);
                messageInfo.setContent(text);
            }
        } else if (type.startsWith("image/")) {
            Uri uri = extras.getParcelable(Intent.EXTRA_STREAM);
            String path = uri != null ? toFilePath(context, uri) : null;
            if (path != null) {
                messageInfo = new MessageInfo();
                messageInfo.setFileType(ContentType.IMAGE);
                messageInfo.setFilepath(path);
            }
        }
        if (messageInfo != null) {
            final MessageInfo info = messageInfo;
            // Posted after the current step, so the chat screen has registered with EventBus.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(info);
                }
            });
        }
    }

    /**
     * A file: URI gives its path; a content: URI is copied into the cache folder "share".
     */
    private static String toFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            KLog.d("读取分享图片失败:" + e);
            return null;
        }
    }
}
