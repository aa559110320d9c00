/*
 * Holds the listener, clicked view and join point captured in onClick. When SingleClickAspect
 * proceeds with this closure, it passes them from its state array to handleClick.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoWifiWavePrepareActivity$1$AjcClosure1 extends AroundClosure {
    public AutoWifiWavePrepareActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AutoWifiWavePrepareActivity$1.handleClick((AutoWifiWavePrepareActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
