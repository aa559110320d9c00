/*
 * Around-closure that, when the aspect proceeds, calls ModifyHikDevAddPwdActivity$2.handleClick
 * with the listener, view and join point stored in its state array.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyHikDevAddPwdActivity$2$AjcClosure1 extends AroundClosure {
    public ModifyHikDevAddPwdActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indices must match the order of the array built in
        // ModifyHikDevAddPwdActivity$2.onClick.
        ModifyHikDevAddPwdActivity$2.handleClick((ModifyHikDevAddPwdActivity$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
