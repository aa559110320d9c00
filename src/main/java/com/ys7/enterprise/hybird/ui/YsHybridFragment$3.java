/*
 * Click listener that reloads the fragment's web view. Each click is passed through
 * SingleClickAspect.singleClickHook inside a closure, so the aspect decides whether reloadWebView
 * runs for that click.
 */
package com.ys7.enterprise.hybird.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$3 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPointStaticPart;
  final YsHybridFragment hybridFragment;

  YsHybridFragment$3(YsHybridFragment hybridFragment) { this.hybridFragment = hybridFragment; }

  private static void initStaticPart() {
    Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$3.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.hybird.ui.YsHybridFragment$3", "android.view.View", "v", "", "void"),507);
  }

  static {
    initStaticPart();
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // Holds the listener, the clicked view and the join point, in that order, for the closure to
      // unpack.
      Object[] state = new Object[] { this, v, joinPoint };
      aspect.singleClickHook((new YsHybridFragment$3$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // onClick cannot declare checked exceptions, so whatever the advice throws is rethrown
      // unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * webView is set by YsHybridFragment_ViewBinding and nulled by its unbind, so this must run
   * while the binding is in place.
   */
  static final void reloadWebView(YsHybridFragment$3 outer, View v, JoinPoint joinPoint) { outer.hybridFragment.webView.reload(); }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
