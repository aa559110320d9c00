package com.ys7.enterprise.core.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Controls the orientation of a screen: follow the sensor, lock, or switch to landscape or
 * portrait by hand.
 */
public class ScreenOrientationController {
    private final Activity activity;
    private final int defaultOrientation;

    /**
     * @param orientation the ActivityInfo.SCREEN_ORIENTATION_* value kept while the sensor is off
     */
    public ScreenOrientationController(Activity activity, int orientation) {
        this.activity = activity;
        this.defaultOrientation = orientation;
    }

    public void enableSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /** Stops following the sensor and goes back to the orientation given at construction. */
    public void disableSensorOrientation() {
        disableSensorOrientation(true);
    }

    /**
     * Stops following the sensor; restoreDefault false keeps the orientation the screen has now.
     */
    public void disableSensorOrientation(boolean restoreDefault) {
        activity.setRequestedOrientation(restoreDefault ? defaultOrientation : ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public void landscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void portrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
