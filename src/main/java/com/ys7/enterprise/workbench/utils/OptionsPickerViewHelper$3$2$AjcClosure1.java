package com.ys7.enterprise.workbench.utils;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionsPickerViewHelper$3$2$AjcClosure1 extends AroundClosure {
    public OptionsPickerViewHelper$3$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OptionsPickerViewHelper$3$2.onClickBody((OptionsPickerViewHelper$3$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
