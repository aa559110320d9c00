/*
 * Handles taps on the phone text of OnlineFailActivity. onClick builds an AspectJ join point and
 * passes a closure to SingleClickAspect. handleClick, when reached, opens the phone dialer with a
 * fixed number already filled in. It reads nothing from the activity except using it to start the
 * dial screen.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnlineFailActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final OnlineFailActivity activity;

    static {
        initStaticPart();
    }

    OnlineFailActivity$2(final OnlineFailActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(final OnlineFailActivity$2 listener, final View view, final JoinPoint joinPoint) {
        final String value = "400-000-0000";
        // With an empty string no Intent is built and the tap does nothing.
        if (!TextUtils.isEmpty(value)) {
            // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
            // permission is needed.
            final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + value));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            listener.activity.startActivity(intent);
        }
    }

    private static void initStaticPart() {
        final Factory factory = new Factory("OnlineFailActivity.java", OnlineFailActivity$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OnlineFailActivity$2", "android.view.View", "view", "", "void"), 98);
    }

    // The click runs through SingleClickAspect.
    @Override
    public void onClick(final View view) {
        try {
            // The join point records this listener as both caller and target, and the clicked view
            // as its argument.
            final JoinPoint clickJoinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            final SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            clickAspect.singleClickHook(new OnlineFailActivity$2$AjcClosure1(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or closure is rethrown as is, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape unwrapped. The method always throws and
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
