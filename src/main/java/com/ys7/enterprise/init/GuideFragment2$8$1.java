/*
 * Click listener for the confirm button of the download-progress dialog, with the click routed
 * through SingleClickAspect. onClick builds a join point from the static part made at class load
 * and passes the hook a closure that reaches onClickBody.
 */
package com.ys7.enterprise.init;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment2$8$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The owning dialog listener; updateDialog is reached through its fragment field.
     */
    final GuideFragment2$8 positiveListener;

    GuideFragment2$8$1(GuideFragment2$8 positiveListener) {
        this.positiveListener = positiveListener;
    }

    static final void onClickBody(GuideFragment2$8$1 listener, View view, JoinPoint joinPoint) {
        // Reaches the fragment through positiveListener and closes the dialog stored there.
        listener.positiveListener.fragment.updateDialog.dismiss();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideFragment2.java", GuideFragment2$8$1.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment2$8$1", "android.view.View", "v", "", "void"), 183);
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // GuideFragment2$8$1$AjcClosure1.run casts this array as listener, view, join point in
            // that order.
            aspect.singleClickHook(new GuideFragment2$8$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable from the hook as is, without a throws clause, because the cast to T
     * is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
