/*
 * Carries a retry click through the single-click aspect and calls RetryClickListener.handleClick
 * when the aspect proceeds.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure {

  public RetryClickClosure(Object[] args) {
    super(args);
  }

  /**
   * state holds listener, view and join point in that order.
   */
  @Override public Object run(Object[] args) {
    RetryClickListener listener = (RetryClickListener) state[0];
    RetryClickListener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
