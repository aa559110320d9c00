/*
 * Opens the help web page for the bind-failed screen, with each click passed through
 * SingleClickAspect first.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HelpClickListener implements View.OnClickListener {
  final BindFailedActivity activity;

  /**
   * Built once when the class loads and reused for every click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("BindFailedActivity.java", HelpClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.BindFailedActivity$3",
            "android.view.View", "v", "", "void"), 108);
  }

  HelpClickListener(BindFailedActivity activity){
    this.activity = activity;
  }

  /**
   * The aspect receives a closure wrapping this listener, the view and the join point; handleClick
   * runs only if the aspect proceeds it.
   */
  @Override public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.singleClickHook(new HelpClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Routes to the hybrid web screen with a fixed help URL and a title asking how to change the
   * device verification code.
   */
  static final void handleClick(HelpClickListener listener, View view, JoinPoint joinPoint) {
    ARouter.getInstance()
        .build("/hybrid/YsWebActivity")
        .withString("URL", "https://support.example/servlet/WXShow?action=sac&wxcId=111&sysNum=145716889796196&FromUserName=user1&sId=321219&subId=128817")
        .withString("TITLE", "设备验证码如何修改？").navigation();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
