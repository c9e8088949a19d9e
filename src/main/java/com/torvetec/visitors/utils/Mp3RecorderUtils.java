/*
 * Records microphone audio into one MP3 file under external storage and reports elapsed time,
 * sound level and the final path to a caller's listener. The constructor prepares the folder and
 * path, then bridges the recorder's callbacks. onStart stamps the start time, each onRecording
 * reports elapsed milliseconds and dB, and onStop delivers duration and path unless the take was
 * cancelled. Calls go startRecordMp3, then stopRecordMp3 or cancelRecord. Those methods share
 * isCancel and mp3Path with the callbacks.
 */
package com.torvetec.visitors.utils;

import android.os.Environment;

import com.buihha.audiorecorder.Mp3Recorder;

import java.io.File;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * <pre>
 *     desc  描述：MP3录音相关
 * </pre>
 */
public class Mp3RecorderUtils {
    /**
     * 录音频主文件夹
     */
    private String mDir = Environment.getExternalStorageDirectory() + "/visitors/record/";
    /**
     * 录音频保存文件名
     */
    private String saveFileName = "chat_temp.mp3";
    /**
     * MP3录音器
     */
    private Mp3Recorder mp3Recorder;
    private OnRecordListener onRecordListener;
    /**
     * Set in onStart; every elapsed value is now minus this, e.g. a stop 3500 ms after start
     * reports 3500.
     */
    private long tmpTime;
    /**
     * Set by cancelRecord before stopping so the onStop that follows is not forwarded; cleared by
     * each start.
     */
    private boolean isCancel;
    /**
     * MP3 文件地址
     */
    private String mp3Path;

    public Mp3RecorderUtils() {
        File fileDir = new File(mDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Every recording targets this same folder and file name.
        File mCurrentFile = new File(fileDir, saveFileName);
        mp3Path = mCurrentFile.getAbsolutePath();
        mp3Recorder = new Mp3Recorder();
        mp3Recorder.setOnRecordListener(new Mp3Recorder.OnRecordListener() {
            @Override
            public void onStart() {
                tmpTime = System.currentTimeMillis();
            }

            @Override
            public void onStop() {
                // A cancelled take still triggers the recorder's onStop, but the listener hears
                // nothing.
                if (onRecordListener != null && !isCancel) {
                    long time = System.currentTimeMillis() - tmpTime;
                    onRecordListener.onStop(time, mp3Path);
                }
            }

            @Override
            public void onRecording(int audioVoiceLevel, double db) {
                if (onRecordListener != null) {
                    long time = System.currentTimeMillis() - tmpTime;
                    onRecordListener.onUpdate(time, db);
                }
            }
        });
    }

    /**
     * 设置录音监听
     *
     * @param listener 监听
     */
    public void setOnRecordListener(OnRecordListener listener) {
        onRecordListener = listener;
    }

    /**
     * 开始录制MP3音频
     */
    public void startRecordMp3() {
        KLog.d("startRecordMp3--------------------->\u4f7f\u7528\u9ea6\u514b\u98ce\u8d44\u6e90MP3");
        try {
            isCancel=false;
            //取消或失败后重新指定保存路径
            mp3Path = new File(mDir, saveFileName).getAbsolutePath();
            mp3Recorder.startRecording(mDir, saveFileName);
        } catch (Exception e) {
            // Null tells cancelRecord there is no file to delete.
            mp3Path = null;
            e.printStackTrace();
            if (onRecordListener != null) {
                onRecordListener.onError();
            }
            KLog.d("\u5f55\u97f3error--------->:" + e.toString());
        }
    }

    /**
     * 结束录制MP3音频
     */
    public void stopRecordMp3() {
        try {
            if (mp3Recorder != null) {
                KLog.d("\u91ca\u653e\u9ea6\u514b\u98ce\u8d44\u6e90MP3");
                mp3Recorder.stopRecording();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (onRecordListener != null) {
                onRecordListener.onError();
            }
        }
    }

    /**
     * 取消录制MP3音频
     */
    public void cancelRecord() {
        // The flag must be set before stopping, or onStop would report the discarded file.
        isCancel=true;
        stopRecordMp3();
        if (mp3Path != null) {
            File file=new File(mp3Path);
            if (file.exists()){
                file.delete();
            }
        }
        // Empty until the next start restores the path.
        mp3Path = "";
    }

    /**
     * 录音状态监听
     */
    public interface OnRecordListener {
        /**
         * 录音结束
         *
         * @param time    录音时长
         * @param mp3File 音频文件路径
         */
        void onStop(long time, String mp3File);

        /**
         * 录音中
         *
         * @param time     已录时长
         * @param interval 分贝
         */
        void onUpdate(long time, double interval);

        /**
         * 错误
         */
        void onError();
    }
}
