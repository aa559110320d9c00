/*
 * Click listener for one permission row that opens the system app-details settings page for this
 * package. onClick does not run that work directly. It builds an AspectJ join point from the
 * static part prepared once in the static block and passes SingleClickAspect.singleClickHook a
 * closure holding this listener, the view and the join point. The static onItemClicked does the
 * work and reaches the activity through the adapter that created this listener.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemPermissionActivity$2$1 implements View.OnClickListener {
    
    SystemPermissionActivity$2$1(SystemPermissionActivity$2 adapter) {
        this.adapter = adapter;
    }
    final SystemPermissionActivity$2 adapter;
    /**
     * Built once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory factory = new Factory("SystemPermissionActivity.java", SystemPermissionActivity$2$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.SystemPermissionActivity$2$1", "android.view.View", "view", "", "void"), 112);
    }
    
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new SystemPermissionActivity$2$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect leave onClick, which cannot declare
            // it.
            throw rethrow(throwable);
        }
    }
    
    // Opens the system settings page of this app
    static final void onItemClicked(SystemPermissionActivity$2$1 listener, View view, JoinPoint joinPoint) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data URI has the form package:<this app's package name>, which selects this app's
        // settings page.
        localIntent.setData(Uri.fromParts("package", listener.adapter.activity.getPackageName(), null));
        listener.adapter.activity.startActivity(localIntent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
