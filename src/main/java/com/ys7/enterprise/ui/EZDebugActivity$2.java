/*
 * Click listener for the AccessToken copy button. onClick packs the listener, the view and an
 * AspectJ join point into a closure and passes it to SingleClickAspect, so copyAccessToken runs
 * only if that hook runs the closure. The join point's static part is built once, when the class
 * loads. copyAccessToken puts the cached access token on the clipboard, shows a toast and asks the
 * owning activity to launch the demo app.
 */
package com.ys7.enterprise.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.privacy.PrivacyMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class  EZDebugActivity$2 implements View.OnClickListener {
    /**
     * Set by the static block when the class loads, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EZDebugActivity activity;

    static {
        EZDebugActivity$2.initJoinPoints();
    }

     EZDebugActivity$2(final EZDebugActivity ezDebugActivity) {
        this.activity = ezDebugActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EZDebugActivity.java", EZDebugActivity$2.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.EZDebugActivity$2",
                        "android.view.View", "v", "", "void"), 54);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinpoint = Factory.makeJP(staticPart, this, this,view);
            // The element order must match the casts in EZDebugActivity$2$AjcClosure1.run:
            // listener, then view, then join point.
            Object[] state = {this, view, joinpoint };
            SingleClickAspect.aspectOf().singleClickHook(new EZDebugActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // Passes checked throwables up unchanged instead of wrapping them.
            throw rethrow(throwable);
        }
    }

    static final void copyAccessToken( EZDebugActivity$2 listener,final View view,JoinPoint joinpoint) {
        ClipboardManager clipboardManager = (ClipboardManager)  listener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        PrivacyMethod.setPrimaryClip(clipboardManager,ClipData.newPlainText("复制AccessToken", HttpCache.getInstance().getEzAccessToken()));
        UIUtil.toast("直接复制到AccessToken输入框");
        listener.activity.launchDemoApp();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
