/*
 * Static helpers that parse, format and compare dates and times with java.util Calendar, Date and
 * SimpleDateFormat. They use the device's default locale and time zone, apart from formatDateGmt8.
 * The fixed-position parsers read digits by index and build a GregorianCalendar, while parseDate
 * and the formatters create a new SimpleDateFormat on each call, so no formatter instance is
 * shared between threads. Failed parsing is reported as null, or as 0 by the methods that return
 * milliseconds, and non-positive millisecond inputs get special text. Several short methods near
 * the end only forward to getStartOfDayCalendar, getEndOfDayCalendar, toStartOfDay, formatDateTime
 * or formatFriendlyTime.
 */
package com.ys7.enterprise.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DateTimeUtil {
    /**
     * These are SimpleDateFormat patterns. Those containing 年, 月 and 日 print Chinese date markers,
     * and HH is the 0 to 23 hour.
     */
    public static final String FORMAT_DATE_DOT = "yyyy.MM.dd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_MONTH_DAY_TIME_SLASH = "MM/dd HH:mm";
    public static final String FORMAT_DATE_CN = "yyyy年MM月dd日";
    public static final String FORMAT_DATE_TIME_CN = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_MONTH_DAY_TIME_CN = "MM月dd日 HH:mm";
    public static final String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static final String FORMAT_SHORT_MONTH_DAY_TIME = "M-dd HH:mm";
    public static final String FORMAT_CN_MONTH_DAY_SECONDS = "M月d日 HH:mm:ss";
    public static final String FORMAT_CN_MONTH_DAY = "M月d日";
    public static final String FORMAT_CN_MONTH_DAY_PAD = "MM月dd日";

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME_SECONDS_CN = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_TIME_SECONDS = "HH:mm:ss";
    public static final String FORMAT_COMPACT_SECONDS = "yyyyMMddHHmmss";
    public static final String FORMAT_COMPACT_MILLIS = "yyyyMMddHHmmssSSS";

    /**
     * Compares day of year and year as each calendar reports them, so two calendars in different
     * zones can disagree for the same instant.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    /**
     * Both calendars use the default zone, so "today" is the device's current local day.
     */
    public static boolean isToday(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        return cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    public static String formatCompactDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(date);
    }

    public static Date parseDate(String dateTime, String format) {
        // Null or empty input returns null without building a formatter, and text that does not
        // fit the pattern is printed and also gives null. DateFormat.parse(String) may stop before
        // the end of the text, so trailing characters are ignored.
        if (dateTime != null && !dateTime.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

            try {
                return sdf.parse(dateTime);
            } catch (ParseException ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static Date getNow() {
        return Calendar.getInstance().getTime();
    }

    public static String formatNow(String format) {
        try {
            // An invalid pattern makes the constructor throw IllegalArgumentException, which
            // yields an empty string here.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(new Date());
        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean isDigits(String str) {
        // The * allows zero digits, so an empty string returns true, while null throws
        // NullPointerException.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static long toMillis(String dateTime) {
        Calendar cal = parseCalendar(dateTime);
        // 0 stands for text that parseCalendar cannot read, and cannot be told apart from the
        // epoch itself.
        return cal != null ? cal.getTimeInMillis() : 0L;
    }

    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding rolls over month and year ends, and negative days go back.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    public static Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // MILLISECOND is cleared as well, so the result is exactly local midnight.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Calendar toStartOfDay(Calendar cal) {
        // Changes the calendar passed in and returns that same object, not a copy.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static Calendar toCalendar(long millis) {
        return toCalendar(new Date(millis));
    }

    public static Date getEndOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Milliseconds are not reset, so the result keeps the input's millisecond value and falls
        // between 23:59:59.000 and 23:59:59.999.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    // parses "yyyy-MM-dd HH:mm:ss"-shaped text by position
    public static Calendar parseCalendar(String dateTime) {
        // Characters at indexes 4, 7, 10, 13 and 16 are skipped unchecked, so '/' or 'T'
        // separators work as well as '-', ' ' and ':'. Any text after index 18 is ignored.
        if (dateTime != null && dateTime.length() >= 19) {
            String yearStr = dateTime.substring(0, 4);
            String monthStr = dateTime.substring(5, 7);
            String dayStr = dateTime.substring(8, 10);
            String hourStr = dateTime.substring(11, 13);
            String minuteStr = dateTime.substring(14, 16);
            String secondStr = dateTime.substring(17, 19);

            try {
                int year = Integer.parseInt(yearStr);
                int month = Integer.parseInt(monthStr);
                int day = Integer.parseInt(dayStr);
                int hour = Integer.parseInt(hourStr);
                int minute = Integer.parseInt(minuteStr);
                int second = Integer.parseInt(secondStr);
                // The month is 1-based in the text and 0-based in GregorianCalendar, hence month -
                // 1. The calendar is lenient, so a month of 13 rolls into January of the next
                // year.
                return new GregorianCalendar(year, month - 1, day, hour, minute, second);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static String formatDate(long millis, String format) {
        return formatDate(new Date(millis), format);
    }

    /**
     * A null date gives null; an invalid pattern throws IllegalArgumentException to the caller.
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        }
    }

    public static String getWeekDayName(Calendar cal) {
        // Returns Chinese weekday names from Sunday to Saturday; the default branch gives an empty
        // string for any other value.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }

    public static String getWeekDayName(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return getWeekDayName(cal);
    }

    public static String formatDateTime(Calendar cal) {
        if (cal == null) {
            return null;
        } else {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);
            // Fixed zero-padded layout with the same shape parseCalendar reads, so formatting and
            // parsing round-trip to the second.
            return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
        }
    }

    public static String reformatDate(String date, String fromFormat, String toFormat) {
        Date parsed = parseDate(date, fromFormat);
        // If date does not parse with fromFormat, the result is null instead of an exception.
        if (parsed == null) {
            return null;
        } else {
            SimpleDateFormat sdf2 = new SimpleDateFormat(toFormat, Locale.getDefault());
            return sdf2.format(parsed);
        }
    }

    public static String reformatDateTime(String dateTimeStr, String outFormat) {
        Date dt = parseDate(dateTimeStr, "yyyy-MM-dd HH:mm:ss");
        if (dt == null) {
            return null;
        } else {
            SimpleDateFormat sdf2 = new SimpleDateFormat(outFormat, Locale.getDefault());
            return sdf2.format(dt);
        }
    }

    public static String formatDateGmt8(Date date, String format) {
        if (date == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // The zone is fixed at UTC+8 whatever the device zone is, so the same Date prints the
            // same text on every device.
            TimeZone gmt8 = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(gmt8);
            return sdf.format(date);
        }
    }

    public static String formatTime(long millis) {
        // Zero or negative input comes back as the number's text, for example 0 gives "0", not a
        // time.
        if (millis <= 0L) {
            return String.valueOf(millis);
        } else {
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            return sdf.format(date);
        }
    }

    public static String formatDateTimeMillis(long millis) {
        // Unlike formatTime, zero or negative input returns null here.
        if (millis <= 0L) {
            return null;
        } else {
            Date date = new Date();
            date.setTime(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return sdf.format(date);
        }
    }

    // today's times show as "今天 HH:mm", others as "M-dd HH:mm"
    public static String formatFriendlyTime(long millis) {
        if (isToday(millis)) {
            return "今天 " + formatMillis(millis, "HH:mm");
        }
        return formatMillis(millis, "M-dd HH:mm");
    }

    public static String formatMillis(long millis, String format) {
        // Zero or negative millis come back as the number's text, for example -5 gives "-5".
        if (millis <= 0L) {
            return String.valueOf(millis);
        } else {
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        }
    }

    public static long compactToMillis(String compactDateTime) {
        Calendar cal = parseCompact(compactDateTime);
        // Yields 0 when parseCompact rejects the text.
        return cal != null ? cal.getTimeInMillis() : 0L;
    }

    public static boolean isToday(Calendar cal) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        return cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) && cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    public static boolean isInRange(Calendar date, Calendar dateStart, Calendar dateEnd) {
        // Both ends are inclusive and compared as instants, so the zones of the three calendars do
        // not matter.
        return date.getTimeInMillis() >= dateStart.getTimeInMillis() && date.getTimeInMillis() <= dateEnd.getTimeInMillis();
    }

    public static String formatTimeOfDay(Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // DateFormat.format accepts a Number as milliseconds. The output uses the default zone,
        // not the calendar's own zone.
        return sdf.format(Long.valueOf(cal.getTimeInMillis()));
    }

    public static long parseMillis(String str) {
        // Null or empty text, and text not in "yyyy-MM-dd HH:mm:ss" form, both give 0.
        if (TextUtils.isEmpty(str)) {
            return 0L;
        } else {
            Date date = parseDate(str, "yyyy-MM-dd HH:mm:ss");
            return date != null ? date.getTime() : 0L;
        }
    }

    // parses "yyyyMMdd?HHmmss"-shaped text, skipping the character between date and time
    public static Calendar parseDelimitedCompact(String dateString) {
        // Needs at least 15 characters. Index 8 is skipped, so both "yyyyMMdd HHmmss" and
        // "yyyyMMddTHHmmss" parse.
        if (dateString != null && dateString.length() >= 15) {
            String yearStr = dateString.substring(0, 4);
            String monthStr = dateString.substring(4, 6);
            String dayStr = dateString.substring(6, 8);
            String hourStr = dateString.substring(9, 11);
            String minuteStr = dateString.substring(11, 13);
            String secondStr = dateString.substring(13, 15);

            try {
                int year = Integer.parseInt(yearStr);
                int month = Integer.parseInt(monthStr);
                int day = Integer.parseInt(dayStr);
                int hour = Integer.parseInt(hourStr);
                int minute = Integer.parseInt(minuteStr);
                int second = Integer.parseInt(secondStr);
                return new GregorianCalendar(year, month - 1, day, hour, minute, second);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static Calendar fromMillis(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal;
    }

    /** Same as getStartOfDayCalendar. */
    public static Calendar getDayStart(Date date) {
        return getStartOfDayCalendar(date);
    }

    /** Same as getEndOfDayCalendar. */
    public static Calendar getDayEnd(Date date) {
        return getEndOfDayCalendar(date);
    }

    /** Same as getStartOfDayCalendar. */
    public static Calendar dayStart(Date date) {
        return getStartOfDayCalendar(date);
    }

    /** Same as getEndOfDayCalendar. */
    public static Calendar dayEnd(Date date) {
        return getEndOfDayCalendar(date);
    }

    /** The start of the calendar's day, in a new calendar. */
    public static Calendar dayStart(Calendar cal) {
        return getStartOfDayCalendar(cal.getTime());
    }

    /** Same as toStartOfDay: changes and returns the calendar passed in. */
    public static Calendar clearTime(Calendar cal) {
        return toStartOfDay(cal);
    }

    /** Same as formatDateTime. */
    public static String formatCalendar(Calendar cal) {
        return formatDateTime(cal);
    }

    /** Same as formatFriendlyTime. */
    public static String formatRelative(long millis) {
        return formatFriendlyTime(millis);
    }

    /** True when first is strictly earlier than second. */
    public static boolean isBefore(Calendar first, Calendar second) {
        return first.before(second);
    }

    /**
     * Returns a new calendar set to local midnight of the date, with milliseconds cleared too.
     */
    public static Calendar getStartOfDayCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static Calendar getEndOfDayCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // As in getEndOfDay, milliseconds are kept from the input.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal;
    }

    public static Calendar parseCompact(String compactDateTime) {
        // All characters must be digits, and there must be at least 14 of them. Extra digits, such
        // as the three millisecond digits of FORMAT_COMPACT_MILLIS, are ignored.
        if (compactDateTime != null && compactDateTime.length() >= 14 && isDigits(compactDateTime)) {
            String yearStr = compactDateTime.substring(0, 4);
            String monthStr = compactDateTime.substring(4, 6);
            String dayStr = compactDateTime.substring(6, 8);
            String hourStr = compactDateTime.substring(8, 10);
            String minuteStr = compactDateTime.substring(10, 12);
            String secondStr = compactDateTime.substring(12, 14);

            try {
                int year = Integer.parseInt(yearStr);
                int month = Integer.parseInt(monthStr);
                int day = Integer.parseInt(dayStr);
                int hour = Integer.parseInt(hourStr);
                int minute = Integer.parseInt(minuteStr);
                int second = Integer.parseInt(secondStr);
                return new GregorianCalendar(year, month - 1, day, hour, minute, second);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Counts calendar-day boundaries, not 24-hour spans, so late evening to the next morning gives
     * 1.
     */
    public static int daysBetween(Calendar begin, Calendar end) {
        int beginDay = begin.get(Calendar.DAY_OF_YEAR);
        int endDay = end.get(Calendar.DAY_OF_YEAR);
        int beginYear = begin.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        if (beginYear != endYear) {
            int result = 0;

            // whole years between, counting leap years as 366 days
            for (int year = beginYear; year < endYear; ++year) {
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    result += 366;
                } else {
                    result += 365;
                }
            }

            // When end's year is earlier, this loop subtracts instead. Example: begin on day 1 of
            // a year and end on day 365 of the previous non-leap year gives -365 + 364 = -1.
            for (int year = endYear; year < beginYear; ++year) {
                result -= (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 366 : 365;
            }

            // Example: begin on day 365 of a non-leap year and end on day 1 of the next year gives
            // 365 + (1 - 365) = 1.
            return result + (endDay - beginDay);
        }
        return endDay - beginDay;
    }

    public static int daysDiff(Calendar begin, Calendar end) {
        long beginMs = begin.getTimeInMillis();
        long endMs = end.getTimeInMillis();
        long diff = endMs - beginMs;
        // 86400000 ms is one day. Integer division truncates toward zero, so 23 hours gives 0 and
        // minus 36 hours gives -1. This counts elapsed 24-hour spans, unlike daysBetween.
        return (int) (diff / 86400000L);
    }
}
