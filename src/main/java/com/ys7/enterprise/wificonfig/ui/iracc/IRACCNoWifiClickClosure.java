/*
 * Carries the listener, clicked view and join point for one no-Wi-Fi tap. When SingleClickAspect
 * lets the tap proceed, run unpacks that state and calls IRACCNoWifiClickListener.handleClick.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IRACCNoWifiClickClosure extends AroundClosure {
    public IRACCNoWifiClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is listener, view, join point. It must match the array built in
        // IRACCNoWifiClickListener.onClick.
        Object listener = this.state[0];
        IRACCNoWifiClickListener.handleClick((IRACCNoWifiClickListener)listener, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
