/*
 * Stand-in for the Bluetooth LE laser distance meter (a device): it hands the attached screen
 * each frame (byte[]) it is given, unchanged, on the caller's thread. No scanning, pairing or radio.
 */
package ble;

public final class LaserMeter {

    /** Receives each frame the meter sends. */
    public interface OnFrameListener {
        void onFrame(byte[] frame);
    }

    private static final LaserMeter DEFAULT = new LaserMeter();

    private OnFrameListener listener;

    /** The one meter the app talks to. */
    public static LaserMeter getDefault() {
        return DEFAULT;
    }

    /** Sets the screen that receives frames; null detaches it. */
    public void setOnFrameListener(OnFrameListener listener) {
        this.listener = listener;
    }

    /** Hands one frame to the attached screen; dropped when none is attached. */
    public void receive(byte[] frame) {
        if (listener != null) {
            listener.onFrame(frame);
        }
    }
}
