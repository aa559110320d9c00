/*
 * Click listener that opens a fixed web page in a browser. onClick packs itself, the clicked view
 * and a join point into a closure and passes it to SingleClickAspect.singleClickHook. The page
 * opens only when that hook proceeds into the closure, which then calls openIotPage.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.AppUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BasicsActivity$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPoint = null;

  final BasicsActivity activity;

  BasicsActivity$1(BasicsActivity activity) {
    this.activity = activity;
  }

  /**
   * This runs once from the static initializer, so clickPoint is set before any onClick builds a
   * join point from it.
   */
  private static void initClickPoint() {
    Factory factory = new Factory("BasicsActivity.java", BasicsActivity$1.class);
    clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.BasicsActivity$1", "android.view.View", "v", "", "void"), 28);
  }

  @Override
  public void onClick(View v) {
    try {
      Object[] state = new Object[] {this, v, Factory.makeJP(clickPoint, this, this, v)};
      SingleClickAspect.aspectOf().singleClickHook((new BasicsActivity$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void openIotPage(BasicsActivity$1 listener, View v, JoinPoint point) {
    AppUtil.openBrowser(listener.activity, "https://portal.example/iot");
  }

  static {
    initClickPoint();
  }

  /**
   * Rethrows any Throwable, checked ones included, without declaring them. The RuntimeException
   * return type lets onClick write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
