package com.torvetec.visitors.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in local time.
 */
public final class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /**
     * The time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The date as "yyyy-MM-dd HH:mm:ss", or "" for null.
     */
    public static String date2Str(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }
}
