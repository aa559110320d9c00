/*
 * Routes each click on GuideFragment3's rl_1 view through SingleClickAspect before opening login.
 * onClick wraps listener, view and join point in a closure, and navigateToLogin runs only when the
 * advice proceeds through it. The static part is built once when the class loads.
 */
package com.ys7.enterprise.init;

import android.view.View;

import com.ys7.enterprise.account.ui.LoginActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideFragment3$1 implements View.OnClickListener {
 /**
  * Built once per class load and shared by every instance.
  */
 private static JoinPoint.StaticPart clickStaticPart;
 final GuideFragment3 fragment;

 static {
  initStaticPart();
 }

 GuideFragment3$1(GuideFragment3 fragment) {
  this.fragment = fragment;
 }

 private static void initStaticPart() {
  Factory factory = new Factory("GuideFragment3.java", GuideFragment3$1.class);
  clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.init.GuideFragment3$1", "android.view.View", "view", "", "void"), 47);
 }

 // The click body runs through SingleClickAspect's around advice.
 @Override
 public void onClick(View view) {
  try {
   JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
   SingleClickAspect aspect = SingleClickAspect.aspectOf();
   Object[] args = new Object[]{this, view, joinPoint};
   // linkClosureAndJoinPoint returns a join point tied to this closure, so proceeding inside the
   // advice runs navigateToLogin.
   aspect.singleClickHook((new GuideFragment3$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
  } catch (Throwable throwable) {
   throw rethrow(throwable);
  }
 }

 static final void navigateToLogin(GuideFragment3$1 listener, View view, JoinPoint joinPoint) {
  // Uses the host fragment's context, which Fragment returns as null when the fragment is not
  // attached.
  LoginActivity.toLogin(listener.fragment.getContext());
 }

 // Rethrows any throwable without declaring it.
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
