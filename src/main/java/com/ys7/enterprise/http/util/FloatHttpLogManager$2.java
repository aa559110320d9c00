/*
 * Click listener for the float window's clear button that routes each click through
 * SingleClickAspect before clearing the log. onClick packs the listener, view and a fresh join
 * point into a FloatHttpLogManager$2$AjcClosure1 and gives it to singleClickHook. runClickAction
 * runs only when the closure is run. The class-wide StaticPart is created in the static block
 * before any click.
 */
package com.ys7.enterprise.http.util;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$2 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$2(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$2.class);
        // A single StaticPart describing onClick(View) is shared by every join point this listener
        // creates.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$2", "android.view.View", "view", "", "void"), 121);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order here is the contract with FloatHttpLogManager$2$AjcClosure1.run, which
            // casts state[0], state[1] and state[2] back.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes through whatever the hook throws, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Empties the manager's log buffer. clearLog does nothing while the window is hidden.
     */
    static final void runClickAction(FloatHttpLogManager$2 listener, View view, JoinPoint joinPoint) {
        listener.manager.clearLog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
