package com.ys7.enterprise.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps LifecycleList in step with the app's activities: the list of live activities, the current
 * (last resumed) one, and whether any activity is started.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LifecycleList.put(activity);
        LifecycleList.setActivityCount(LifecycleList.getSize());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            LifecycleList.setActivityRunning(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleList.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            LifecycleList.setActivityRunning(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleList.remove(activity);
        LifecycleList.setActivityCount(LifecycleList.getSize());
        if (LifecycleList.getCurrentActivity() == activity) {
            LifecycleList.setCurrentActivity(null);
        }
    }
}
