package com.ys7.enterprise.linking.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceOfflineRemindActivity$1$AjcClosure1 extends AroundClosure {
    public DeviceOfflineRemindActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceOfflineRemindActivity$1.handleClick((DeviceOfflineRemindActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
