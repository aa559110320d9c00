/*
 * Around-closure for the filter button: run casts the stored {listener, view, join point} back and
 * calls FloatHttpLogManager$7.runRefresh, returning null.
 */
package com.ys7.enterprise.http.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatHttpLogManager$7$AjcClosure1 extends AroundClosure { 
  public FloatHttpLogManager$7$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    FloatHttpLogManager$7.runRefresh((FloatHttpLogManager$7) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
    }
}
