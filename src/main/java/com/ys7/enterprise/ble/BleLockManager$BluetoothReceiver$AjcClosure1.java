/*
 * Adapts the AspectJ around-closure interface so that HookCrash advice can run
 * BluetoothReceiver.handleReceive; run unpacks the receiver, context, intent and join point from
 * the state array in exactly that order.
 */
package com.ys7.enterprise.ble;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BleLockManager$BluetoothReceiver$AjcClosure1 extends AroundClosure {
    public BleLockManager$BluetoothReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BleLockManager.BluetoothReceiver.handleReceive((BleLockManager.BluetoothReceiver) state[0], (Context) state[1],
                (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
