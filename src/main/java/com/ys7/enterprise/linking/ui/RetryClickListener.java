/*
 * Handles the retry button on the bind-failed screen by opening the verification code dialog once
 * SingleClickAspect lets the click through.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener  implements View.OnClickListener {
  private final BindFailedActivity activity;

  /**
   * Built once at class load and shared by every click.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("BindFailedActivity.java", RetryClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.BindFailedActivity$2",
            "android.view.View", "v", "", "void"), 101);
  }

  RetryClickListener(BindFailedActivity activity){
    this.activity = activity;
  }

  /**
   * Wraps the click in a closure for the aspect; handleClick runs only when the aspect proceeds
   * it.
   */
  @Override public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.singleClickHook(new RetryClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(RetryClickListener listener, View view, JoinPoint joinPoint) {
    // showRequireCodeDialog returns early while its dialog is showing, so repeated retries reuse
    // it.
    listener.activity.showRequireCodeDialog();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
