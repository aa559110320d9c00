/*
 * Click listener that starts SimpleAboutActivity and passes on the service protocol and privacy
 * policy strings captured when it was built. As in the first listener, onClick wraps itself, the
 * view and a join point in a closure for SingleClickAspect.singleClickHook. openAboutPage runs
 * only when that hook proceeds into the closure.
 */
package com.ys7.enterprise.account.ui.simple;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BasicsActivity$2 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPoint = null;

  final BasicsActivity activity;

  /**
   * May be null when the launching intent lacked the extra, and is forwarded unchanged.
   */
  final String privatePolicy;

  final String serviceProtocol;

  /**
   * The parameter order is serviceProtocol, then privatePolicy, which differs from the field
   * order, so callers must match it.
   */
  BasicsActivity$2(BasicsActivity activity, String serviceProtocol, String privatePolicy) {
    this.activity = activity;
    this.serviceProtocol = serviceProtocol;
    this.privatePolicy = privatePolicy;
  }

  private static void initClickPoint() {
    Factory factory = new Factory("BasicsActivity.java", BasicsActivity$2.class);
    clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.BasicsActivity$2", "android.view.View", "v", "", "void"), 35);
  }

  @Override
  public void onClick(View v) {
    try {
      Object[] state = new Object[] {this, v, Factory.makeJP(clickPoint, this, this, v)};
      SingleClickAspect.aspectOf().singleClickHook((new BasicsActivity$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void openAboutPage(BasicsActivity$2 listener, View v, JoinPoint jp) {
    // The extra keys are the same ones BasicsActivity read, so the strings are passed on under the
    // same names.
    Intent intent = new Intent(listener.activity, SimpleAboutActivity.class);
    intent.putExtra("service_protocol", listener.serviceProtocol);
    intent.putExtra("private_policy", listener.privatePolicy);
    listener.activity.startActivity(intent);
  }

  static {
    // Sets clickPoint once when the class loads, before any click can use it.
    initClickPoint();
  }

  /**
   * Rethrows any Throwable unchecked, so onClick needs no throws clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
