/*
 * Click listener for the retry action on MyCompanyInfoActivity's error view. onClick routes the
 * click through SingleClickAspect.singleClickHook by way of a closure. handleClick holds the work:
 * asking the activity's presenter to load the company list with true, the same flag that a header
 * pull passes. The static initializer runs ajc$preClinit so that ajc$tjp_0 exists before any
 * onClick uses it.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCompanyInfoActivity$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  final MyCompanyInfoActivity this$0;

  static {
    ajc$preClinit();
  }

  MyCompanyInfoActivity$1(MyCompanyInfoActivity activity) {
    this$0 = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("MyCompanyInfoActivity.java", MyCompanyInfoActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.MyCompanyInfoActivity$1", "android.view.View", "v", "", "void"), 79);
  }

  static final void handleClick(MyCompanyInfoActivity$1 listener, View view, JoinPoint joinPoint) {
    // Reads presenter at click time, so it uses whichever presenter setPresenter last stored.
    listener.this$0.presenter.loadCompanyList(true);
  }

  @Override
  public void onClick(View view) {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[] { this, view, joinPoint };
      aspect.singleClickHook(new MyCompanyInfoActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      // Lets any Throwable from the hook propagate, although onClick declares no exceptions.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
