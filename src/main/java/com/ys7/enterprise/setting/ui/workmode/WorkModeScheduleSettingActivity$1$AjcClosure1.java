/*
 * Closure that holds the listener, the clicked view and the join point, and when run passes them
 * to the click handler's static handleClick.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkModeScheduleSettingActivity$1$AjcClosure1 extends AroundClosure
{
    public WorkModeScheduleSettingActivity$1$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        // The casts depend on the array order that onClick builds.
        WorkModeScheduleSettingActivity$1.handleClick((WorkModeScheduleSettingActivity$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
