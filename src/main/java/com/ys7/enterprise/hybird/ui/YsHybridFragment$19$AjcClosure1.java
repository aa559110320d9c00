/*
 * Closure that HookCrash's around advice runs to carry out YsHybridFragment$19's download logic.
 * It unpacks the state array in the order receiver, context, intent, join point and passes those
 * to handleDownloadComplete.
 */
package com.ys7.enterprise.hybird.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YsHybridFragment$19$AjcClosure1 extends AroundClosure {
    public YsHybridFragment$19$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YsHybridFragment$19.handleDownloadComplete((YsHybridFragment$19) state[0],(Context) state[1],(Intent) state[2],(JoinPoint) state[3]);
        return null;
    }
}
