/*
 * AspectJ around-closure for the first click listener: run unpacks the listener, view and join
 * point saved in state, in the order onClick stored them, and calls openIotPage.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BasicsActivity$1$AjcClosure1 extends AroundClosure {
  public BasicsActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BasicsActivity$1.openIotPage((BasicsActivity$1) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
