/*
 * Shows a full-screen popup with a month calendar and hour and minute wheels so the user can pick
 * a day and a time, and hands the choice back through two listener interfaces. The constructor
 * builds, shows and seeds the popup in one go. After that, onDateClick keeps the tapped day in
 * selectedDate and rewinds both wheels. The confirm button passes that day, the wheel positions
 * and the PopupWindow to OnCalendarSelectDayClickListener, and leaves closing the popup to that
 * listener. Paging to another month reports the first day of that month to OnDisplayedMonthChange,
 * and the caller can answer with markSchemeDates to flag days of that month.
 */
package com.ys7.enterprise.video.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.util.CollectionUtil;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.Utils;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.widget.loopview.LoopView;
import com.ys7.enterprise.video.ui.widget.loopview.OnItemSelectedListener;
import com.ys7.enterprise.video.util.CalendarUtils;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

public class CalendarPopupWindow implements ExCalendarView.OnMonthChangeListener, ExCalendarView.OnDateClickListener, OnItemSelectedListener {

    @BindView(R2.id.calendar_t)
    ExCalendarView calendarView;
    @BindView(R2.id.loadingFailingTv)
    TextView mLoadingFailingTv;
    @BindView(R2.id.loop_hour_lv)
    LoopView mHourLoopView;
    @BindView(R2.id.loop_minute_lv)
    LoopView mMinuteLoopView;
    @BindView(R2.id.calender_time_layout)
    ViewGroup mCalenderTimeLayout;

    /**
     * The day sent on confirm. It starts as the constructor's date or the current time, then
     * becomes midnight of the day onDateClick last received.
     */
    private Date selectedDate;

    /**
     * Collects a "yyyyMMdd" string for every day passed to markSchemeDates; entries are only ever
     * added.
     */
    private Set<String> schemeDates;

    private Activity activity;
    private PopupWindow popupWindow;
    private int year;
    /**
     * Zero-based month as returned by Calendar.MONTH, so January is 0.
     */
    private int month;
    private int dayOfMonth;
    private String timeText;
    /**
     * onMonthChange skips any month whose "yyyy/MM" key, with a one-based two-digit month, is
     * present here.
     */
    private ArrayMap<String, String> requestedMonths = new ArrayMap<>();

    private OnCalendarSelectDayClickListener selectDayClickListener;
    private OnDisplayedMonthChange displayedMonthChangeListener;

    private int defaultMinute;
    /**
     * Values 2 and 3 hide the time wheels with INVISIBLE, which keeps their space in the layout;
     * any other value shows them.
     */
    private int mode;

    /**
     * A null date means the current time. The popup is shown before the minimum-date check, so an
     * earlier date makes it appear and close at once, and the calendar then gets no date or
     * listeners.
     */
    public CalendarPopupWindow(Activity activity, View parent, Date date, boolean hasTime, int mode) {
        this.activity = activity;
        this.mode = mode;
        schemeDates = new HashSet<>();

        selectedDate = date == null ? new Date() : date;

        if (null == date) {
            date = new Date();
        }

        ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ys_calendar_popup_layout, null, true);
        ButterKnife.bind(this, viewGroup);
        // The wheels always get items and listeners. The mode check at the end
        // can still override this visibility.
        if (hasTime) {
            mCalenderTimeLayout.setVisibility(View.VISIBLE);
        }
        {
            mHourLoopView.setItems(zeroPaddedRange(0, 24));
            mMinuteLoopView.setItems(zeroPaddedRange(0, 60));
            mHourLoopView.setListener(this);
            mMinuteLoopView.setListener(this);
        }

        // Passing true makes the popup focusable; with a non-null background and outside touches
        // enabled, a tap outside the popup dismisses it.
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ysPopwindowUpAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Below Android N the popup is placed at the bottom of parent's window; from N on it is
        // anchored to parent as a drop-down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        else
            popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);

        // Dates before the earliest selectable date close the popup right away
        Date minDate = CalendarUtils.getMinDate();
        if (date.getTime() < minDate.getTime()) {
            popupWindow.dismiss();
            return;
        }
        calendarView.setMinDate(minDate.getTime());

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        calendarView.setDate(date.getTime());
        calendarView.setOnDateClickListener(this);
        calendarView.setOnMonthChangeListener(this);

        // Runs last, so for modes 2 and 3 it wins over the hasTime flag checked earlier.
        if (mode == 2 || mode == 3) {
            mCalenderTimeLayout.setVisibility(View.INVISIBLE);
        } else {
            mCalenderTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds len labels counting up from startIndex, with a leading zero below 10: (0, 24) gives
     * "00" to "23". Both callers start at 0, so a wheel position equals the number it shows.
     */
    private static String[] zeroPaddedRange(int startIndex, int len) {
        String[] result = new String[len];
        for (int i = startIndex; i < startIndex + len; i++) {
            result[i - startIndex] = (i < 10 ? "0" : "") + i;
        }
        return result;
    }

    @OnClick({R2.id.tvCancel, R2.id.tvConfirm})
    public void onClick(View view) {
        // Confirm needs both a listener and a date. It does not dismiss the popup, so the listener
        // must close it through the PopupWindow it receives. The hour and minute sent are the
        // wheel positions, which equal the shown values.
        int id = view.getId();
        if (id == R.id.tvConfirm) {
            if (null != selectDayClickListener && null != selectedDate) {
                selectDayClickListener.onCalendarSelectDayClick(popupWindow, selectedDate, mHourLoopView.getSelectedItem(), mMinuteLoopView.getSelectedItem());
            }
        } else if (id == R.id.tvCancel) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * month is zero-based. Without a network connection a toast is shown and no month is reported.
     */
    @Override
    public void onMonthChange(ExCalendarView view, int year, int month) {
        if (!ConnectionDetector.isNetworkAvailable(activity)) {
            Utils.showToast(activity, R.string.ys_no_network_connection_search_fail);
            return;
        }
        // Builds the key with a one-based month: month 8 gives year + "/09", and month 9 gives
        // year + "/10".
        if (requestedMonths.containsKey(year + (month > 8 ? "/" : "/0") + (month + 1))) {
            return;
        }

        Calendar c = Calendar.getInstance();
        // Only the date fields are set, so the reported Date falls on the first of that month and
        // carries the current time of day.
        c.set(year, month, 1);
        displayedMonthChangeListener.onMonthDisplayed(c.getTime());
    }

    /**
     * month is zero-based here. The new date falls at midnight, so any earlier time of day is
     * dropped.
     */
    @Override
    public boolean onDateClick(ExCalendarView view, int year, int month, int day) {

        GregorianCalendar calendar = new GregorianCalendar(year,
                month, day);
        selectedDate = calendar.getTime();
        // Picking a day puts both wheels back at 00.
        mMinuteLoopView.setCurrentPosition(0);
        mHourLoopView.setCurrentPosition(0);


        return true;
    }

    /**
     * Wheel moves need no handling; their positions are read only when confirm is pressed.
     */
    @Override
    public void onItemSelected(LoopView view, int position) {

    }

    /**
     * Each integer is taken as a day in the year and month of the selectedDate argument, not of
     * the field with the same name. Each such day is marked in the calendar and recorded in
     * schemeDates. Nothing happens when the set has no entries.
     */
    public void markSchemeDates(Set<Integer> schemeIntegerDates, Date selectedDate) {
        if (CollectionUtil.isNotEmpty(schemeIntegerDates)) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(selectedDate);
            int selectedYear = instance.get(Calendar.YEAR);
            int selectedMonth = instance.get(Calendar.MONTH);
            for (Integer dayOfMonth : schemeIntegerDates) {
                calendarView.markDate(selectedYear, selectedMonth, dayOfMonth, true);
                instance.set(selectedYear, selectedMonth, dayOfMonth);
                schemeDates.add(EZDateFormat.format("yyyyMMdd", instance));
            }
        }
    }

    public interface OnCalendarSelectDayClickListener {
        void onCalendarSelectDayClick(PopupWindow popupWindow, Date date, int hour, int minute);
    }

    public interface OnDisplayedMonthChange {
        void onMonthDisplayed(Date date);
    }

    public void setOnCalendarSelectDayClickListener(OnCalendarSelectDayClickListener selectDayClickListener) {
        this.selectDayClickListener = selectDayClickListener;
    }

    public void setOnDisplayedMonthChangeListener(OnDisplayedMonthChange displayedMonthChangeListener) {
        this.displayedMonthChangeListener = displayedMonthChangeListener;
    }
}
