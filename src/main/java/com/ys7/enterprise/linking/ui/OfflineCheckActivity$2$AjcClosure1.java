package com.ys7.enterprise.linking.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OfflineCheckActivity$2$AjcClosure1 extends AroundClosure {
    public OfflineCheckActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OfflineCheckActivity$2.onClick_aroundBody0((OfflineCheckActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
