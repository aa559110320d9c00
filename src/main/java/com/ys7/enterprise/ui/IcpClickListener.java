/*
 * Opens the ICP filing website in the in-app web page when the ICP label is tapped, but first
 * sends each click through SingleClickAspect. onClick builds a join point and packs it with the
 * listener and view into an IcpClickClosure for the aspect's hook. openIcpWebsite is reached only
 * through IcpClickClosure.run.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IcpClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every onClick, so it exists before the
     * first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SoftwareInfoActivity outer;

    static {
        initStaticParts();
    }

    IcpClickListener(SoftwareInfoActivity activity) {
        this.outer = activity;
    }

    // Describes onClick as a join point for the single-click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("SoftwareInfoActivity.java", IcpClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.SoftwareInfoActivity$1", "android.view.View", "v", "", "void"), 123);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether the click body runs
            aspect.singleClickHook(new IcpClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openIcpWebsite(IcpClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", "https://beian.miit.gov.cn/").navigation();
    }

    /**
     * Throws any Throwable unchanged: the unchecked cast to the erased T lets a checked exception
     * leave onClick without a wrapper or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
