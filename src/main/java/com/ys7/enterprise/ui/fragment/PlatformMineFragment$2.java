/*
 * Click listener for the bug row. Each click builds a join point from the class-wide static part
 * and gives SingleClickAspect.singleClickHook a PlatformMineFragment$2$AjcClosure1 over that
 * click's state. The hook decides whether the closure runs onBugClick.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformMineFragment$2 implements View.OnClickListener {
    // Join point describing onClick, handed to the aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlatformMineFragment fragment;

    static {
        // Runs once at class load, so clickJoinPoint is set before the first click.
        initJoinPoint();
    }

    PlatformMineFragment$2(PlatformMineFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PlatformMineFragment.java", PlatformMineFragment$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.fragment.PlatformMineFragment$2",
                "android.view.View", "v", "", "void"), 175);
    }

    @Override
    public void onClick(View view) {
        try {
            // SingleClickAspect decides whether the click body runs
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order must match AjcClosure1.run: 0 is the listener, 1 the view and 2 the join
            // point.
            Object[] state = {this, view, point};
            aspect.singleClickHook(new PlatformMineFragment$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the hook up unwrapped, since onClick declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void onBugClick(PlatformMineFragment$2 listener, View view, JoinPoint point) {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
