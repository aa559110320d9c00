/*
 * Click listener for the log-upload row. Each click wraps its body in an around-closure and passes
 * it to SingleClickAspect.singleClickHook, which decides whether the click proceeds. The body,
 * onClick_aroundBody0, shows the waiting dialog, runs PlatformMineFragment$1$2 on an IO thread and
 * hands its result to PlatformMineFragment$1$1 on the main thread.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformMineFragment$1 implements View.OnClickListener {
    // Join point describing onClick, handed to the aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlatformMineFragment fragment;

    static {
        // Built once at class load, before any instance exists, so onClick always finds
        // clickJoinPoint set.
        initJoinPoint();
    }

    PlatformMineFragment$1(PlatformMineFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PlatformMineFragment.java", PlatformMineFragment$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.fragment.PlatformMineFragment$1",
                "android.view.View", "v", "", "void"), 151);
    }

    @Override
    public void onClick(View view) {
        try {
            // SingleClickAspect decides whether the click body runs
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.singleClickHook(new PlatformMineFragment$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the hook unchanged, since onClick cannot declare
            // them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The actual click body. It subscribes the upload on Schedulers.io() and observes the result on
     * the main thread, where $1$1 dismisses the dialog.
     */
    static final void onClick_aroundBody0(PlatformMineFragment$1 listener, View view, JoinPoint point) {
        listener.fragment.showWaitingDialog();
        // subscribeOn sends the upload to Schedulers.io() wherever it sits in the chain, while
        // observeOn moves the callback to the main thread.
        Observable.create(new PlatformMineFragment$1$2(listener)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new PlatformMineFragment$1$1(listener));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
