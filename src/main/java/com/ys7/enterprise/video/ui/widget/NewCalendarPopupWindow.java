/*
 * Shows a full-screen popup with a CalendarView and hour and minute wheels, and hands the picked
 * day and time back through two listener interfaces, like CalendarPopupWindow. The constructor
 * shows the popup at once, registers this object for selection, month and intercept callbacks, and
 * queues a scroll to the start date. onCalendarSelect keeps the chosen day in selectedDate. The
 * confirm button sends that day with the wheel positions to OnCalendarSelectDayClickListener and
 * leaves closing to that listener. onMonthChange updates the title and reports the month to
 * OnDisplayedMonthChange, and markSchemeDates marks days of a month. CalendarView months are
 * one-based, so months taken from java.util.Calendar get 1 added.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.util.CollectionUtil;
import com.videogo.util.DateTimeUtil;
import com.ys7.enterprise.calendar.CalendarView;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.widget.loopview.LoopView;
import com.ys7.enterprise.video.ui.widget.loopview.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NewCalendarPopupWindow implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarSelectListener ,
        CalendarView.OnMonthChangeListener, ExCalendarView.OnDateClickListener, OnItemSelectedListener {

    @BindView(R2.id.mTvDate)
    TextView mTvDate;
    @BindView(R2.id.calendarView)
    CalendarView calendarView;
    @BindView(R2.id.loop_hour_lv)
    LoopView mHourLoopView;
    @BindView(R2.id.loop_minute_lv)
    LoopView mMinuteLoopView;


    /**
     * The day sent on confirm. It starts as the constructor's date, or now, with its time of day,
     * then becomes midnight of the day picked in the calendar.
     */
    private Date selectedDate;

    private Activity activity;
    private PopupWindow popupWindow;

    private OnCalendarSelectDayClickListener selectDayClickListener;
    private OnDisplayedMonthChange displayedMonthChangeListener;

    /**
     * A null date means now. Unlike CalendarPopupWindow, there is no earliest-date check and the
     * wheels are always shown.
     */
    public NewCalendarPopupWindow(Activity activity, View parent, Date date) {
        this.activity = activity;

        selectedDate = date == null ? new Date() : date;

        if (null == date) {
            date = new Date();
        }

        ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ys_new_calendar_popup_layout, null, true);
        ButterKnife.bind(this, viewGroup);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ysPopwindowUpAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        else
            popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The scroll is posted to run later on the UI thread, after the newly shown popup has had
        // a chance to lay out the calendar. month+1 turns Calendar's zero-based month into the
        // one-based month the view takes.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToCalendar(year,month+1,day);
            }
        });
        // The wheels get labels "00" to "23" and "00" to "59"; both lists start at 0, so a wheel
        // position equals its shown value.
        mHourLoopView.setItems(zeroPaddedRange(0, 24));
        mMinuteLoopView.setItems(zeroPaddedRange(0, 60));
        mHourLoopView.setListener(this);
        mMinuteLoopView.setListener(this);


    }

    /**
     * Resets the selectable range on every call, even with an empty set. Each integer is taken as
     * a day in selectedDate's year and one-based month. The schemes are keyed by their toString
     * value and passed to the view in one map.
     */
    public void markSchemeDates(Set<Integer> schemeIntegerDates, Date selectedDate) {

        // 获取当前日期 然后赋值 2000年1月1日-当前日期
        calendarView.setRange(2000,1,1,calendarView.getCurYear(),
                calendarView.getCurMonth(),calendarView.getCurDay());

        Calendar instance = Calendar.getInstance();
        instance.setTime(selectedDate);
        int selectedYear = instance.get(Calendar.YEAR);
        int selectedMonth = instance.get(Calendar.MONTH)+1;
        int selectedDay = instance.get(Calendar.DAY_OF_MONTH);
        if (CollectionUtil.isNotEmpty(schemeIntegerDates)) {

            Map<String, com.ys7.enterprise.calendar.Calendar> map = new HashMap<>();
            for (Integer dayOfMonth : schemeIntegerDates) {
                // The key and the value are built from the same arguments, so each key describes
                // its own entry; the color and label text are fixed.
                map.put(buildScheme(selectedYear,selectedMonth, dayOfMonth,0xFF40DB25,"假").toString(),buildScheme(selectedYear,selectedMonth, dayOfMonth,0xFF40DB25,"假"));
            }
            calendarView.setSchemeDate(map);
        }

    }

    @OnClick({R2.id.tvCancel, R2.id.tvConfirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvConfirm) {
            // Needs both a listener and a date. The popup stays open until the listener closes it
            // through the PopupWindow it receives. The hour and minute sent are the wheel
            // positions.
            if (null != selectDayClickListener && null != selectedDate) {
                selectDayClickListener.onCalendarSelectDayClick(popupWindow, selectedDate, mHourLoopView.getSelectedItem(), mMinuteLoopView.getSelectedItem());
            }
        } else if (id == R.id.tvCancel) {
            popupWindow.dismiss();
        }
    }

    /**
     * A tap on a day outside the range set by markSchemeDates gets no feedback.
     */
    @Override
    public void onCalendarOutOfRange(com.ys7.enterprise.calendar.Calendar calendar) {

    }

    /**
     * month is one-based. The title joins the year and month with the unit characters shown in the
     * code.
     */
    @Override
    public void onMonthChange(int year, int month) {
        mTvDate.setText(year+"年"+month+"月");

        String selectedDateStr=null;
        // Pads the month to two digits so that "yyyyMM" parses: month 3 gives year + "03", and
        // month 11 gives year + "11". The parsed Date is midnight on the first of that month.
        if (month > 9) {
            selectedDateStr=year+""+month;
        }else{
            selectedDateStr=year+"0"+month;
        }

        Date selectedDate = DateTimeUtil.parseStringToDate(selectedDateStr, "yyyyMM");
        displayedMonthChangeListener.onMonthDisplayed(selectedDate);
    }

    /**
     * Returning false for every day means no day is intercepted, so any day inside the range can
     * be selected.
     */
    @Override
    public boolean onCalendarIntercept(com.ys7.enterprise.calendar.Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.ys7.enterprise.calendar.Calendar calendar, boolean isClick) {

    }

    /**
     * isClick is not checked, so any selection the view reports updates selectedDate, not only
     * taps.
     */
    @Override
    public void onCalendarSelect(com.ys7.enterprise.calendar.Calendar calendar, boolean isClick) {
        // Keep only the date part of the selected day
        selectedDate=DateTimeUtil.parseStringToDate(DateTimeUtil.formatTimeToString(calendar.getTimeInMillis(),"yyyy-MM-dd"),"yyyy-MM-dd");


    }

    /**
     * Wheel positions are read only when confirm is pressed.
     */
    @Override
    public void onItemSelected(LoopView view, int position) {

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


    /**
     * Builds len labels counting up from startIndex, with a leading zero below 10: (0, 60) gives
     * "00" to "59".
     */
    private static String[] zeroPaddedRange(int startIndex, int len) {
        String[] result = new String[len];
        for (int i = startIndex; i < startIndex + len; i++) {
            result[i - startIndex] = (i < 10 ? "0" : "") + i;
        }
        return result;
    }

    /**
     * month is one-based, as CalendarView expects. Besides its single scheme color and text, the
     * entry gets a list of three schemes: one empty and two with a fixed color and label text.
     */
    private com.ys7.enterprise.calendar.Calendar buildScheme(int year, int month, int day, int color, String text) {
        com.ys7.enterprise.calendar.Calendar calendar = new com.ys7.enterprise.calendar.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.ys7.enterprise.calendar.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * ExCalendarView callback: month is zero-based, the day is taken at midnight, and both wheels
     * go back to 00.
     */
    @Override
    public boolean onDateClick(ExCalendarView view, int year, int month, int day) {

        GregorianCalendar calendar = new GregorianCalendar(year,
                month, day);
        selectedDate = calendar.getTime();
        mMinuteLoopView.setCurrentPosition(0);
        mHourLoopView.setCurrentPosition(0);

        return true;
    }
}
