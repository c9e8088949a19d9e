/*
 * Plays short sound resources through one MediaPlayer held by a lazily created singleton,
 * optionally forcing up the music stream first. A request made while a sound is still playing is
 * ignored.
 */
package com.torvetec.visitors.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * <pre>
 *     desc  描述：提示音调用
 * </pre>
 */
public final class SoundManager {

    private static SoundManager instance;

    /**
     * Created on first call without locking.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    private MediaPlayer mediaPlayer;

    /**
     * 播放短音
     *
     * @param resId 音频资源id
     */
    public void playSound(int resId) {
        playSound(resId, false);
    }

    private void openSoundVolume() {
        AudioManager amanager = (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Two thirds of the maximum, e.g. max 15 gives 10, then one step up with the volume UI
        // shown, then unmuted.
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume * 2 / 3, 0);
        amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * 播放短音
     *
     * @param resId      音频资源id
     * @param isOpenMute 是否强制打开音量
     */
    public void playSound(int resId, boolean isOpenMute) {
        if (isOpenMute) {
            openSoundVolume();
        }
        // The running sound finishes; the new request is dropped, not queued.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        if (mediaPlayer != null) {
            // The finished player is released before a new one is created for resId.
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(Utils.getContext(), resId);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

}
