/*
 * Carries a pending GuideFragment4$2 click into around advice; run replays the stored state into
 * navigateToLogin.
 */
package com.ys7.enterprise.init;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideFragment4$2$AjcClosure1 extends AroundClosure {
 public GuideFragment4$2$AjcClosure1(Object[] args) {
  super(args);
 }

 @Override
 public Object run(Object[] args) {
  // State is listener, view, join point, in the order onClick builds it.
  Object[] state = this.state;
  GuideFragment4$2.navigateToLogin((GuideFragment4$2)state[0], (View)state[1], (JoinPoint)state[2]);
  return null;
 }
}
