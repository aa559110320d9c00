/*
 * Carries a modify click through the single-click aspect and calls ModifyClickListener.handleClick
 * when the aspect proceeds.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyClickClosure extends AroundClosure {

  public ModifyClickClosure(Object[] args) {
    super(args);
  }

  /**
   * state holds listener, view and join point in that order.
   */
  @Override public Object run(Object[] args) {
    ModifyClickListener listener = (ModifyClickListener) state[0];
    ModifyClickListener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
