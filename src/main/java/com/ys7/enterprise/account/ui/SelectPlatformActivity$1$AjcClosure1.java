/*
 * Closure the single-click aspect runs when it lets a select-platform click proceed; it unpacks
 * the stored listener, view and join point and calls handleClick.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPlatformActivity$1$AjcClosure1 extends AroundClosure {
  public SelectPlatformActivity$1$AjcClosure1(Object[] args) {
      super(args);
  }

  @Override
  public Object run(Object[] args) {
      SelectPlatformActivity$1.handleClick((SelectPlatformActivity$1)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
  return null;
  }
}
