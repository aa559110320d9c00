/*
 * Click listener for a company card's setting button. It keeps the holder and the CompanyBean that
 * were bound together. Each click goes to SingleClickAspect through an AspectJ join point and
 * closure. handleClick then opens the company settings screen and passes the bean under
 * EXTRA_COMPANY_BEAN.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.org.CompanyBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyListAdapter1$CompanyItemHolder$2 implements android.view.View.OnClickListener {

   /**
    * Created once by the static initializer and then reused by every instance and every click.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CompanyBean bean;
   final CompanyListAdapter1.CompanyItemHolder holder;

   static {
      initStaticPart();
   }

   CompanyListAdapter1$CompanyItemHolder$2(CompanyListAdapter1.CompanyItemHolder holder, CompanyBean bean) {
      this.holder = holder;
      this.bean = bean;
   }

   // 生成onClick的连接点签名
   private static void initStaticPart() {
      Factory factory = new Factory("CompanyListAdapter1.java", CompanyListAdapter1$CompanyItemHolder$2.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.CompanyListAdapter1$CompanyItemHolder$2", "android.view.View", "v", "", "void"), 267);
   }

   // 经SingleClickAspect切面调用handleClick
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // handleClick holds the action, and the closure is given the listener, the view and the
         // join point in that order.
         aspect.singleClickHook((new CompanyListAdapter1$CompanyItemHolder$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   static final void handleClick(CompanyListAdapter1$CompanyItemHolder$2 listener, View view, JoinPoint point) {
      // The destination reads the company from the EXTRA_COMPANY_BEAN key, so that key must stay
      // the same on both sides.
      ARouter.getInstance().build("/workbench/CompanySettingActivity").withParcelable("EXTRA_COMPANY_BEAN", listener.bean).navigation();
   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
