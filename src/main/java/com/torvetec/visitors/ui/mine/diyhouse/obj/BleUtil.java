package com.torvetec.visitors.ui.mine.diyhouse.obj;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * Helpers for frames received from the laser distance meter.
 */
public class BleUtil {

    /**
     * Writes the frame as hex bytes separated by spaces (e.g. "AA 01 FF") to the log and returns
     * that text.
     */
    public static String dec_hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", b));
        }
        KLog.d("BLE数据:" + sb);
        return sb.toString();
    }
}
