/*
 * Carries the close view's click into SingleClickAspect's singleClickHook; running it dismisses
 * the dialog via SuperEcoDialog$1.dismissDialog.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperEcoDialog$1$AjcClosure1 extends AroundClosure {
  public SuperEcoDialog$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slots follow the order packed in onClick: listener, view, join point; the args parameter is
    // not used.
    Object[] state = this.state;
    SuperEcoDialog$1.dismissDialog(((SuperEcoDialog$1) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
