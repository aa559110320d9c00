/*
 * A click listener that sends each click through SingleClickAspect before opening the login screen
 * for the fragment's context. onClick packs itself, the view and a new join point into a closure
 * and passes it to singleClickHook, which decides whether to run it. Running the closure calls
 * goToLogin. The static join-point description of onClick is built once, when the class loads.
 */
package com.ys7.enterprise.init;

import android.view.View;

import com.ys7.enterprise.account.ui.LoginActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment1$2 implements View.OnClickListener {

    /**
     * Built once in the static block and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    final GuideFragment1 fragment;

    static {
        initStaticPart();
    }

    GuideFragment1$2(GuideFragment1 fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment1.java", GuideFragment1$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment1$2", "android.view.View", "v", "", "void"), 83);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] objs = new Object[]{this, view, jp};
            aspect.singleClickHook(new GuideFragment1$2$AjcClosure1(objs).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow's unchecked generic cast lets any Throwable from the aspect, checked ones
            // included, leave onClick without wrapping.
            throw rethrow(th);
        }
    }

    static final void goToLogin(GuideFragment1$2 listener, View v, JoinPoint pjp) {
        LoginActivity.toLogin(listener.fragment.getContext());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;  // rely on vacuous cast
    }
}
