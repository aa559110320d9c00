package com.ys7.enterprise.linking.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of the device-adding flow, in the order they were opened. killAll closes them all when the flow ends.
 */
public class LinkingActivityStack {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public static void killAll() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
