package com.ys7.enterprise.core.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day labels relative to today.
 */
public class TimeUtil {

    /** "今天", "昨天", or the date "MM-dd" (with the year when it is another year). */
    public static String getDayLabel(Context context, long timeInMillis) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeInMillis);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
            if (diff == 0) {
                return "今天";
            }
            if (diff == 1) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(timeInMillis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeInMillis));
    }
}
