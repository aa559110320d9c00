/*
 * AspectJ around-closure whose run unpacks the listener, clicked view and join point from its
 * state array, in that order, and calls handleNegativeClick with them.
 */
package com.ys7.enterprise.wificonfig.ui.widget;

import org.aspectj.lang.JoinPoint;

public class HighRiskDeviceDialog$1$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public HighRiskDeviceDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        HighRiskDeviceDialog$1.handleNegativeClick((HighRiskDeviceDialog$1)state[0], (android.view.View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
