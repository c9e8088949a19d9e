package com.torvetec.visitors.im.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.buihha.audiorecorder.Mp3Recorder;

import java.io.File;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * Records an MP3 with Mp3Recorder into the app's cache folder "record" and reports progress and
 * the result (duration in ms and file path) to the listener on the main thread.
 */
public class AudioRecorderUtils {
    private final Mp3Recorder mp3Recorder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private String filePath;
    private long startTime;
    private boolean recording;

    public AudioRecorderUtils() {
        mp3Recorder = new Mp3Recorder();
        mp3Recorder.setOnRecordListener(new Mp3Recorder.OnRecordListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStop() {
                final long time = System.currentTimeMillis() - startTime;
                final String path = filePath;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (audioStatusUpdateListener != null) {
                            audioStatusUpdateListener.onStop(time, path);
                        }
                    }
                });
            }

            @Override
            public void onRecording(int audioVoiceLevel, final double db) {
                final long time = System.currentTimeMillis() - startTime;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (audioStatusUpdateListener != null) {
                            audioStatusUpdateListener.onUpdate(db, time);
                        }
                    }
                });
            }
        });
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    /**
     * Starts recording to record/&lt;name&gt;.mp3, replacing an older file of that name.
     */
    public void startRecord(Context context, String name) {
        if (recording) {
            return;
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".mp3");
        if (file.exists()) {
            file.delete();
        }
        filePath = file.getAbsolutePath();
        startTime = System.currentTimeMillis();
        try {
            mp3Recorder.startRecording(dir.getAbsolutePath() + File.separator, file.getName());
            recording = true;
        } catch (Exception e) {
            KLog.d("录音启动失败:" + e);
            filePath = null;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onError();
            }
        }
    }

    /**
     * Stops a running recording; the result arrives in onStop. Does nothing when not recording.
     */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            mp3Recorder.stopRecording();
        } catch (Exception e) {
            KLog.d("录音停止失败:" + e);
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onError();
            }
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   current level in decibels
         * @param time milliseconds recorded so far
         */
        void onUpdate(double db, long time);

        /**
         * @param time     length of the recording in milliseconds
         * @param filePath the MP3 file
         */
        void onStop(long time, String filePath);

        void onError();
    }
}
