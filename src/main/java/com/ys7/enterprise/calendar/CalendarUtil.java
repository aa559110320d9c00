package com.ys7.enterprise.calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Month arithmetic of the calendar views (months 1-based, weekStart 1 Sunday, 2 Monday, 7 Saturday).
 */
final class CalendarUtil {

    private CalendarUtil() {
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Days of the previous month shown before the 1st. */
    static int getFirstDayOffset(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** Days of the next month shown after the last day, to fill its week. */
    static int getLastDayOffset(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, getMonthDaysCount(year, month));
        int lastWeekday = (weekStart + 5) % 7 + 1;
        return (lastWeekday - c.get(java.util.Calendar.DAY_OF_WEEK) + 7) % 7;
    }

    static int getMonthViewLineCount(int year, int month, int weekStart, int mode) {
        if (mode == 0) {
            return 6;
        }
        return (getFirstDayOffset(year, month, weekStart) + getMonthDaysCount(year, month)
                + getLastDayOffset(year, month, weekStart)) / 7;
    }

    static int getMonthViewHeight(int year, int month, int itemHeight, int weekStart, int mode) {
        return getMonthViewLineCount(year, month, weekStart, mode) * itemHeight;
    }

    /** The 42 days of a six-week grid around the month, today marked. */
    static List<Calendar> buildMonthCalendars(int year, int month, Calendar currentDay, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -getFirstDayOffset(year, month, weekStart));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(currentDay));
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
