/*
 * Wraps a click on the update notice's OK button as an AspectJ around-closure: run unpacks state
 * slots 0 to 2 and dismisses the dialog.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoticeOkClickClosure extends AroundClosure {
    public NoticeOkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NoticeOkClickListener.dismissDialog((NoticeOkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
