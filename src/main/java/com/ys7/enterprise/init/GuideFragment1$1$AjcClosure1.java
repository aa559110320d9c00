/*
 * AspectJ around-closure that GuideFragment1$1 hands to the single-click aspect; running it
 * performs the click action.
 */
package com.ys7.enterprise.init;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideFragment1$1$AjcClosure1 extends AroundClosure {
    public GuideFragment1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indices follow the array built in onClick: listener, view, join point.
        Object[] objs = state;
        GuideFragment1$1.goToLogin((GuideFragment1$1) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
