/*
 * AspectJ around closure that holds one retry click's arguments, so SingleClickAspect can run the
 * click body later through run.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoWifiConnectingFailedViewHolder$1$AjcClosure1 extends AroundClosure
{
    public AutoWifiConnectingFailedViewHolder$1$AjcClosure1(final Object[] args)
    {
        super(args);
    }
    
    public Object run(final Object[] array) {
        // Ignores its parameter and reads the state array in the order onClick built it: listener,
        // view, join point.
        final Object[] state = this.state;
        AutoWifiConnectingFailedViewHolder$1.handleRetryClick((AutoWifiConnectingFailedViewHolder$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
