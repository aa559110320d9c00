/*
 * Wraps the OK-button click body as an AspectJ around-closure: run unpacks the state array that
 * the listener built and calls its static dismissDialog.
 */
package com.ys7.enterprise.ui.presenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Auto-generated class by AspectJ
 * you should not change it!
 */
public class MainTabPresenter$11$1$AjcClosure1 extends AroundClosure {
    public MainTabPresenter$11$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indices follow the order the listener packs them: 0 is the listener, 1 the clicked
        // view and 2 the join point.
        Object[] state = this.state;
        MainTabPresenter$11$1.dismissDialog((MainTabPresenter$11$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
