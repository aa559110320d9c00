/*
 * Click listener for the filter button that, via SingleClickAspect, re-renders the log with only
 * the lines refreshLog keeps. onClick places the listener, view and a join point in a
 * FloatHttpLogManager$7$AjcClosure1 and passes it to singleClickHook. runRefresh runs when the
 * closure is run. The full log stays in the manager's buffer, so FloatHttpLogManager$5 can bring
 * it back.
 */
package com.ys7.enterprise.http.util;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$7 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$7(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$7.class);
        // One StaticPart for onClick(View), set in the static block before any click can arrive.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$7", "android.view.View", "v", "", "void"), 170);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the closure's state[0..2] casts.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original Throwable without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlike clearLog, refreshLog does not check whether the window is shown.
     */
    static final void runRefresh(FloatHttpLogManager$7 listener, View view, JoinPoint joinPoint) {
        listener.manager.refreshLog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
