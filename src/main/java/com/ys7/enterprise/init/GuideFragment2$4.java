/*
 * Click listener that opens SimpleAbout2Activity with two formatted texts as extras, routing the
 * click through SingleClickAspect. onClick builds a join point from the static part prepared at
 * class load and passes singleClickHook a closure. onClickBody, which reads resources and starts
 * the activity, runs only through that closure.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.R;
import com.ys7.enterprise.account.ui.simple.SimpleAbout2Activity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment2$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GuideFragment2 fragment;

    GuideFragment2$4(GuideFragment2 fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(GuideFragment2$4 listener, View view, JoinPoint joinPoint) {
        // Both strings are formatted from resources with the same app-name argument, so the two
        // texts name the same app.
        String serviceProtocol = listener.fragment.getResources().getString(R.string.ys_mine_ys_service_protocol, "示例应用");
        String privatePolicy = listener.fragment.getResources().getString(R.string.ys_mine_ys_private_policy, "示例应用");
        Intent intent = new Intent(listener.fragment.getContext(), SimpleAbout2Activity.class);
        // The keys service_protocol and private_policy are the names under which the texts travel
        // in the intent; a reader must use the same keys.
        intent.putExtra("service_protocol", serviceProtocol);
        intent.putExtra("private_policy", privatePolicy);
        listener.fragment.startActivity(intent);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment2.java", GuideFragment2$4.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment2$4", "android.view.View", "v", "", "void"), 91);
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order this, view, joinPoint matches the casts in
            // GuideFragment2$4$AjcClosure1.run.
            aspect.singleClickHook(new GuideFragment2$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows a Throwable from the hook without wrapping or declaring it, relying on the erased
     * cast to T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
