/*
 * Carries a help click through the single-click aspect and calls HelpClickListener.handleClick
 * when the aspect proceeds.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpClickClosure extends AroundClosure {

  public HelpClickClosure(Object[] args) {
    super(args);
  }

  /**
   * state holds listener, view and join point in that order.
   */
  @Override public Object run(Object[] args) {
    HelpClickListener listener = (HelpClickListener) state[0];
    HelpClickListener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
