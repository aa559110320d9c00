package com.ys7.enterprise.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: a header with the previous and next month, then the days of the shown month
 * (weeks start on Sunday; months are 1-based). Days outside the range set by setRange report
 * onCalendarOutOfRange; an intercepted day (OnCalendarInterceptListener) can't be picked. Days in
 * the scheme map (key Calendar.toString()) are shown in their scheme colour.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar current = new Calendar();
    private Calendar selected;
    private Calendar minDay;
    private Calendar maxDay;
    private int shownYear;
    private int shownMonth;
    private TextView tvMonth;
    private GridLayout grid;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        current.setYear(now.get(java.util.Calendar.YEAR));
        current.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        current.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        current.setCurrentDay(true);
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerButton("<");
        tvMonth = new TextView(getContext());
        tvMonth.setGravity(Gravity.CENTER);
        TextView next = headerButton(">");
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(tvMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        addView(grid);
        prev.setOnClickListener(v -> showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, true));
        next.setOnClickListener(v -> showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1, true));
        showMonth(current.getYear(), current.getMonth(), false);
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
        showMonth(shownYear, shownMonth, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public int getCurYear() {
        return current.getYear();
    }

    public int getCurMonth() {
        return current.getMonth();
    }

    public int getCurDay() {
        return current.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = day(minYear, minMonth, minDay);
        this.maxDay = day(maxYear, maxMonth, maxDay);
        showMonth(shownYear, shownMonth, false);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        showMonth(shownYear, shownMonth, false);
    }

    /** Shows the day's month and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month, true);
        select(day(year, month, day), false);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private boolean inRange(Calendar c) {
        long t = c.getTimeInMillis();
        return (minDay == null || t >= minDay.getTimeInMillis()) && (maxDay == null || t <= maxDay.getTimeInMillis());
    }

    private void select(Calendar c, boolean isClick) {
        if (!inRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, isClick);
            return;
        }
        selected = c;
        showMonth(shownYear, shownMonth, false);
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, isClick);
        }
    }

    private void showMonth(int year, int month, boolean notify) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        tvMonth.setText(year + "-" + (month < 10 ? "0" + month : month));
        grid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < offset; i++) {
            grid.addView(cell(""));
        }
        for (int d = 1; d <= days; d++) {
            final Calendar day = day(year, month, d);
            day.setCurrentDay(day.equals(current));
            TextView cell = cell(String.valueOf(d));
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                cell.setBackgroundColor(scheme.getSchemeColor());
            }
            if (day.equals(selected)) {
                cell.setBackgroundColor(0xFF4A90E2);
                cell.setTextColor(Color.WHITE);
            } else if (!inRange(day)) {
                cell.setTextColor(Color.LTGRAY);
            }
            cell.setOnClickListener(v -> select(day, true));
            grid.addView(cell);
        }
        if (notify && changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (40 * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(params);
        return cell;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE && grid != null && grid.getChildCount() == 0) {
            showMonth(shownYear, shownMonth, false);
        }
    }
}
