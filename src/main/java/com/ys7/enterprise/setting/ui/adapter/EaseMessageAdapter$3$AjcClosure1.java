package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into the aspect; run() reads state in the order [listener, view, join point].
 */
public class EaseMessageAdapter$3$AjcClosure1 extends AroundClosure {
  public EaseMessageAdapter$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    EaseMessageAdapter$3.onClick_aroundBody0((EaseMessageAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
