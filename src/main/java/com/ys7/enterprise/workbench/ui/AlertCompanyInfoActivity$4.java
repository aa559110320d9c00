/*
 * Handles taps on the title bar's back arrow for AlertCompanyInfoActivity by sending each click
 * through SingleClickAspect. The static initializer builds the AspectJ static part once, before
 * any click. onClick builds a join point from it, wraps this listener, the view and that join
 * point in a closure, and hands the closure to singleClickHook. onClickProxy carries the click's
 * actual effect, which is calling the activity's onBackPressed.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlertCompanyInfoActivity$4 implements View.OnClickListener {
   final AlertCompanyInfoActivity activity;
   private static JoinPoint.StaticPart staticPart;

   static void initJoinPoints() {
      Factory factory = new Factory("AlertCompanyInfoActivity.java", AlertCompanyInfoActivity$4.class);
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.AlertCompanyInfoActivity$4", "android.view.View", "v", "", "void"), 277);
   }

   AlertCompanyInfoActivity$4(AlertCompanyInfoActivity activity) {
      this.activity = activity;
   }

   static final void onClickProxy(AlertCompanyInfoActivity$4 listener, View view, JoinPoint aspectJoinPoint) {
      listener.activity.onBackPressed();
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
         SingleClickAspect.aspectOf().singleClickHook((new AlertCompanyInfoActivity$4$AjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Any throwable from the hook, checked or not, passes through unchanged, because onClick
         // cannot declare checked exceptions.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
