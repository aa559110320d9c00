package com.ys7.enterprise.video.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with a pattern, for the video screens.
 */
public class EZDateFormat {

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(String pattern, Calendar calendar) {
        return format(pattern, calendar.getTime());
    }

    public static String format(String pattern, long millis) {
        return format(pattern, new Date(millis));
    }

    /** The date the text gives in the pattern, or null where it does not fit. */
    public static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date parseDate(String pattern, String text) {
        return parse(pattern, text);
    }
}
