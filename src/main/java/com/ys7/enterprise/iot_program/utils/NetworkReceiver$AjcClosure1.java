/*
 * Wraps NetworkReceiver's connectivity handling as an AspectJ around closure: the constructor
 * stores the receiver, context, intent and join point as state, and run passes them in that order
 * to handleConnectivityChange.
 */
package com.ys7.enterprise.iot_program.utils;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkReceiver$AjcClosure1 extends AroundClosure {
    public NetworkReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        NetworkReceiver.handleConnectivityChange((NetworkReceiver) this.state[0], (Context) this.state[1], (Intent) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
