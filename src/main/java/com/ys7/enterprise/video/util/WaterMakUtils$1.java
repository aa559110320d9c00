/*
 * Handler whose dispatchMessage does not call the superclass directly. It builds a join point from
 * the static part set up at class load and packs itself, the message and that join point into a
 * WaterMakUtils$1$AjcClosure1. It then hands the closure to HookCrash.aroundDispatchMessage.
 * Normal Handler dispatch happens only if that closure is run, which reaches handleDispatchMessage
 * and then callSuperDispatchMessage. Any Throwable from the advice is rethrown unchanged.
 */
package com.ys7.enterprise.video.util;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ys7.enterprise.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WaterMakUtils$1 extends Handler {
    private static JoinPoint.StaticPart dispatchMessageStaticPart;

    static {
        initStaticParts();
    }

    WaterMakUtils$1() {
    }

    private static void initStaticParts() {
        Factory factory = new Factory("WaterMakUtils.java", WaterMakUtils$1.class);
        dispatchMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchMessage", "com.ys7.enterprise.video.util.WaterMakUtils$1", "android.os.Message", "msg", "", "void"), 60);
    }

    // Dispatch is routed through HookCrash's around advice
    @Override
    public void dispatchMessage(@NonNull Message message) {
        try {
            JoinPoint joinPoint = Factory.makeJP(dispatchMessageStaticPart, this, this, message);
            HookCrash hookCrash = HookCrash.getInstance();
            // The state order must match what AjcClosure1.run unpacks: handler, message, join
            // point.
            hookCrash.aroundDispatchMessage(new WaterMakUtils$1$AjcClosure1(new Object[]{this, message, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleDispatchMessage(WaterMakUtils$1 handler, Message message, JoinPoint joinPoint) {
        handler.callSuperDispatchMessage(message);
        int what = message.what;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static handleDispatchMessage cannot reach super, so this instance method does it.
     */
    private void callSuperDispatchMessage(Message message) {
        super.dispatchMessage(message);
    }
}
