/*
 * Closure that SingleClickAspect can run to carry out a WorkModeAdapter$1 click.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkModeAdapter$1$AjcClosure1 extends AroundClosure {
    public WorkModeAdapter$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots follow the order set in WorkModeAdapter$1.onClick: handler, view, join
        // point. The args parameter is not used.
        WorkModeAdapter$1.onClick_aroundBody0((WorkModeAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
