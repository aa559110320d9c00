/*
 * Keeps the listener, the clicked view and the join point in its state array, and runs the
 * listener's real click body with them when the closure is invoked.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoWifiConnectingActivity$8$AjcClosure1 extends AroundClosure {
  public AutoWifiConnectingActivity$8$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    // The state order must match the args array built in onClick: listener, view, join point.
    AutoWifiConnectingActivity$8.onClickBody((AutoWifiConnectingActivity$8) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
