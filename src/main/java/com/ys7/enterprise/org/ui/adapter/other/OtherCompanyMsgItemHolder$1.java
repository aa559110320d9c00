/*
 * Click listener for an OtherCompanyMsgItemHolder row that runs each click through AspectJ. A
 * static description of onClick is built once at class load. onClick wraps itself, the view and a
 * fresh join point into a closure for SingleClickAspect. dispatchChildClick forwards the holder's
 * current companyBean to the context.
 */
package com.ys7.enterprise.org.ui.adapter.other;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.org.ui.adapter.OnOtherCompanyChildClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Routes item clicks through SingleClickAspect before dispatching to the hosting listener.
class OtherCompanyMsgItemHolder$1 implements View.OnClickListener {
    /**
     * The context must implement OnOtherCompanyChildClickListener or this cast throws
     * ClassCastException; companyBean is read at click time, so it is null if setData has not run
     * or stored null.
     */
    static final void dispatchChildClick(final OtherCompanyMsgItemHolder$1 listener, View v, JoinPoint point) {
        ((OnOtherCompanyChildClickListener) listener.context).onChildClick(listener.holder.companyBean);
    }

    private static JoinPoint.StaticPart joinPoint = null;


    final OtherCompanyMsgItemHolder holder;


    final Context context;

    private static void initJoinPoint() {
        Factory factory = new Factory("OtherCompanyMsgItemHolder.java", OtherCompanyMsgItemHolder$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.other.OtherCompanyMsgItemHolder$1", "android.view.View", "v", "", "void"), 36);
    }


    OtherCompanyMsgItemHolder$1(final OtherCompanyMsgItemHolder holder, final Context context) {

        this.holder = holder;


        this.context = context;
    }

    static {
        // Runs once when the class loads, so joinPoint is set before any onClick can use it.
        OtherCompanyMsgItemHolder$1.initJoinPoint();
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(OtherCompanyMsgItemHolder$1.joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[] { this, v, point };
            aspect.singleClickHook(new OtherCompanyMsgItemHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the hook leaves
            // here unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
