package com.qinq.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** An epoch time in ms as yyyy-MM-dd HH:mm. */
    public static String longToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** A time in yyyy-MM-dd HH:mm:ss. */
    public static Date parse(String text) {
        return parse(text, "yyyy-MM-dd HH:mm:ss");
    }

    /** The text read with the pattern; the current time when it can't be read (callers use the result unchecked). */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | RuntimeException e) {
            return new Date();
        }
    }

    /** A duration in ms as HH:mm:ss. */
    public static String transformTime(long duration) {
        long seconds = Math.max(0, duration) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
