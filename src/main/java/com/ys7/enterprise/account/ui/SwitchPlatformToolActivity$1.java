/*
 * Title-bar right-button listener for the server switching tool. Clicks pass through the
 * single-click aspect. A click that proceeds opens AddPlatformAddressDialog with a callback object
 * that wraps this listener.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.account.ui.widget.AddPlatformAddressDialog;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchPlatformToolActivity$1 implements View.OnClickListener {
  /**
   * The static initializer sets this once; it describes onClick's execution join point for the
   * aspect.
   */
  private static JoinPoint.StaticPart staticPart = null;

  final SwitchPlatformToolActivity activity;;

  SwitchPlatformToolActivity$1(SwitchPlatformToolActivity activity) {
    this.activity=activity;
  }

  /**
   * Reached only through the closure's run method, so a click the aspect does not proceed with
   * opens no dialog.
   */
  static final void openAddDialog(final SwitchPlatformToolActivity$1 listener, View v, JoinPoint joinPoint) {
    new AddPlatformAddressDialog(listener.activity, new SwitchPlatformToolActivity$1$1(listener)).show();
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(SwitchPlatformToolActivity$1.staticPart, this ,this ,v);
      SingleClickAspect.aspectOf().singleClickHook(new SwitchPlatformToolActivity$1$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      // A checked Throwable from the aspect leaves onClick as it is, without being wrapped.
      throw rethrowUnchecked(e);
    }
  }
  static {
     initJoinPoints();
  }
  private static void initJoinPoints() {
    Factory factory = new Factory("SwitchPlatformToolActivity.java", SwitchPlatformToolActivity$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.SwitchPlatformToolActivity$1", "android.view.View", "v", "", "void"), 81);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
      throw (T) e;
  }
}
