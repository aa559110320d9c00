/*
 * Click listener for the organization screen's error-state retry button. Each click goes to
 * SingleClickAspect.singleClickHook as a closure over this listener, the view and an AspectJ join
 * point. refreshList asks the fragment's presenter for a fresh load.
 */
package com.ys7.enterprise.org.ui.fragment;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrgIndexFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrgIndexFragment this$0;

    OrgIndexFragment$5(OrgIndexFragment orgIndexFragment) {
        this.this$0 = orgIndexFragment;
    }

    static {
        // Fills ajc$tjp_0, which starts null, before any onClick can build a join point from it.
        initStaticPart();
    }

    static final void refreshList(OrgIndexFragment$5 listener, View view, JoinPoint joinPoint) {
        // Reads the fragment's package-private presenter field, so setPresenter must already have
        // run. The value true is the same one a header pull passes.
        listener.this$0.presenter.setRefreshing(true);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OrgIndexFragment.java", OrgIndexFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.fragment.OrgIndexFragment$5", "android.view.View", "v", "", "void"), 126);
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is run through the single-click aspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new OrgIndexFragment$5$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any throwable, checked ones included, escapes
     * onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
