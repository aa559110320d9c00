package com.ys7.enterprise.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideActivity$1$AjcClosure1 extends AroundClosure {
    /**
     * The captured array is kept as state; run ignores its own args.
     */
    public GuideActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, matching the array built in onClick.
        GuideActivity$1.enterAfterGuide((GuideActivity$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
