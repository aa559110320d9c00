/*
 * Closure the single-click aspect runs when it lets a hot-reload label click proceed; it unpacks
 * listener, view and join point and calls openRnHotReload.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchPlatformToolActivity$2$AjcClosure1 extends AroundClosure {
  public SwitchPlatformToolActivity$2$AjcClosure1(Object[] args) {
      super(args);
  }

  @Override
  public Object run(Object[] args) {
      SwitchPlatformToolActivity$2.openRnHotReload((SwitchPlatformToolActivity$2)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
  return null;
  }
}
