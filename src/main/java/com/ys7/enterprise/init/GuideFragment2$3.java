/*
 * Click listener that opens SystemPermissionActivity, with the click routed through
 * SingleClickAspect. onClick builds the join point from the static part made at class load and
 * hands the hook a closure that reaches onClickBody.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.account.ui.SystemPermissionActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment2$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GuideFragment2 fragment;

    GuideFragment2$3(GuideFragment2 fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(GuideFragment2$3 listener, View view, JoinPoint joinPoint) {
        // Unlike its sibling listeners, this one uses the hosting activity both as context and to
        // start the activity, so the fragment must be attached when the body runs.
        listener.fragment.getActivity().startActivity(new Intent(listener.fragment.getActivity(), SystemPermissionActivity.class));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment2.java", GuideFragment2$3.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment2$3", "android.view.View", "v", "", "void"), 85);
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Element order this, view, joinPoint is what GuideFragment2$3$AjcClosure1.run
            // expects.
            aspect.singleClickHook(new GuideFragment2$3$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws the given Throwable unwrapped; the erased generic cast means checked types need no
     * declaration, and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
