/*
 * Holds one VideoGoReceiver.onReceive call so an around handler can run its body later. State is
 * receiver, Context, Intent, JoinPoint, in that order; run casts them back, calls onReceiveBody
 * and returns null.
 */
package com.ys7.enterprise.video.receiver;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnReceiveClosure extends AroundClosure {
    public OnReceiveClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object _this=state[0];
        Context context= (Context) state[1];
        Intent intent= (Intent) state[2];
        JoinPoint joinPoint = (JoinPoint)state[3];
        VideoGoReceiver.onReceiveBody((VideoGoReceiver)_this,context,intent,joinPoint);
        return null;
    }
}
