/*
 * Handles taps on a plan row's delete button by passing each one through SingleClickAspect instead
 * of acting at once. onClick builds a join point from a static part prepared once when the class
 * loads. It then packs listener, view and join point into an AjcClosure1 and hands that to
 * singleClickHook. When the aspect proceeds, the closure calls handleClick, which tells the
 * adapter's listener and closes the swipe menu.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkModePlanAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Adapter, holder and position are captured when getView binds the row, so a click reports
     * that row.
     */
    final WorkModePlanAdapter adapter;
    final WorkModePlanAdapter.ViewHolder holder;
    final int position;

    static {
        // Must finish before any onClick, since makeJP needs the static part set here.
        initJoinPoints();
    }

    WorkModePlanAdapter$1(WorkModePlanAdapter adapter, int position, WorkModePlanAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkModePlanAdapter.java", WorkModePlanAdapter$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.WorkModePlanAdapter$1", "android.view.View", "v", "", "void"), 85);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new WorkModePlanAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the hook or handler throws leaves onClick as the same object, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Without a listener the click does nothing. With one, onDeleteClick runs before quickClose() is called
     * on the row's swipe layout.
     */
    static final void handleClick(WorkModePlanAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onDeleteClick(listener.position);
            listener.holder.swipeLayout.quickClose();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
