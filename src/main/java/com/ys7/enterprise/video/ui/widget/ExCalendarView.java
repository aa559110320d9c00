package com.ys7.enterprise.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * A month calendar that reports day clicks and month changes, and keeps the days marked as having
 * recordings. Months are 0-based as in java.util.Calendar.
 */
public class ExCalendarView extends CalendarView {

    public interface OnDateClickListener {
        boolean onDateClick(ExCalendarView view, int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(ExCalendarView view, int year, int month);
    }

    private OnDateClickListener dateClickListener;
    private OnMonthChangeListener monthChangeListener;
    private final Set<String> markedDates = new HashSet<>();
    private int shownYear = -1;
    private int shownMonth = -1;

    public ExCalendarView(Context context) {
        super(context);
        init();
    }

    public ExCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (year != shownYear || month != shownMonth) {
                    shownYear = year;
                    shownMonth = month;
                    if (monthChangeListener != null) {
                        monthChangeListener.onMonthChange(ExCalendarView.this, year, month);
                    }
                }
                if (dateClickListener != null) {
                    dateClickListener.onDateClick(ExCalendarView.this, year, month, dayOfMonth);
                }
            }
        });
    }

    @Override
    public void setDate(long date) {
        super.setDate(date);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        shownYear = c.get(Calendar.YEAR);
        shownMonth = c.get(Calendar.MONTH);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void markDate(int year, int month, int day, boolean marked) {
        String key = year + "-" + month + "-" + day;
        if (marked) {
            markedDates.add(key);
        } else {
            markedDates.remove(key);
        }
    }

    public boolean isMarked(int year, int month, int day) {
        return markedDates.contains(year + "-" + month + "-" + day);
    }
}
