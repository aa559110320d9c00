/*
 * Click listener for the phone text on OfflineFailActivity that opens the dialer with a fixed
 * number once the SingleClickAspect advice lets the body run. As in the other listeners, the join
 * point's static part is created once at class load. onClick wraps the listener, the view and the
 * join point in a closure for the aspect, and onClick_aroundBody0 builds and starts the dial
 * intent.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfflineFailActivity$2 implements android.view.View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final OfflineFailActivity activity;

    static {
        ajc$preClinit();
    }

    OfflineFailActivity$2(OfflineFailActivity outer) {
        this.activity = outer;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OfflineFailActivity.java", OfflineFailActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OfflineFailActivity$2", "android.view.View", "view", "", "void"), 89);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new OfflineFailActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(OfflineFailActivity$2 listener, View v, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty("555-0100")) {
            // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
            // permission is involved here.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:555-0100"));
            // NEW_TASK starts the dialer in its own task rather than on top of this activity's
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            listener.activity.startActivity(intent);
        }
    }

    // Rethrows any throwable from the aspect unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
