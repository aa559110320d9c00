/*
 * Resumes an algorithm-row click that the click aspect has intercepted. run ignores its argument
 * and passes the saved listener, view and join point, in that order, to openAlgorithmDetail.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSettingActivity$11$AjcClosure1 extends AroundClosure {
    public DeviceSettingActivity$11$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeviceSettingActivity$11.openAlgorithmDetail((DeviceSettingActivity$11) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
