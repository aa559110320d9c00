/*
 * Around-closure that carries a click's listener, view and join point and, when run, performs the
 * capacity request through DeviceCapacityClickListener.requestDeviceCapacity.
 */
package com.ys7.enterprise.videoapp.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestDeviceCapacityClosure extends AroundClosure {
    public RequestDeviceCapacityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state given at construction, not the args passed to run; the slot order has to
        // match the array built in DeviceCapacityClickListener.onClick, or the casts fail.
        Object[] state = this.state;
        DeviceCapacityClickListener listener = (DeviceCapacityClickListener)state[0];
        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        DeviceCapacityClickListener.requestDeviceCapacity(listener, view, joinPoint);
        return null;
    }
}
