// Stand-in for the Mp3Recorder module (com.buihha.audiorecorder.Mp3Recorder). The real one reads
// the microphone and encodes with native LAME; here there is no microphone, so a recording is
// silence: while it runs, the named file receives silent MPEG-1 Layer III frames (mono, 44.1 kHz,
// 128 kbit/s) matching the elapsed time, and onRecording reports level 0 and 0 dB every 100 ms on
// the main thread. onStart and onStop are called on the caller's thread.
package com.buihha.audiorecorder;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1152;
    /** 144 * 128000 / 44100 bytes, unpadded. */
    private static final int FRAME_BYTES = 417;
    private static final long TICK_MS = 100;
    private static final byte[] SILENT_FRAME = new byte[FRAME_BYTES];

    static {
        // Sync word, MPEG-1 Layer III without CRC; 128 kbit/s, 44.1 kHz; mono. The zero side
        // info and main data that follow decode to silence.
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x90;
        SILENT_FRAME[3] = (byte) 0xC0;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRecordListener listener;
    private volatile boolean recording;
    private Thread worker;
    private OutputStream out;
    private long startMillis;
    private long framesWritten;

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    /** Starts recording into dir/name (dir is created; the file is replaced). */
    public void startRecording(String dir, String name) {
        if (recording) {
            throw new IllegalStateException("recording already started");
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IllegalStateException("cannot create " + folder);
        }
        try {
            out = new FileOutputStream(new File(folder, name), false);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + name + " in " + folder, e);
        }
        framesWritten = 0;
        startMillis = System.currentTimeMillis();
        recording = true;
        if (listener != null) {
            listener.onStart();
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    try {
                        Thread.sleep(TICK_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (!recording) {
                        break;
                    }
                    writeFramesUpToNow();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnRecordListener l = listener;
                            if (recording && l != null) {
                                l.onRecording(0, 0.0);
                            }
                        }
                    });
                }
            }
        }, "mp3-recorder");
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops a running recording, completes the file and calls onStop; does nothing when idle. */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        worker.interrupt();
        try {
            worker.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        worker = null;
        finish();
        if (listener != null) {
            listener.onStop();
        }
    }

    private synchronized void finish() {
        writeFramesUpToNow();
        try {
            out.close();
        } catch (IOException ignored) {
            // The frames already written stay in the file.
        }
        out = null;
    }

    private synchronized void writeFramesUpToNow() {
        if (out == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        long due = elapsed * SAMPLE_RATE / (SAMPLES_PER_FRAME * 1000L);
        try {
            while (framesWritten < due) {
                out.write(SILENT_FRAME);
                framesWritten++;
            }
            out.flush();
        } catch (IOException e) {
            recording = false;
        }
    }

    public interface OnRecordListener {
        void onStart();

        void onStop();

        /** @param volume level 0..100; @param db loudness in decibels */
        void onRecording(int volume, double db);
    }
}
