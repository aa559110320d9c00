package com.ys7.enterprise.core.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Turns following the sensor on and off for a screen.
 */
public class ScreenOrientationHelper {
    private final Activity activity;
    private final int defaultOrientation;

    /**
     * @param orientation the ActivityInfo.SCREEN_ORIENTATION_* value kept while the sensor is off
     */
    public ScreenOrientationHelper(Activity activity, int orientation) {
        this.activity = activity;
        this.defaultOrientation = orientation;
    }

    public void enableSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public void disableSensorOrientation() {
        activity.setRequestedOrientation(defaultOrientation);
    }
}
