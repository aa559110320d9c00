/*
 * Click listener for a company card's quit button. The click passes through SingleClickAspect by
 * way of an AspectJ join point and closure. handleClick opens a DissolveCompanyDialog, and the
 * dialog's input comes back through an InputListener. That listener forwards the bean and the
 * entered text to the adapter's OnItemClickListener, so the actual quit or dissolve work is done
 * outside this adapter.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.view.DissolveCompanyDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyListAdapter1$CompanyItemHolder$4 implements android.view.View.OnClickListener {

   private static JoinPoint.StaticPart onClickStaticPart = null;

   /**
    * The InputListener reads this field through parent when input arrives, so input from the
    * dialog stays tied to the company whose card was clicked.
    */
   final CompanyBean bean;
   final CompanyListAdapter1.CompanyItemHolder holder;

   static {
      initStaticPart();
   }

   CompanyListAdapter1$CompanyItemHolder$4(CompanyListAdapter1.CompanyItemHolder holder, CompanyBean bean) {
      this.holder = holder;
      this.bean = bean;
   }

   // 生成onClick的连接点签名
   private static void initStaticPart() {
      Factory factory = new Factory("CompanyListAdapter1.java", CompanyListAdapter1$CompanyItemHolder$4.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.CompanyListAdapter1$CompanyItemHolder$4", "android.view.View", "v", "", "void"), 284);
   }

   // 经SingleClickAspect切面调用handleClick
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.singleClickHook((new CompanyListAdapter1$CompanyItemHolder$4$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The holder's context is used to build the dialog. Nothing reaches the adapter's listener
    * until the dialog reports input.
    */
   static final void handleClick(CompanyListAdapter1$CompanyItemHolder$4 listener, View view, JoinPoint point) {
      (new DissolveCompanyDialog(listener.holder.context, new CompanyListAdapter1$CompanyItemHolder$4$1(listener))).showDialog();
   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
