/*
 * The back-button listener hands this closure to SingleClickAspect. run ignores its argument and
 * unpacks the listener, view and join point stored at construction, in that order, then calls the
 * click body.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminalDeleteSmsActivity$3$AjcClosure1 extends AroundClosure {

  public TerminalDeleteSmsActivity$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    final TerminalDeleteSmsActivity$3 _this = (TerminalDeleteSmsActivity$3) state[0];
    final View            view  = (View) state[1];
    final JoinPoint joinPoint = (JoinPoint) state[2];
    TerminalDeleteSmsActivity$3.onClickBody(_this, view, joinPoint);
    return null;
  }
}
