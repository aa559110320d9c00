/*
 * A click listener for the app manager's error-retry button that sends each click through
 * SingleClickAspect instead of calling the reload directly. The static join-point part is built
 * once when the class loads. onClick wraps this listener, the view and a runtime join point in a
 * closure and passes it to singleClickHook. performClick holds the real action: reloading the
 * owning activity's app list.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppManagerActivity$2 implements View.OnClickListener {
    /**
     * Set once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart ajc$staticPart;

    final AppManagerActivity activity;

    static {
        AppManagerActivity$2.initStaticPart();
    }

    AppManagerActivity$2(AppManagerActivity activity) {
        // The owning activity whose loadAppList the click reloads.
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppManagerActivity.java", AppManagerActivity$2.class);
        AppManagerActivity$2.ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.AppManagerActivity$2", "android.view.View", "v", "", "void"), 89);
    }

    static final void performClick(AppManagerActivity$2 listener, View view, JoinPoint joinPoint) {
        // Reached only if the aspect lets the closure proceed.
        listener.activity.loadAppList();
    }

    // Runs the click through SingleClickAspect before reloading the list
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(AppManagerActivity$2.ajc$staticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new AppManagerActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            aspect.singleClickHook(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
