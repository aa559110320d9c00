package com.ys7.enterprise.iot_linking.adapter;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbsRecyclerViewAdapter$RecyclerViewHolder$1$AjcClosure1 extends AroundClosure {
    public AbsRecyclerViewAdapter$RecyclerViewHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbsRecyclerViewAdapter$RecyclerViewHolder$1.onClickBody((AbsRecyclerViewAdapter$RecyclerViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
