/*
 * Handles the finish button on the connect-success screen. Each click goes to SingleClickAspect as
 * a closure that wraps the real body, and invoking that closure runs onClickBody, which calls
 * LinkingActivityStack.killAll. The static join point that describes onClick is built once, when
 * the class loads.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.application.LinkingActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiConnectingActivity$8 implements View.OnClickListener {

  final AutoWifiConnectingActivity activity;

  private static JoinPoint.StaticPart joinPointStaticPart = null;
  static {
    initJoinPoints();
  }
  private static void initJoinPoints() {
    Factory factory =  new Factory("AutoWifiConnectingActivity.java", AutoWifiConnectingActivity$8.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.AutoWifiConnectingActivity$8", "android.view.View", "v", "", "void"), 411);
  }

  AutoWifiConnectingActivity$8(AutoWifiConnectingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      // The join point and the args array carry this listener and the view, so the closure can
      // rebuild the call that onClickBody receives.
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[]{this, v, joinPoint};
      singleClickAspect.singleClickHook(new AutoWifiConnectingActivity$8$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
      // Any Throwable from the hook, checked ones included, leaves onClick unwrapped through
      // rethrow$.
      throw rethrow$(th);
    }
  }



  static final void onClickBody(AutoWifiConnectingActivity$8 listener, View v, JoinPoint joinPoint) {
    LinkingActivityStack.killAll();
  }

  /**
   * rethrow the exception
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable th)throws T {
    // The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
    // The RuntimeException return type only lets callers write "throw rethrow$(th)".
    throw (T)th;
  }
}
