/*
 * Brings the app's task to the front unless the app already reports itself as foreground. It scans
 * up to 100 running tasks through PrivacyMethod and moves the first task whose top activity
 * belongs to this package.
 */
package com.ys7.enterprise.util;

import android.app.ActivityManager;
import android.content.Context;

import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.privacy.PrivacyMethod;

import java.util.List;

/**
 * Description: 系统工具
 */
public class SystemHelper {


    /**
     * 激活应用
     */
    public static void bringAppToFront(Context context) {
        if (SophixStubApplication.app.isRunOnForeground()) {// 如果已经在前台，就不用提前了
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = PrivacyMethod.getRunningTasks(activityManager, 100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
            // Stops at the first match; if no task matches, nothing happens.
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
    }

}
