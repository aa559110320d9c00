/*
 * Wraps the checkbox toggle for SingleClickAspect: run reads the listener, view and join point
 * from the state array in that order and calls AutoWifiPrepareStepOneActivity$2.toggleCheck,
 * returning null.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// SingleClick
public class AutoWifiPrepareStepOneActivity$2$AjcClosure1 extends AroundClosure {
  public AutoWifiPrepareStepOneActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AutoWifiPrepareStepOneActivity$2.toggleCheck((AutoWifiPrepareStepOneActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
