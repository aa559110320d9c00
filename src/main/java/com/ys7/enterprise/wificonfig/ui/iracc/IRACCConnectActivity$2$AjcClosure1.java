/*
 * Lets the around hook resume the connect-button click: run unpacks listener, view and join point
 * from the captured state and calls IRACCConnectActivity$2.onClickBody.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IRACCConnectActivity$2$AjcClosure1 extends AroundClosure {
  public IRACCConnectActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    IRACCConnectActivity$2.onClickBody((IRACCConnectActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
