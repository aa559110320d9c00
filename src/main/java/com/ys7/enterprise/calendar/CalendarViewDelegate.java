package com.ys7.enterprise.calendar;

/**
 * Settings and state shared by the views of a month calendar: first day of the week (1 Sunday,
 * 2 Monday, 7 Saturday), the month view's row mode (0 always six rows, otherwise as many as the
 * month needs), paddings, today, the selected day and the listeners.
 */
class CalendarViewDelegate {

    /** Told of a tap in the padding around the days. */
    interface OnClickCalendarPaddingListener {
        void onClickCalendarPadding(float x, float y, boolean isMonthView, Calendar adjacentCalendar, Object obj);
    }

    private int weekStart = 1;
    private int monthViewShowMode;
    private int calendarPaddingLeft;
    private int calendarPaddingRight;
    private final Calendar currentDay = new Calendar();
    Calendar selectedCalendar;
    CalendarView.OnCalendarInterceptListener calendarInterceptListener;
    OnClickCalendarPaddingListener clickCalendarPaddingListener;

    CalendarViewDelegate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        currentDay.setYear(now.get(java.util.Calendar.YEAR));
        currentDay.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        currentDay.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        currentDay.setCurrentDay(true);
        selectedCalendar = currentDay;
    }

    int getWeekStart() {
        return weekStart;
    }

    int getMonthViewShowMode() {
        return monthViewShowMode;
    }

    int getCalendarPaddingLeft() {
        return calendarPaddingLeft;
    }

    int getCalendarPaddingRight() {
        return calendarPaddingRight;
    }

    Calendar getCurrentDay() {
        return currentDay;
    }
}
