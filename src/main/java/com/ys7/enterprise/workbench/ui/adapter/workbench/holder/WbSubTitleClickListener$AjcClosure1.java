package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WbSubTitleClickListener$AjcClosure1 extends AroundClosure {
    public WbSubTitleClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WbSubTitleClickListener.handleClick((WbSubTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
