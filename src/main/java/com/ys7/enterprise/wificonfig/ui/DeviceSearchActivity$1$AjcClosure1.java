/*
 * Holds the listener, view and join point for one result-button click and, when run through the
 * around advice, calls handleButtonClick with them.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSearchActivity$1$AjcClosure1 extends AroundClosure {

  public DeviceSearchActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DeviceSearchActivity$1.handleButtonClick((DeviceSearchActivity$1) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
