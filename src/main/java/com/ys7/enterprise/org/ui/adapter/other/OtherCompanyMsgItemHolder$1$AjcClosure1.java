package com.ys7.enterprise.org.ui.adapter.other;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OtherCompanyMsgItemHolder$1$AjcClosure1 extends AroundClosure {
    public OtherCompanyMsgItemHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OtherCompanyMsgItemHolder$1.dispatchChildClick((OtherCompanyMsgItemHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
