/*
 * Listener for the hot-reload label of the server switching tool. Clicks pass through the
 * single-click aspect. A click that proceeds starts SwitchRnHotReloadActivity on top of the tool
 * screen.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchPlatformToolActivity$2 implements View.OnClickListener {
  /**
   * The static initializer sets this once; it describes onClick's execution join point for the
   * aspect.
   */
  private static JoinPoint.StaticPart staticPart = null;

  final SwitchPlatformToolActivity activity;;

  SwitchPlatformToolActivity$2(SwitchPlatformToolActivity activity) {
    this.activity=activity;
  }

  /**
   * Reached only through the closure's run method, so a click the aspect does not proceed with
   * starts nothing.
   */
  static final void openRnHotReload(final SwitchPlatformToolActivity$2 listener, View v, JoinPoint joinPoint) {
    Intent intent = new Intent(listener.activity,SwitchRnHotReloadActivity.class);
    listener.activity.startActivity(intent);
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(SwitchPlatformToolActivity$2.staticPart, this ,this ,v);
      SingleClickAspect.aspectOf().singleClickHook(new SwitchPlatformToolActivity$2$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      // A checked Throwable from the aspect leaves onClick as it is, without being wrapped.
      throw rethrowUnchecked(e);
    }
  }
  static {
     initJoinPoints();
  }
  private static void initJoinPoints() {
    Factory factory = new Factory("SwitchPlatformToolActivity.java", SwitchPlatformToolActivity$2.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.SwitchPlatformToolActivity$2", "android.view.View", "v", "", "void"), 100);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
      throw (T) e;
  }
}
