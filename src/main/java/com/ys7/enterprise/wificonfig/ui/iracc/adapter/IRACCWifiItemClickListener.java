/*
 * Handles a tap on one Wi-Fi row of IRACCWifiListAdapter by passing that row's SSID to the
 * adapter's password-input callback, gated by SingleClickAspect. onClick builds a join point and
 * an IRACCWifiItemClickClosure holding itself and the view. It hands the closure to
 * singleClickHook, which may then run handleClick. The static join-point description is created
 * once, when the class loads.
 */
package com.ys7.enterprise.wificonfig.ui.iracc.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IRACCWifiItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final IRACCWifiListAdapter adapter;
    /**
     * Captured at bind time, so a tap reports the access point that was bound when this listener
     * was created.
     */
    final IRACCDeviceWifiListResponse.AccessPointListBean accessPoint;

    @Override
    public void onClick(View view) {
        // the click is routed through SingleClickAspect, which then runs handleClick
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // IRACCWifiItemClickClosure.run.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook((new IRACCWifiItemClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any throwable from the hook unchanged, checked ones included, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    IRACCWifiItemClickListener(IRACCWifiListAdapter adapter, IRACCDeviceWifiListResponse.AccessPointListBean accessPoint) {
        this.adapter = adapter;
        this.accessPoint = accessPoint;
    }

    static final void handleClick(IRACCWifiItemClickListener listener, View view, JoinPoint joinPoint) {
        // If no callback is registered, the tap does nothing. A null ssid is passed through as it
        // is.
        if (listener.adapter.inputPwdListener != null) {
            listener.adapter.inputPwdListener.onPasswordInput(listener.accessPoint.ssid);
        }

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("IRACCWifiListAdapter.java", IRACCWifiItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.iracc.adapter.IRACCWifiListAdapter$1", "android.view.View", "view", "", "void"), 62);
    }

    static {
        initJoinPoint();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
