/*
 * Closure that HookCrash's around advice runs to carry out YsHybridFragment$18's receive logic. It
 * unpacks the state array in the order receiver, context, intent, join point and passes those to
 * handleReceive.
 */
package com.ys7.enterprise.hybird.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YsHybridFragment$18$AjcClosure1 extends AroundClosure {
    public YsHybridFragment$18$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YsHybridFragment$18.handleReceive((YsHybridFragment$18) state[0],(Context) state[1],(Intent) state[2],(JoinPoint) state[3]);
        return null;
    }
}
