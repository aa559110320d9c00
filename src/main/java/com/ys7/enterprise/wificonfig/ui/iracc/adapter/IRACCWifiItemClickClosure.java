/*
 * Holds the listener, the tapped row view and its join point. When SingleClickAspect proceeds, run
 * unpacks them in that order and calls IRACCWifiItemClickListener.handleClick.
 */
package com.ys7.enterprise.wificonfig.ui.iracc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IRACCWifiItemClickClosure extends AroundClosure {
    public IRACCWifiItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = this.state[0];
        IRACCWifiItemClickListener.handleClick((IRACCWifiItemClickListener)listener, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
