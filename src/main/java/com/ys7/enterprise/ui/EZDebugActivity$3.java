/*
 * Click listener for the share-log button. onClick packs the listener, the view and a join point,
 * built once at class load, into a closure and hands it to SingleClickAspect instead of acting
 * directly. shareLog builds the path of the current day's log file and passes it to
 * EZDebugActivity.shareFile, which either opens the share chooser or reports that the file is
 * missing.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.tools.DateUtils;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EZDebugActivity$3 implements View.OnClickListener {
    /**
     * Set by the static block at class load, before any onClick can use it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final EZDebugActivity activity;

    static {
        EZDebugActivity$3.initJoinPoints();
    }

     EZDebugActivity$3(final EZDebugActivity ezDebugActivity) {
        this.activity = ezDebugActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EZDebugActivity.java", EZDebugActivity$3.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.EZDebugActivity$3",
                        "android.view.View", "v", "", "void"), 64);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinpoint = Factory.makeJP(staticPart, this, this,view);
            // The element order must match the casts in EZDebugActivity$3$AjcClosure1.run:
            // listener, then view, then join point.
            Object[] state = {this, view, joinpoint };
            SingleClickAspect.aspectOf().singleClickHook(new EZDebugActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // Passes checked throwables up unchanged instead of wrapping them.
            throw rethrow(throwable);
        }
    }

    static final void shareLog( EZDebugActivity$3 listener,final View view,JoinPoint joinpoint) {
        // Path is "<logDir>/log/<DateUtils.getCurrentDate()>.txt"; if that file does not exist, shareFile only
        // shows a toast.
        EZDebugActivity.shareFile(listener.activity, FileUtil.getLogDir() + File.separator + "log" + File.separator + DateUtils.getCurrentDate() + ".txt");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
