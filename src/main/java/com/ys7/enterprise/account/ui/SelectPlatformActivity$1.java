/*
 * Click handler for the non-SaaS platform option. Each click passes through the single-click
 * aspect, and if the aspect proceeds, handleClick does one of two things. For a logged-in user it
 * starts a confirmed mode switch. Otherwise it stores the non-public edition and opens the login
 * screen.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectPlatformActivity$1 implements View.OnClickListener {
  /**
   * Describes the onClick execution join point; the static initializer fills it once, before any
   * click can arrive.
   */
  private static JoinPoint.StaticPart staticPart = null;

  final SelectPlatformActivity activity;;

  final boolean isSaas;;

  SelectPlatformActivity$1(SelectPlatformActivity activity,boolean isSaas) {
    this.activity=activity;
    this.isSaas=isSaas;
  }

  /**
   * Runs only when the aspect lets the click proceed. isSaas is the value captured when the
   * listener was built, so it does not follow later changes.
   */
  static final void handleClick(final SelectPlatformActivity$1 listener, View v, JoinPoint joinPoint) {
    if(listener.activity.isLogged) {
      if(!listener.isSaas) {
        listener.activity.showToast("当前就是商业智居模式");
        return;
      };
      listener.activity.confirmSwitchMode(false);
    } else {
      // The in-memory flag and the stored setting are both updated before the login screen opens,
      // and this screen then finishes.
      CustomUtil.isPublicEdition = false;
      MMKVUtil.setCustomPlatform(false);
      listener.activity.startActivity(new Intent(listener.activity.getThisActivity(),LoginActivity.class));
      listener.activity.finish();
    }
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(SelectPlatformActivity$1.staticPart, this ,this ,v);
      SingleClickAspect.aspectOf().singleClickHook(new SelectPlatformActivity$1$AjcClosure1(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      // rethrowUnchecked lets a checked Throwable from the aspect leave onClick as it is, without
      // wrapping and without a throws clause.
      throw rethrowUnchecked(e);
    }
  }
  static {
     initJoinPoints();
  }
  private static void initJoinPoints() {
    Factory factory = new Factory("SelectPlatformActivity.java", SelectPlatformActivity$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.SelectPlatformActivity$1", "android.view.View", "v", "", "void"), 58);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
      throw (T) e;
  }
}
