/*
 * Click handler that opens the URL from PackageConfigUtil.getServiceProtocol() in a browser, using
 * the owning activity as context. A click becomes a join point plus a closure holding the
 * listener, view and join point, which SingleClickAspect.singleClickHook receives.
 * openServiceProtocol runs only if the hook proceeds through that closure.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.core.util.PackageConfigUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAbout2Activity$6 implements View.OnClickListener {
   final SimpleAbout2Activity activity;
   /**
    * Built once by the static initializer; onClick reads it on every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   static {
      ajc$preClinit();
   }

   SimpleAbout2Activity$6(SimpleAbout2Activity activity) {
      this.activity = activity;
   }

   /**
    * Reached only through the closure's run; only the listener's activity is used.
    */
   static final void openServiceProtocol(SimpleAbout2Activity$6 listener, View view, JoinPoint joinPoint) {
      AppUtil.openBrowser(listener.activity, PackageConfigUtil.getServiceProtocol());
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SimpleAbout2Activity.java", SimpleAbout2Activity$6.class);
      // The signature records the parameter name as v; it names the join point's shape and does
      // not affect which method runs.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.SimpleAbout2Activity$6", "android.view.View", "v", "", "void"), 103);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Order must match the casts in the closure's run: listener at 0, view at 1, join point
         // at 2.
         Object[] closureState = new Object[]{this, view, joinPoint};
         aspect.singleClickHook((new SimpleAbout2Activity$6$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets checked exceptions pass out of onClick, which declares none.
      throw (T) thrown;
   }
}
