package com.ys7.enterprise.iot_linking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens of the Wi-Fi IoT setup (those of this package), so that the flow can close them all at
 * its end.
 */
public class IoTLinkActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static IoTLinkActivityStackManager instance;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized IoTLinkActivityStackManager getInstance(Application application) {
        if (instance == null) {
            instance = new IoTLinkActivityStackManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass().getName().startsWith(getClass().getPackage().getName() + ".")) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
