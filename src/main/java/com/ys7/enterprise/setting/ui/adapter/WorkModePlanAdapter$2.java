/*
 * Handles taps on a plan row's schedule area by passing each one through SingleClickAspect before
 * acting. onClick builds a join point from the static part set up when the class loads. It wraps
 * that join point with the listener and view in an AjcClosure1 and gives it to singleClickHook.
 * The closure then calls handleClick, which reports the row's position to the adapter's listener
 * as an item click.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkModePlanAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final WorkModePlanAdapter adapter;
    /**
     * Fixed when getView bound the row.
     */
    final int position;

    static {
        initJoinPoints();
    }

    WorkModePlanAdapter$2(WorkModePlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkModePlanAdapter.java", WorkModePlanAdapter$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.WorkModePlanAdapter$2", "android.view.View", "v", "", "void"), 94);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new WorkModePlanAdapter$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(WorkModePlanAdapter$2 listener, View view, JoinPoint joinPoint) {
        // With no listener set the tap is dropped; unlike the delete path, nothing closes the
        // swipe menu here.
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onItemClick(listener.position);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
