package com.ys7.enterprise.linking.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OfflineFailActivity$2$AjcClosure1 extends AroundClosure {
    public OfflineFailActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OfflineFailActivity$2.onClick_aroundBody0((OfflineFailActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
