/*
 * Keeps a process-wide static list of activities so groups of them can be finished together.
 * Callers must pair addActivity with removeActivity; finishing an activity does not remove it from
 * the list, so entries stay until removed.
 */
package com.ys7.enterprise.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class H5ActivityStack {

    private static List<Activity> activityList = new ArrayList<>();

    // 添加Activity
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 遍历所有Activity并finish
    public static void killAll() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity except the last one added, which is usually the visible one.
     */
    public static void killAllExceptLast() {
        if(activityList.size() > 1){
            for (int i = 0; i < activityList.size() - 1; i++) {
                activityList.get(i).finish();
            }
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public static void showActivities() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < activityList.size(); i++) {
            sb.append(activityList.get(i).toString());
            sb.append(",");
        }
        System.out.println("H5ActivityStack:" + sb.toString());
    }
}
