/*
 * Handles the title bar's right-hand button on the account upgrade screen by closing that screen,
 * with each click passing through SingleClickAspect first. The static block builds the join point
 * description once per class load. onClick wraps this listener, the view and a fresh join point in
 * a closure and hands it to singleClickHook, which decides whether to go on to onClickBody, where
 * the activity is finished.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountUpgradeActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart JOIN_POINT_STATIC_PART;
    /**
     * Activity to finish; set once by the constructor.
     */
    final AccountUpgradeActivity activity;

    static {
        initJoinPoints();
    }

    AccountUpgradeActivity$1(AccountUpgradeActivity accountUpgradeActivity) {
        this.activity = accountUpgradeActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AccountUpgradeActivity.java", AccountUpgradeActivity$1.class);
        // Describes the onClick execution of this listener class; reused for every click's join
        // point.
        JOIN_POINT_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.AccountUpgradeActivity$1", "android.view.View", "v", "", "void"), 84);
    }

    static final void onClickBody(AccountUpgradeActivity$1 listener, View view, JoinPoint joinPoint) {
        // Closes the account upgrade screen without setting a result.
        listener.activity.finish();
    }

    /**
     * Routes the click through SingleClickAspect.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            aspect.singleClickHook(new AccountUpgradeActivity$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the hook leave unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
