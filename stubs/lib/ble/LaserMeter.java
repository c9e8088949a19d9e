/*
 * Stand-in for the Bluetooth LE laser distance meter (a device). The real meter sends each
 * measurement as a frame over a GATT notification; this stand-in only hands the screen the frames
 * (byte[]) it is given, unchanged and in order. There is no scanning, pairing or radio.
 */
package ble;

public final class LaserMeter {

    /** Receives each frame the meter sends. */
    public interface OnFrameListener {
        void onFrame(byte[] frame);
    }

    private static final LaserMeter DEFAULT = new LaserMeter();

    private OnFrameListener listener;

    private LaserMeter() {
    }

    /** The one meter the app talks to. */
    public static LaserMeter getDefault() {
        return DEFAULT;
    }

    /** Sets the screen that receives frames; null detaches it. */
    public synchronized void setOnFrameListener(OnFrameListener listener) {
        this.listener = listener;
    }

    /** True while a screen is attached to receive frames. */
    public synchronized boolean isConnected() {
        return listener != null;
    }

    /**
     * Hands one frame to the attached screen on the caller's thread. Returns false, dropping the
     * frame, when no screen is attached.
     */
    public boolean receive(byte[] frame) {
        OnFrameListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) {
            return false;
        }
        l.onFrame(frame);
        return true;
    }
}
