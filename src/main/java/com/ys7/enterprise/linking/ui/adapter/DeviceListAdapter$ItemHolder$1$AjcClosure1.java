package com.ys7.enterprise.linking.ui.adapter;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceListAdapter$ItemHolder$1$AjcClosure1 extends AroundClosure {
    public DeviceListAdapter$ItemHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceListAdapter$ItemHolder$1.onClickBody((DeviceListAdapter$ItemHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
