/*
 * Carries the no-notice row's click into SingleClickAspect's singleClickHook; running it toggles
 * the checkbox through SuperEcoDialog$2.toggleCheckBox.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperEcoDialog$2$AjcClosure1 extends AroundClosure {
  public SuperEcoDialog$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slots follow the order packed in onClick: listener, view, join point; the args parameter is
    // not used.
    Object[] state = this.state;
    SuperEcoDialog$2.toggleCheckBox(((SuperEcoDialog$2) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
