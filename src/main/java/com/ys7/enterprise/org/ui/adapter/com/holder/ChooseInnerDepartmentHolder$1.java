/*
 * Click listener for an inner-department row's item view. Each tap is wrapped as a join point and
 * closure and passed to SingleClickAspect. The body behind it casts the stored Context to
 * OnRootChildClickListener and hands the holder's DTO data to onInnerRootClick. Because dto is
 * read from the holder at click time, the listener reports the item bound by the latest setData.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.org.ui.adapter.com.OnRootChildClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseInnerDepartmentHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart $AJC_TJP_0 = null;
    /**
     * Must implement OnRootChildClickListener, since the body casts it; any other Context type
     * fails with ClassCastException on click.
     */
    final Context context;
    final ChooseInnerDepartmentHolder this$0;

    // Prepares the static join point describing onClick for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseInnerDepartmentHolder.java", ChooseInnerDepartmentHolder$1.class);
        // Records onClick's signature so that each click's join point can describe the intercepted
        // method.
        $AJC_TJP_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseInnerDepartmentHolder$1", "android.view.View", "v", "", "void"), 37);
    }

    ChooseInnerDepartmentHolder$1(ChooseInnerDepartmentHolder chooseInnerDepartmentHolder, Context context) {
        this.this$0 = chooseInnerDepartmentHolder;
        this.context = context;
    }

    static {
        ajc$preClinit();
    }

    // Routes the click through the single-click aspect, which runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            // Hands the closure to singleClickHook instead of calling the body directly, so the
            // aspect decides whether it runs.
            SingleClickAspect.aspectOf().singleClickHook(new ChooseInnerDepartmentHolder$1$AjcClosure1(new Object[]{this, view, Factory.makeJP($AJC_TJP_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * dto must already be set by setData when a click arrives, because it is dereferenced here.
     */
    static final void onClick_aroundBody0(ChooseInnerDepartmentHolder$1 listener, View view, JoinPoint joinPoint) {
        ((OnRootChildClickListener) listener.context).onInnerRootClick(listener.this$0.dto.getData());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
