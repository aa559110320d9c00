/*
 * AspectJ around closure for one handler dispatch: run takes the handler, message and join point
 * from its state array, in that order, and calls WaterMakUtils$1.handleDispatchMessage.
 */
package com.ys7.enterprise.video.util;

import android.os.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaterMakUtils$1$AjcClosure1 extends AroundClosure {
    public WaterMakUtils$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WaterMakUtils$1.handleDispatchMessage((WaterMakUtils$1) state[0], (Message) state[1], (JoinPoint) state[2]);
        return null;
    }
}
