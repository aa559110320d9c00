/*
 * Shows a calendar limited to dates from the start of 2000 up to the view's current day, marks a
 * few days with colored tags, updates a month header as the user pages, and logs each selected
 * date. initView binds the views, registers this activity for select, month-change and intercept
 * callbacks, sets the range and defers a scroll until after layout. initData then reads the view's
 * current year and month to build the tag entries, so the calendar must already be bound. Clicks
 * pass through SingleClickAspect before reaching onClickBody.
 */
package com.ys7.enterprise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.videogo.util.LogUtil;
import com.ys7.enterprise.calendar.CalendarView;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RangeActivity extends BaseActivity implements
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, View.OnClickListener {
    /**
     * Static description of the onClick execution, built once when the class loads and reused to
     * create a join point on every click.
     */
    private static JoinPoint.StaticPart JOIN_POINT_STATIC_PART;
    private int calendarTopInset;
    com.ys7.enterprise.calendar.CalendarView calendarView ;
    private static final String[] WEEK_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    TextView tvDate;
    TextView tvHeader1;
    TextView tvHeader2;
    TextView tvHeader3;
    TextView tvHeader4;
    TextView tvHeader5;
    TextView tvHeader6;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RangeActivity.java", RangeActivity.class);
        JOIN_POINT_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.RangeActivity", "android.view.View", "v", "", "void"), 143);
    }

    private long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 跳转选择区间页面
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, RangeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        // Keys are each entry's string form and values a second instance built with the same
        // arguments; when the current month is 8, days 3 and 4 are built twice, and if the keys
        // match, the later put replaces the earlier one.
        Map<String, com.ys7.enterprise.calendar.Calendar> map = new HashMap<>();

        // Fixed tags in month 8 of the current year, added whichever month is on screen.
        map.put(createScheme(year, 8, 10, 0xFF40db25, "假").toString(),
                createScheme(year, 8, 10, 0xFF40db25, "假"));
        map.put(createScheme(year, 8, 21, 0xFFe69138, "事").toString(),
                createScheme(year, 8, 21, 0xFFe69138, "事"));
        map.put(createScheme(year, 8, 3, 0xFFdf1356, "议").toString(),
                createScheme(year, 8, 3, 0xFFdf1356, "议"));
        map.put(createScheme(year, 8, 4, 0xFFedc56d, "记").toString(),
                createScheme(year, 8, 4, 0xFFedc56d, "记"));

        // Tags on days 1 to 4 of the month the calendar currently reports.
        map.put(createScheme(year, month, 1, 0xFF40db25, "假").toString(),
                createScheme(year, month, 1, 0xFF40db25, "假"));
        map.put(createScheme(year, month, 2, 0xFFe69138, "事").toString(),
                createScheme(year, month, 2, 0xFFe69138, "事"));
        map.put(createScheme(year, month, 3, 0xFFdf1356, "议").toString(),
                createScheme(year, month, 3, 0xFFdf1356, "议"));
        map.put(createScheme(year, month, 4, 0xFFedc56d, "记").toString(),
                createScheme(year, month, 4, 0xFFedc56d, "记"));

        calendarView.setSchemeDate(map);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        calendarView = findViewById(com.ys7.enterprise.monitor.R.id.calendarView);
        tvDate = findViewById(com.ys7.enterprise.monitor.R.id.tv_date);

        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        calendarTopInset = dpToPx(RangeActivity.this, 46);

        // Selectable dates run from year 2000, month 1, day 1 to the view's current year, month
        // and day.
        calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        // Posting defers the scroll to the UI thread's queue, so it runs once the view has been
        // attached and laid out rather than during setup.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToCalendar(2024,9,2);
            }
        });

    }

    @Override
    public boolean onCalendarIntercept(com.ys7.enterprise.calendar.Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.ys7.enterprise.calendar.Calendar calendar, boolean isClick) {
        // isClick picks the toast text, telling a tap on an intercepted date apart from a date
        // being set as invalid.
        Toast.makeText(RangeActivity.this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarSelect(com.ys7.enterprise.calendar.Calendar calendar, boolean isClick) {
        // Selected dates are only logged; isClick is ignored.
        LogUtil.e("flag", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        LogUtil.e("flag", calendar.getLunar() + "----");


    }

    @Override
    public void onCalendarOutOfRange(com.ys7.enterprise.calendar.Calendar calendar) {

    }

    /**
     * Routes the click through SingleClickAspect.
     */
    @Override
    public void onClick(View view) {
        // Builds a join point for this click, wraps the activity, view and join point in a
        // closure, and lets singleClickHook decide whether to run it; the closure's run calls
        // onClickBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            aspect.singleClickHook(new RangeActivity$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so this throw only gives the compiler a
            // terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(RangeActivity activity, View view, JoinPoint joinPoint) {

    }


    @Override
    public void onMonthChange(int year, int month) {
        // Header text is the year, then 年, the month and 月, with no zero padding.
        tvDate.setText(year + "年" + month + "月");
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
    }

    @Override
    protected int provideLayoutId() {
        return com.ys7.enterprise.monitor.R.layout.ys_new_calendar_popup_layout;
    }


    /**
     * Builds one tagged day whose main tag text and color come from the arguments; every day also
     * gets an empty Scheme plus two entries of one fixed color.
     */
    private com.ys7.enterprise.calendar.Calendar createScheme(int year, int month, int day, int color, String text) {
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

    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 46 dp at density 2.75 gives
        // 126.5 + 0.5 = 127.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // unchanged.
        throw (T) throwable;
    }

}
