package com.ys7.enterprise.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Minutes since midnight of a time "HH:mm" (or "HH:mm:ss"); "24:00" gives 1440.
     */
    public static int parseTime(String time) {
        String[] parts = time.trim().split(":");
        int hour = Integer.parseInt(parts[0].trim());
        int minute = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        return hour * 60 + minute;
    }

    /**
     * True when the ranges [start1, end1) and [start2, end2) share a moment.
     */
    public static boolean isTimeOverlap(int start1, int end1, int start2, int end2) {
        return start1 < end2 && start2 < end1;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", or a number of epoch milliseconds.
     */
    public static Date parseDate(String text) throws ParseException {
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(text);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
