/*
 * Click listener for the organization screen's empty-state retry button. Each click builds an
 * AspectJ join point for onClick and passes it to SingleClickAspect.singleClickHook, inside a
 * closure over this listener and the view. createCompany holds the navigation to the
 * create-company route.
 */
package com.ys7.enterprise.org.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 创建组织
 */
class OrgIndexFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrgIndexFragment this$0;

    OrgIndexFragment$4(OrgIndexFragment orgIndexFragment) {
        this.this$0 = orgIndexFragment;
    }

    static {
        // Must run before any onClick, because makeJP reads ajc$tjp_0 and that field starts out
        // null.
        initStaticPart();
    }

    static final void createCompany(OrgIndexFragment$4 listener, View view, JoinPoint joinPoint) {
        // Opens the create-company screen by its ARouter path, with no extras.
        ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OrgIndexFragment.java", OrgIndexFragment$4.class);
        // Describes onClick(View v), returning void, as a method-execution join point of this
        // class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.fragment.OrgIndexFragment$4", "android.view.View", "v", "", "void"), 132);
    }

    @Override
    public void onClick(View view) {
        try {
            // the click is run through the single-click aspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new OrgIndexFragment$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so the original throwable leaves
     * onClick as it was thrown, even a checked one that onClick does not declare. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
