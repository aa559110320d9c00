/*
 * Relays activity resume and pause events from the whole application to a single Callback. A
 * caller calls register with the Application and setCallback, in either order. Events that arrive
 * while no callback is set are dropped, and each setCallback replaces the previous listener.
 */
package com.ys7.sdk.devops.floating.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MdpLifecycle implements Application.ActivityLifecycleCallbacks {
    public interface Callback{
        void onResumed(Activity activity);
        void onPaused(Activity activity);
    }

    private Callback callback;
    public MdpLifecycle register(Application application){
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The null check lets the object be registered before any callback exists, so early
        // resumes and pauses are simply ignored.
        if(callback!=null)
            callback.onResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(callback!=null)
            callback.onPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
