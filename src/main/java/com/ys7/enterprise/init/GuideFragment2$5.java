/*
 * Click listener for the app-update row that opens a fixed download address in a browser. The
 * click goes through SingleClickAspect: onClick builds a join point from the static part prepared
 * at class load and hands the hook a closure that calls onClickBody.
 */
package com.ys7.enterprise.init;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.AppUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment2$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GuideFragment2 fragment;

    GuideFragment2$5(GuideFragment2 fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(GuideFragment2$5 listener, View view, JoinPoint joinPoint) {
        // The address is a constant and the fragment's context is passed to AppUtil as is.
        AppUtil.openBrowser(listener.fragment.getContext(), "https://download.example/0tgzh/");
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment2.java", GuideFragment2$5.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment2$5", "android.view.View", "v", "", "void"), 107);
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // GuideFragment2$5$AjcClosure1.run indexes this array as listener, view, join point,
            // so the order is fixed.
            aspect.singleClickHook(new GuideFragment2$5$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Propagates a checked Throwable unwrapped; the cast to T is erased, and the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
