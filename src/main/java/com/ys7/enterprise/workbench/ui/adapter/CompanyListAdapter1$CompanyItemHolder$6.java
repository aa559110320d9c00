/*
 * Click listener for a company card's copy button. It copies the company's corpId to the system
 * clipboard as plain text and shows a toast. Like the other card buttons, the click passes through
 * SingleClickAspect by way of an AspectJ join point and closure before handleClick runs.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.privacy.PrivacyMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyListAdapter1$CompanyItemHolder$6 implements android.view.View.OnClickListener {

   /**
    * Set once when the class loads. Each onClick wraps it together with this listener and the view
    * into a new JoinPoint.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CompanyBean bean;
   final CompanyListAdapter1.CompanyItemHolder holder;

   static {
      initStaticPart();
   }

   CompanyListAdapter1$CompanyItemHolder$6(CompanyListAdapter1.CompanyItemHolder holder, CompanyBean bean) {
      this.holder = holder;
      this.bean = bean;
   }

   // 生成onClick的连接点签名
   private static void initStaticPart() {
      Factory factory = new Factory("CompanyListAdapter1.java", CompanyListAdapter1$CompanyItemHolder$6.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.CompanyListAdapter1$CompanyItemHolder$6", "android.view.View", "v", "", "void"), 305);
   }

   // 经SingleClickAspect切面调用handleClick
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.singleClickHook((new CompanyListAdapter1$CompanyItemHolder$6$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   static final void handleClick(CompanyListAdapter1$CompanyItemHolder$6 listener, View view, JoinPoint point) {
      // If corpId is null, nothing is copied and no toast appears, so the click does nothing. An
      // empty string still gets copied.
      if (listener.bean.corpId != null) {
         // The clip is set through PrivacyMethod rather than on the manager directly.
         ClipboardManager clipboard = (ClipboardManager)listener.holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
         // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
         ClipData clip = ClipData.newPlainText("Label", listener.bean.corpId);
         // 把剪贴数据集设置（复制）到剪贴板
         PrivacyMethod.setPrimaryClip(clipboard, clip);
         // The toast is shown only on the path where the clip was set.
         UIUtil.toast("已复制到剪贴板");
      }

   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
