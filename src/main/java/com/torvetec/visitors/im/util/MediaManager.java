package com.torvetec.visitors.im.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Audio playback: one player for voice clips (chat messages, the card's voice brief) and one
 * looping player for the ring of the call-back screens.
 */
public class MediaManager {
    private static MediaPlayer mPlayer;
    private static MediaPlayer callPlayer;

    /**
     * Plays a local file or URL from the start, stopping any clip still playing. The listener is
     * also called when the clip cannot be played, so the caller's animation stops either way.
     */
    public static void playSound(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnCompletionListener(onCompletionListener);
        // Returning false makes the player call the completion listener after an error.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                KLog.d("语音播放出错:" + what + "," + extra);
                return false;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mPlayer.setDataSource(filePath);
            // Asynchronous, because voice clips are usually URLs.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            KLog.d("语音播放失败:" + e);
            mPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mPlayer);
            }
        }
    }

    public static boolean isPlaying() {
        try {
            return mPlayer != null && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Length of an audio file in milliseconds, 0 when it cannot be read.
     */
    public static long getAudioTims(String filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            return Math.max(player.getDuration(), 0);
        } catch (Exception e) {
            KLog.d("读取音频时长失败:" + e);
            return 0;
        } finally {
            player.release();
        }
    }

    /**
     * Rings with the system ringtone, looping until closeCallMp3.
     */
    public static void playCallMp3() {
        closeCallMp3();
        Context context = Utils.getContext();
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        callPlayer = new MediaPlayer();
        try {
            callPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            callPlayer.setDataSource(context, uri);
            callPlayer.setLooping(true);
            callPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            callPlayer.prepareAsync();
        } catch (Exception e) {
            KLog.d("来电铃声播放失败:" + e);
            callPlayer.release();
            callPlayer = null;
        }
    }

    public static void closeCallMp3() {
        if (callPlayer != null) {
            try {
                if (callPlayer.isPlaying()) {
                    callPlayer.stop();
                }
            } catch (IllegalStateException e) {
                KLog.d("来电铃声停止失败:" + e);
            }
            callPlayer.release();
            callPlayer = null;
        }
    }
}
