/*
 * Click listener for the float window's close button that sends each click through
 * SingleClickAspect before hiding the window. onClick wraps the listener, view and a join point
 * into a FloatHttpLogManager$1$AjcClosure1 and hands it to the aspect's hook. The real action,
 * runClickAction, runs only when that closure's run is invoked. The static StaticPart is built
 * once per class and must exist before the first click.
 */
package com.ys7.enterprise.http.util;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$1 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$1(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$1.class);
        // Every JoinPoint made in onClick reuses this StaticPart for onClick(View); makeJP would
        // get null if the static block had not run.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$1", "android.view.View", "view", "", "void"), 115);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {listener, view, join point} must match the indexes the closure's run
            // reads back.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the hook unchanged, checked or not, without declaring
            // it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs only through the closure; it ignores the view and join point and closes the overlay.
     */
    static final void runClickAction(FloatHttpLogManager$1 listener, View view, JoinPoint joinPoint) {
        listener.manager.hide();
    }

    /**
     * The unchecked cast to T throws the original object as-is; the RuntimeException return type
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
