package com.ys7.enterprise.org.ui.fragment;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrgIndexFragment$4$AjcClosure1 extends AroundClosure {
    public OrgIndexFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrgIndexFragment$4.createCompany((OrgIndexFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
