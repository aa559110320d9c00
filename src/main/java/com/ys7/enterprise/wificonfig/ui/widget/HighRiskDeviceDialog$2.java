/*
 * Confirm-button click listener for HighRiskDeviceDialog that sends every click through
 * SingleClickAspect.singleClickHook instead of handling it directly. onClick builds a join point
 * from the static part made once at class load, wraps this, the view and that join point in a
 * closure, and passes the closure to the hook; the closure then calls handlePositiveClick, which
 * does the actual forwarding.
 */
package com.ys7.enterprise.wificonfig.ui.widget;

import org.aspectj.lang.JoinPoint;

class  HighRiskDeviceDialog$2 implements android.view.View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    final HighRiskDeviceDialog dialog;

    static {
        initStaticPart();
    }

    HighRiskDeviceDialog$2(HighRiskDeviceDialog dialog) { this.dialog = dialog; }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HighRiskDeviceDialog.java", HighRiskDeviceDialog$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.widget.HighRiskDeviceDialog$2", "android.view.View", "view", "", "void"), 67);
    }

    @Override
    public void onClick(android.view.View view) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            com.ys7.enterprise.core.aop.SingleClickAspect aspect = com.ys7.enterprise.core.aop.SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.singleClickHook(new HighRiskDeviceDialog$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) { throw rethrow$(thrown); }
    }

    /**
     * Forwards to onPositiveClick only when the dialog has a listener; a click before
     * setOnButtonClickListener is dropped.
     */
    static final void handlePositiveClick(HighRiskDeviceDialog$2 listener, android.view.View view, JoinPoint joinPoint) {
        if (null != listener.dialog.buttonClickListener) {
            listener.dialog.buttonClickListener.onPositiveClick();
        }
    }

    /**
     * Throws any throwable unchecked, so exceptions from the hook leave onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
