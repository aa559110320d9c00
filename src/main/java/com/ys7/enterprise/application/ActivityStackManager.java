/*
 * Tracks every created activity in creation order and counts how many are started. It is
 * registered as lifecycle callbacks through create. The list gives the most recently created live
 * activity and lets finishAll close them all. When the started count goes from 0 to 1 it sets a
 * persisted foreground flag in MMKVUtil. When it goes from 1 to 0 it clears that flag and logs a
 * background event.
 */
package com.ys7.enterprise.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ys7.enterprise.core.dclog.v2.DcSystemEvent;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.workbench.cameralibrary.util.LogUtil;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * 维护整个app的所有的activity，提供完全退出机制
 * Create activityStackManager by application and then activityStackManager will be regitered in it.
 * it can invokes finishAll to exit the app.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered by onActivityCreated, so the last entry is the newest live activity, which need not
     * be the one currently resumed.
     */
    private final LinkedList<Activity> activityStack = new LinkedList<>();
    /**
     * Example: A starts (1), B starts (2), A stops (1), and the app stays in the foreground; only
     * B stopping brings the count to 0. Android starts the next activity before stopping the
     * previous one, so normal navigation never reaches 0.
     */
    private int startedCount = 0;
    private ActivityStackManager() {
    }

    /**
     * The private constructor plus this factory ensure every instance is registered with the
     * application.
     */
    public static ActivityStackManager create(Application app) {
        ActivityStackManager manager = new ActivityStackManager();
        app.registerActivityLifecycleCallbacks(manager);
        return manager;
    }

    public Activity getTopActivity() {
        try {
            // Returns null when the list is empty, and callers must handle that.
            if (activityStack.size() > 0) {
                return activityStack.getLast();
            }
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The activity on top, as getTopActivity gives it.
     */
    public Activity currentActivity() {
        return getTopActivity();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.log(activity.getLocalClassName() + " start");
        ++startedCount;
        if (startedCount == 1) {
            MMKVUtil.setRunOnForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.log(activity.getLocalClassName() + " resume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.log(activity.getLocalClassName() + " pause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.log(activity.getLocalClassName() + " stop");
        --startedCount;
        if (startedCount == 0) {
            MMKVUtil.setRunOnForeground(false);
            try {
                // Logging failures are swallowed so the stop callback always finishes.
                DcSystemEvent.appBackgroundEvent().obtainEventDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.log(activity.getLocalClassName() + " destroy");
        activityStack.remove(activity);
    }

    /**
     * Activities that are already finishing are skipped. Because the list is cleared afterwards,
     * their later onActivityDestroyed removals find nothing.
     */
    public void finishAll() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
