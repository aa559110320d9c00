/*
 * Click listener on the filter text field, which SingleClickAspect gates before the soft keyboard
 * is requested for that field. onClick bundles the listener, view and a join point into a
 * FloatHttpLogManager$6$AjcClosure1 and passes it to singleClickHook. runClickAction runs only
 * when the closure is run. The filter field is reachable only while FloatHttpLogManager$4 has made
 * the filter bar visible.
 */
package com.ys7.enterprise.http.util;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.tools.SoftKeyboardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$6 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$6(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$6.class);
        // Built once per class; each join point from onClick refers to this onClick(View)
        // description.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$6", "android.view.View", "v", "", "void"), 164);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure expects exactly this index order.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked exceptions from the hook escape unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Passes the manager's filterEdit to SoftKeyboardUtil.showSoftKeyboard. The clicked view
     * argument is not used.
     */
    static final void runClickAction(FloatHttpLogManager$6 listener, View view, JoinPoint joinPoint) {
        SoftKeyboardUtil.showSoftKeyboard(listener.manager.filterEdit);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
