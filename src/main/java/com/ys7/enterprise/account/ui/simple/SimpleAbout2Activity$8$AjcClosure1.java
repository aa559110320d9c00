/*
 * Closure run when the single-click hook on the hotline listener proceeds: it unpacks the captured
 * listener, view and join point and calls dialServiceHotline.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleAbout2Activity$8$AjcClosure1 extends AroundClosure {
   public SimpleAbout2Activity$8$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The args parameter is ignored and the state captured at construction is used; the casts
      // follow the order that onClick packed it in.
      SimpleAbout2Activity$8.dialServiceHotline((SimpleAbout2Activity$8)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
