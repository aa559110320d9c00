/*
 * Click listener that opens SimpleAboutActivity from the fragment, routing each click through
 * SingleClickAspect. onClick builds a join point from the static part set up at class load and
 * gives singleClickHook a closure. onClickBody runs only when that closure's run is called.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ys7.enterprise.account.ui.simple.SimpleAboutActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment2$2 implements View.OnClickListener {
    /**
     * Set once by the static block through initStaticPart; every join point built in onClick
     * shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GuideFragment2 fragment;

    GuideFragment2$2(GuideFragment2 fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(GuideFragment2$2 listener, View view, JoinPoint joinPoint) {
        Fragment fragment = listener.fragment;
        fragment.startActivity(new Intent(fragment.getContext(), SimpleAboutActivity.class));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment2.java", GuideFragment2$2.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment2$2", "android.view.View", "v", "", "void"), 79);
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure reads its state by position, so this, view and joinPoint must stay in
            // this order.
            aspect.singleClickHook(new GuideFragment2$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the hook leave onClick unchanged; the erased cast to T stops
     * the compiler from requiring a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
