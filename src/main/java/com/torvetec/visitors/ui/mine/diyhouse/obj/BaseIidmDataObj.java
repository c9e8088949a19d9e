/*
 * Helpers that convert bytes to lowercase two-digit hex text and back. `byteArrayToHexString`
 * builds on `byteToHexString`, and `splitString` puts a comma after every two characters.
 * `asciiToString` reads comma-separated hex tokens and turns each one into a character.
 */
package com.torvetec.visitors.ui.mine.diyhouse.obj;

import java.io.Serializable;

public class BaseIidmDataObj implements Serializable {
    /**
     * Lookup table indexed 0 to 15 that gives lowercase hex digits.
     */
    protected String[] hexDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    protected String asciiToString(String value) {
        StringBuffer sbu = new StringBuffer();
        // A trailing comma, as `splitString` produces, adds no empty token, because `split` drops
        // trailing empty strings.
        String[] chars = value.split(",");

        for (int i = 0; i < chars.length; ++i) {
            sbu.append((char) Integer.parseInt(chars[i], 16));
        }

        return sbu.toString();
    }

    public String byteArrayToHexString(byte[] bytes) {
        StringBuffer resultSb = new StringBuffer();

        for (int i = 0; i < bytes.length; ++i) {
            resultSb.append(this.byteToHexString(bytes[i]));
        }

        return resultSb.toString();
    }

    protected String byteToHexString(byte b) {
        int n = b;
        // Moves a signed byte into 0..255 before splitting it into two digits; for example -1
        // becomes 255, which gives "ff".
        if (b < 0) {
            n = b + 256;
        }

        int d1 = n / 16;
        int d2 = n % 16;
        return this.hexDigits[d1] + this.hexDigits[d2];
    }

    protected String splitString(String str) {
        StringBuffer sbu = new StringBuffer();

        // The input length must be even, or the last `substring` call runs past the end and
        // throws.
        for (int i = 0; i < str.length(); i = i + 2) {
            sbu.append(str.substring(i, i + 2));
            sbu.append(",");
        }

        return sbu.toString();
    }
}
