package com.ys7.enterprise.linking.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSearchActivity$2$AjcClosure1 extends AroundClosure {
    public DeviceSearchActivity$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceSearchActivity$2.finishActivity((DeviceSearchActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
