package com.torvetec.visitors.ui.mine.diyhouse.obj;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * Helpers for frames received from the laser distance meter.
 */
public class BleUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Writes the frame as hex bytes separated by spaces (e.g. "AA 01 FF") to the log and returns
     * that text; null gives "".
     */
    public static String dec_hex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        String hex = sb.toString();
        KLog.d("BLE数据:" + hex);
        return hex;
    }
}
