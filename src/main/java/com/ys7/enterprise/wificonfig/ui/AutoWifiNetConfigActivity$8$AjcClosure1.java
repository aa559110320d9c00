/*
 * Holds the click listener, the clicked view and the join point as its state, and when run passes
 * them to the listener's static goToNextStep, returning null.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoWifiNetConfigActivity$8$AjcClosure1  extends AroundClosure {
  public AutoWifiNetConfigActivity$8$AjcClosure1 (Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AutoWifiNetConfigActivity$8.goToNextStep((AutoWifiNetConfigActivity$8) state[0],(View) state[1], (JoinPoint)state[2]);
    return null;
  }
}
