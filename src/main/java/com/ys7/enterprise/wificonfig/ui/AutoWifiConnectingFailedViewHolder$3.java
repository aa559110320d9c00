/*
 * Handles taps on the more-config text by passing each tap to SingleClickAspect instead of acting
 * directly. If the aspect proceeds, the closure calls handleMoreConfigClick, which forwards to the
 * callback's onHelp. One static join point description is shared by every instance, while each
 * instance keeps the holder and callback it was made with.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiConnectingFailedViewHolder$3 implements View.OnClickListener
{
    /**
     * Null until the static initializer below fills it, which happens before any instance can
     * exist, so onClick always sees it set.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AutoWifiConnectingFailedViewHolder outer;
    final AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback callback;
    
    static {
        initJoinPoint();
    }
    
    AutoWifiConnectingFailedViewHolder$3(final AutoWifiConnectingFailedViewHolder autoWifiConnectingFailedViewHolder, final AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback failureViewHolderCallback) {
        this.outer = autoWifiConnectingFailedViewHolder;
        this.callback = failureViewHolderCallback;
    }
    
    /**
     * Describes the public void onClick(View view) method that each per-click join point refers
     * to.
     */
    private static void initJoinPoint() {
        final Factory factory = new Factory("AutoWifiConnectingFailedViewHolder.java", AutoWifiConnectingFailedViewHolder$3.class);
        AutoWifiConnectingFailedViewHolder$3.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.AutoWifiConnectingFailedViewHolder$3", "android.view.View", "view", "", "void"), 45);
    }
    
    // The click is routed through SingleClickAspect, which decides whether the body runs.
    public void onClick(final View view) {
        try {
            // A fresh join point is made for each click, pairing the shared static part with this
            // listener and the tapped view.
            final JoinPoint joinPoint = Factory.makeJP(AutoWifiConnectingFailedViewHolder$3.clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final Object[] args = { this, view, joinPoint };
            aspect.singleClickHook(new AutoWifiConnectingFailedViewHolder$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies Java's flow rules, and the
            // original throwable, checked or not, leaves onClick unchanged.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Calls onHelp, so a tap on this view and a tap on the help text reach the same callback
     * method.
     */
    static final void handleMoreConfigClick(final AutoWifiConnectingFailedViewHolder$3 listener, final View view, final JoinPoint point) {
        listener.callback.onHelp();
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
