/*
 * Click listener for the help row. A click passes a PlatformMineFragment$6$AjcClosure1 over this,
 * view and point to SingleClickAspect.singleClickHook, which decides whether openHelp runs.
 * openHelp starts HelpActivity from the owning fragment.
 */
package com.ys7.enterprise.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.ui.HelpActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformMineFragment$6 implements View.OnClickListener {
    // Join point describing onClick, handed to the aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlatformMineFragment fragment;

    static {
        // Set once at class load, before any click can read it.
        initJoinPoint();
    }

    PlatformMineFragment$6(PlatformMineFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PlatformMineFragment.java", PlatformMineFragment$6.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.fragment.PlatformMineFragment$6",
                "android.view.View", "v", "", "void"), 285);
    }

    @Override
    public void onClick(View view) {
        try {
            // SingleClickAspect decides whether the click body runs
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order must match AjcClosure1.run: 0 is the listener, 1 the view and 2 the join
            // point.
            Object[] state = {this, view, point};
            aspect.singleClickHook(new PlatformMineFragment$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the hook without wrapping, since onClick declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    static final void openHelp(PlatformMineFragment$6 listener, View view, JoinPoint point) {
        Fragment fragment = listener.fragment;
        // The fragment must still be attached: the Intent uses getActivity() as its context, and
        // startActivity needs a host.
        fragment.startActivity(new Intent(fragment.getActivity(), HelpActivity.class));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
