/*
 * Click listener for the create button on the add card. Each click builds an AspectJ join point
 * from the static part prepared when the class loads, then passes
 * SingleClickAspect.singleClickHook a closure built from this listener, the view and that join
 * point. handleClick holds the click action itself, which opens the company creation screen
 * through ARouter.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyListAdapter1$AddItemHolder$1 implements android.view.View.OnClickListener {

   /**
    * Shared by all instances of this listener. The static block sets it once, before any onClick
    * can run, and every click reuses it to build a fresh JoinPoint.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CompanyListAdapter1.AddItemHolder holder;

   static {
      initStaticPart();
   }

   CompanyListAdapter1$AddItemHolder$1(CompanyListAdapter1.AddItemHolder holder) {
      this.holder = holder;
   }

   // 生成onClick的连接点签名
   private static void initStaticPart() {
      Factory factory = new Factory("CompanyListAdapter1.java", CompanyListAdapter1$AddItemHolder$1.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.CompanyListAdapter1$AddItemHolder$1", "android.view.View", "v", "", "void"), 341);
   }

   // 经SingleClickAspect切面调用handleClick
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // The order is listener, view, join point, which matches the parameters of handleClick.
         Object[] args = new Object[]{this, view, point};
         aspect.singleClickHook((new CompanyListAdapter1$AddItemHolder$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // sneakyThrow rethrows any Throwable from the aspect unchanged and unwrapped, checked
         // ones included.
         throw sneakyThrow(throwable);
      }
   }

   static final void handleClick(CompanyListAdapter1$AddItemHolder$1 listener, View view, JoinPoint point) {
      // The view and join point are not used here; the method only starts navigation to the
      // creation route.
      ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
