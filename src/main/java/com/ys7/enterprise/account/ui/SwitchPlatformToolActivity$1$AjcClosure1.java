/*
 * Closure the single-click aspect runs when it lets a title-bar click on the server switching tool
 * proceed; it unpacks its state and calls openAddDialog.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchPlatformToolActivity$1$AjcClosure1 extends AroundClosure {
  public SwitchPlatformToolActivity$1$AjcClosure1(Object[] args) {
      super(args);
  }

  @Override
  public Object run(Object[] args) {
      SwitchPlatformToolActivity$1.openAddDialog((SwitchPlatformToolActivity$1)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
  return null;
  }
}
