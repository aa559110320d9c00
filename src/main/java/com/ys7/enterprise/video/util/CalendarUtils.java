package com.ys7.enterprise.video.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date limits of the recording calendars.
 */
public class CalendarUtils {

    /** The earliest day that can be picked: the start of the same day one year ago. */
    public static Date getMinDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
