/*
 * Takes the listener, the clicked view and the join point from the state array, in that order, and
 * calls handleClick; the array built in onClick must match that order.
 */
package com.ys7.enterprise.message.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageFilterTypeWindow$2$AjcClosure1 extends AroundClosure {
    public MessageFilterTypeWindow$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageFilterTypeWindow$2.handleClick((MessageFilterTypeWindow$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
