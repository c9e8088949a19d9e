/*
 * Gson adapter that maps Long epoch milliseconds to formatted JSON strings and back. Writing
 * formats with the constructor's pattern, taken from a static per-pattern formatter cache. Reading
 * ignores that pattern: it picks one of four fixed parsers by string length, parses under a lock
 * on that parser and returns the Date's getTime value. JSON null, an empty string and two exact
 * sentinel strings all read as null.
 */
package com.torvetec.visitors.im.adapter.gson;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 将时间戳格式自动转为long类型
 */
public class TimeTypeAdapter extends TypeAdapter<Long> {

    /**
     * Pattern-to-formatter cache shared by every instance; a pattern is compiled once and reused
     * afterwards.
     */
    private static final Map<String, DateFormat> DATE_FORMAT_MAP = new HashMap<>();
    /**
     * Parsers for read only, each tied to one input length.
     */
    private static final DateFormat HHmm_DateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final DateFormat yyyyMMdd_DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final DateFormat yyyyMMddHHmm_DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final DateFormat yyyyMMddHHmmss_DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private String format;
    private DateFormat dateFormat;

    protected TimeTypeAdapter(@NonNull String format) {
        this.format = format;
        this.dateFormat = DATE_FORMAT_MAP.get(format);
        if (dateFormat == null) {//缓存日期格式优化
            dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            DATE_FORMAT_MAP.put(format, dateFormat);
        }
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // Uses the seconds-precision pattern if no formatter is present.
        if (dateFormat==null){
            dateFormat = yyyyMMddHHmmss_DateFormat;//默认时间戳格式
        }
        if (value == null) {
            out.nullValue();
        } else {
            // DateFormat.format accepts a Number and treats it as milliseconds since the epoch.
            out.value(dateFormat.format(value));
        }

    }

    @Override
    public Long read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            String json = reader.nextString();
            // These two exact strings and an empty string produce null instead of a parse.
            if ("19000101".equals(json)) {
                return null;
            }
            if ("190001010000".equals(json)) {
                return null;
            }
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            try {
                // Length decides the parser: 5 for time only, 10 for day, 16 for minute and 19 for
                // second precision. A 19-character value is parsed with seconds and converted to
                // milliseconds through getTime.
                if (json.length() == "HH:mm".length()) {
                    return parse(HHmm_DateFormat, json).getTime();
                } else if (json.length() == "yyyy-MM-dd".length()) {
                    return parse(yyyyMMdd_DateFormat, json).getTime();
                } else if (json.length() == "yyyy-MM-dd HH:mm".length()) {
                    return parse(yyyyMMddHHmm_DateFormat, json).getTime();
                } else if (json.length() == "yyyy-MM-dd HH:mm:ss".length()) {
                    return parse(yyyyMMddHHmmss_DateFormat, json).getTime();
                } else {
                    throw new IllegalArgumentException("unknown date date format, must be " + this.format);
                }

            } catch (ParseException e) {
                // Wraps ParseException so callers see one unchecked exception type for every bad
                // input.
                throw new IllegalArgumentException("unknown date date format, must be " + this.format, e);
            }
        }
    }

    /**
     * Synchronizes on the static formatter because SimpleDateFormat parsing mutates internal
     * state.
     */
    private static Date parse(DateFormat df, String json) throws ParseException {
        synchronized (df) {
            return df.parse(json);
        }
    }
}
