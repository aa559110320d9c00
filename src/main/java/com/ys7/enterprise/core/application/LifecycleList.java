/*
 * Static registry of activities that callers fill and empty with put and remove. It can be queried
 * by instance, index or simple class name, and it can finish activities in bulk. The current
 * activity, the running flag and the activity count are separate fields that callers set
 * themselves; the list does not update them. Turning the running flag off posts an
 * AppIntoBackgroundEvent on the default EventBus.
 */
package com.ys7.enterprise.core.application;

import android.app.Activity;
import android.text.TextUtils;

import com.ys7.enterprise.core.event.AppIntoBackgroundEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LifecycleList {
    private static List<Activity> LIST = new ArrayList<>();
    private static boolean activityRunning = true;
    private static int activityCount = 0;

    private static Activity sCurrentActivity;

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    public static void setCurrentActivity(Activity sCurrentActivity) {
        LifecycleList.sCurrentActivity = sCurrentActivity;
    }

    public static int getSize() {
        return LIST.size();
    }

    public static Activity getActivity(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (position >= LIST.size()) return null;
        return LIST.get(position);
    }

    public static boolean activityExist(Activity activity) {
        return LIST.indexOf(activity) != -1;
    }

    public static boolean activityExist(String simpleClassName) {
        for (Activity a : LIST) {
            if (TextUtils.equals(simpleClassName, a.getClass().getSimpleName()))
                return true;
        }
        return false;
    }

    public static void killOther(Activity not) {
        for (Activity a : LIST) {
            // Matching is by reference, and finished activities stay in the list until remove is
            // called for them.
            if (a != not)
                a.finish();
        }
    }

    public static void remove(Activity activity) {
        LIST.remove(activity);
    }

    public static void remove(String simpleClassName) {
        for (Activity a : LIST) {
            // Only the first activity with a matching simple name is finished, and it is not taken
            // out of the list here.
            if (simpleClassName.equals(a.getClass().getSimpleName())) {
                a.finish();
                return;
            }
        }
    }

    public static void put(Activity activity) {
        LIST.add(activity);
    }

    public static void setActivityRunning(boolean running) {
        activityRunning = running;
        // The event is posted on every call with false, even if the flag was already false.
        if (!activityRunning) {
            EventBus.getDefault().post(new AppIntoBackgroundEvent());
        }
    }

    public static boolean isIsAppRunning() {
        return activityRunning;
    }

    public static void setActivityCount(int count) {
        activityCount = count;
    }

    public static int getActivityCount() {
        return activityCount;
    }
}
