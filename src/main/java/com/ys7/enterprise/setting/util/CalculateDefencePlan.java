/*
 * Turns weekly work-mode or defence plans into per-weekday lists of minute ranges, and checks
 * plans against the shared WorkModeUtils.planList for clashes. A plan's comma-separated weekday
 * numbers and "HH:mm" start and end strings are fed through setSchedule into a throwaway instance.
 * toRanges then reads that instance's parsed fields to build ranges in minutes from midnight, 0 to
 * 1439. An end time prefixed with "n" splits the plan across midnight into two ranges, and
 * mergeRange folds each new range into the day's list so overlapping ones combine.
 */
package com.ys7.enterprise.setting.util;

import com.ys7.enterprise.http.response.WorkModePlanResponse.WorkModePlanModel;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.setting.ui.workmode.WorkModeUtils;
import com.ys7.enterprise.tools.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CalculateDefencePlan {
    private static final String TIME_PATTERN = "kk:mm";
    public static final String DEFAULT_START_TIME = "08:00";
    public static final String DEFAULT_END_TIME = "22:00";
    /**
     * One flag per weekday number 0 to 6 given to setWeekDays; true where the plan is active.
     */
    private boolean[] dayFlags = new boolean[7];
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 0;
    private int endMinute = 0;
    /**
     * Starts true, but setEndTime, which setSchedule always calls, overwrites it.
     */
    private boolean nextDay = true;
    private String weekDayList = "0,1,2,3,4,5,6";
    private String startTime;
    private String endTime;

    /**
     * Same test as hasConflict except that the plan at position except is skipped, so that entry
     * is never compared with model.
     */
    public static boolean hasConflictWithOther(WorkModePlanModel model, int except) {
        try {
            for (int i = 0; i < WorkModeUtils.planList.size(); ++i) {
                if (i != except) {
                    WorkModePlanModel another = WorkModeUtils.planList.get(i);
                    List weeks2 = another.week;
                    List weeks = model.week;
                    Iterator dayIterator = weeks2.iterator();

                    while (dayIterator.hasNext()) {
                        String day = (String) dayIterator.next();
                        Iterator otherDayIterator = weeks.iterator();

                        while (otherDayIterator.hasNext()) {
                            String day2 = (String) otherDayIterator.next();
                            // A clash needs both a shared weekday and overlapping times from
                            // DateUtils.isTimeOverlap. Days are compared as trimmed integers, so "
                            // 1" equals "1". Any exception on the way, such as a non-numeric day
                            // or a null week list, is printed and the method falls through to
                            // false.
                            if (Integer.parseInt(day.trim()) == Integer.parseInt(day2.trim()) && DateUtils.isTimeOverlap(DateUtils.parseTime(another.startTime), DateUtils.parseTime(another.endTime), DateUtils.parseTime(model.startTime), DateUtils.parseTime(model.endTime))) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public void setStartTime(String time) {
        this.startTime = time;
        String[] s = null;
        // A string without ':' leaves startHour and startMinute at their previous values;
        // non-numeric parts throw NumberFormatException to the caller.
        if (time != null) {
            s = time.split(":");
        }

        if (s != null && s.length > 1) {
            this.startHour = Integer.parseInt(s[0]);
            this.startMinute = Integer.parseInt(s[1]);
        }

    }

    public int getEndMinute() {
        return this.endMinute;
    }

    public boolean[] getDayFlags() {
        return this.dayFlags;
    }

    public boolean isNextDay() {
        return this.nextDay;
    }

    // an end time prefixed with "n" lies on the following day
    public void setEndTime(String time) {
        this.endTime = time;
        // Example: "n06:30" sets nextDay, strips the marker and yields hour 6, minute 30. Null
        // clears nextDay and leaves the end fields as they were.
        if (time != null && time.startsWith("n")) {
            this.nextDay = true;
            time = time.substring(1, time.length());
        } else {
            this.nextDay = false;
        }

        if (time != null) {
            String[] s = time.split(":");
            if (s.length > 1) {
                this.endHour = Integer.parseInt(s[0]);
                this.endMinute = Integer.parseInt(s[1]);
            }
        }

    }

    public int getEndHour() {
        return this.endHour;
    }

    /**
     * The week codes go through WorkModeUtils.convertPlanCodes, whose result setWeekDays later
     * splits on commas.
     */
    public static List<int[]>[] toRanges(WorkModePlanModel model) {
        List<DeviceDefenceBasic> list = new ArrayList();
        DeviceDefenceBasic basic = new DeviceDefenceBasic();
        basic.startTime = model.startTime;
        basic.endTime = model.endTime;
        basic.period = WorkModeUtils.convertPlanCodes(model.week);
        list.add(basic);
        return toRanges(list);
    }

    public int getStartMinute() {
        return this.startMinute;
    }

    public static boolean isAfterTime(String t1, String t2) {
        boolean valid = false;

        try {
            StringBuilder builder = new StringBuilder();

            int i;
            char c;
            // collect the digits, skipping the "n" next-day marker
            for (i = 0; i < t1.length(); ++i) {
                c = t1.charAt(i);
                // 110 is 'n' and 48 is '0', so the times are compared as plain numbers. Example:
                // isAfterTime("n08:30", "07:00") compares 830 with 700 and returns true.
                if (c != 110 && c - 48 >= 0 && c - 48 <= 9) {
                    builder.append(c);
                }
            }

            // If either string holds no digits, parseInt throws; the exception is swallowed and
            // the result is false, as it is for equal times.
            i = Integer.parseInt(builder.toString());
            builder = new StringBuilder();

            for (int d = 0; d < t2.length(); ++d) {
                c = t2.charAt(d);
                if (c - 48 >= 0 && c - 48 <= 9) {
                    builder.append(c);
                }
            }

            int other = Integer.parseInt(builder.toString());
            if (i > other) {
                valid = true;
            }
        } catch (Exception ignored) {
        }

        return valid;
    }

    public static boolean isAfterTimeNextDay(String t1, String t2) {
        // False whenever t1 lacks the "n" prefix, however late its time is.
        return t1.startsWith("n") ? isAfterTime(t1.substring(1), t2) : false;
    }

    /**
     * Checks model against every entry in WorkModeUtils.planList, using the same day and time test
     * as hasConflictWithOther.
     */
    public static boolean hasConflict(WorkModePlanModel model) {
        try {
            for (int i = 0; i < WorkModeUtils.planList.size(); ++i) {
                WorkModePlanModel another = WorkModeUtils.planList.get(i);
                List weeks2 = another.week;
                List weeks = model.week;
                Iterator dayIterator = weeks2.iterator();

                while (dayIterator.hasNext()) {
                    String day = (String) dayIterator.next();
                    Iterator otherDayIterator = weeks.iterator();

                    while (otherDayIterator.hasNext()) {
                        String day2 = (String) otherDayIterator.next();
                        if (Integer.parseInt(day.trim()) == Integer.parseInt(day2.trim()) && DateUtils.isTimeOverlap(DateUtils.parseTime(another.startTime), DateUtils.parseTime(another.endTime), DateUtils.parseTime(model.startTime), DateUtils.parseTime(model.endTime))) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public void setTimeRange(String start, String end) {
        this.setStartTime(start);
        this.setEndTime(end);
    }

    public static boolean hasWeekDays(WorkModePlanModel model) {
        List weeks = model.week;
        // A null or empty week list counts as having no days.
        return weeks != null && weeks.size() > 0;
    }

    public void setWeekDays(String week) {
        this.weekDayList = week;

        int i;
        String[] s;
        // All flags are cleared first, so a second call replaces the previous days instead of
        // adding to them.
        for (i = 0; i < this.dayFlags.length; ++i) {
            this.dayFlags[i] = false;
        }

        s = null;
        if (week != null) {
            s = week.split(",");
        }

        if (s != null && s.length > 0) {
            for (i = 0; i < s.length; ++i) {
                int num = -1;

                try {
                    // Unparseable entries, such as "" from "1,,2" or " 1" with a space, are
                    // printed and skipped. Numbers must be 0 to 6, since a larger one throws
                    // ArrayIndexOutOfBoundsException on dayFlags.
                    num = Integer.parseInt(s[i]);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }

                if (num >= 0) {
                    this.dayFlags[num] = true;
                }
            }
        }

    }

    public void setSchedule(String week, String start, String end) {
        this.setWeekDays(week);
        this.setTimeRange(start, end);
    }

    public int getStartHour() {
        return this.startHour;
    }

    public static List<int[]>[] toRanges(DefencePlanBean model) {
        List<DeviceDefenceBasic> list = new ArrayList();
        DeviceDefenceBasic m = new DeviceDefenceBasic();
        m.startTime = model.startTime;
        // The bean's stopTime supplies the end, and its period string is passed unchanged to
        // setWeekDays.
        m.endTime = model.stopTime;
        m.period = model.period;
        list.add(m);
        return toRanges(list);
    }

    // builds, for each of the 7 week days, the list of minute ranges covered by the plans
    public static List<int[]>[] toRanges(List<DeviceDefenceBasic> planList) {
        // A null list gives null rather than seven empty lists. Any other input yields exactly
        // seven lists, left empty for days no plan covers.
        if (planList == null) {
            return null;
        } else {
            ArrayList[] result = new ArrayList[7];

            int m;
            for (m = 0; m < result.length; ++m) {
                result[m] = new ArrayList();
            }

            Iterator planIterator = planList.iterator();

            while (planIterator.hasNext()) {
                DeviceDefenceBasic basic = (DeviceDefenceBasic) planIterator.next();
                CalculateDefencePlan c = new CalculateDefencePlan();
                c.setSchedule(basic.getPeriod(), basic.getStartTime(), basic.getEndTime());

                for (int r = 0; r < 7; ++r) {
                    if (c.getDayFlags()[r]) {
                        int[] range;
                        // Example: day "6" with 22:00 to "n06:00" gives [1320, 1439] on day 6 and
                        // [0, 360] on day 0, because day 6 wraps to 0.
                        if (c.isNextDay()) {
                            range = new int[]{c.getStartHour() * 60 + c.getStartMinute(), 1439};
                            mergeRange(result[r], range);
                            range = new int[]{0, c.getEndHour() * 60 + c.getEndMinute()};
                            int next = r < 6 ? r + 1 : 0;
                            mergeRange(result[next], range);
                        } else {
                            // Example: 08:00 to 22:00 gives [480, 1320] on each flagged day.
                            range = new int[]{c.getStartHour() * 60 + c.getStartMinute(), c.getEndHour() * 60 + c.getEndMinute()};
                            mergeRange(result[r], range);
                        }
                    }
                }
            }

            return result;
        }
    }

    // adds a range to the list, merging it with an overlapping range if there is one
    private static void mergeRange(List<int[]> tm, int[] range) {
        boolean add = true;
        Iterator rangeIterator = tm.iterator();

        while (rangeIterator.hasNext()) {
            int[] t = (int[]) rangeIterator.next();
            // Case 1: range starts before t and ends inside it, so t's start is pulled back.
            // Ranges that only touch, such as [0, 60] and [60, 90], are kept apart because t[0] <
            // range[1] is strict.
            if (range[0] < t[0] && range[1] <= t[1] && t[0] < range[1]) {
                t[0] = range[0];
                // t is removed and merged again so the widened range can absorb further
                // neighbours. Breaking right after the removal keeps the iterator from being used
                // once the list has changed.
                tm.remove(t);
                mergeRange(tm, t);
                add = false;
                break;
            }

            // Case 2: range starts inside t and runs past its end. Example: t [60, 120] plus range
            // [100, 200] becomes [60, 200].
            if (range[0] >= t[0] && range[1] > t[1] && t[1] > range[0]) {
                t[1] = range[1];
                tm.remove(t);
                mergeRange(tm, t);
                add = false;
                break;
            }

            // Case 3: range lies wholly inside t and is dropped.
            if (range[0] >= t[0] && range[1] <= t[1]) {
                add = false;
                break;
            }

            // Case 4: range covers t entirely, so t takes range's bounds before being merged
            // again.
            if (range[0] < t[0] && range[1] > t[1]) {
                t[0] = range[0];
                t[1] = range[1];
                tm.remove(t);
                mergeRange(tm, t);
                add = false;
                break;
            }
        }

        // Reached only when no case matched; the list then holds the range array itself, which
        // later merges may change in place.
        if (add) {
            tm.add(range);
        }

    }
}
