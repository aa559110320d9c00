/*
 * Carries the cancel button's click into SingleClickAspect's singleClickHook; running it calls
 * SuperEcoDialog$3.cancelAndNotify.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperEcoDialog$3$AjcClosure1 extends AroundClosure {
  public SuperEcoDialog$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slots follow the order packed in onClick: listener, view, join point; the args parameter is
    // not used.
    Object[] state = this.state;
    SuperEcoDialog$3.cancelAndNotify(((SuperEcoDialog$3) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
