/*
 * Click handler that opens the phone dialer with the hotline number read back from the tel
 * TextView. It keeps both the activity and that view, because the number is taken from the view's
 * current text rather than passed in. Like the other menu listeners, onClick wraps the listener,
 * view and a join point in a closure for SingleClickAspect.singleClickHook, and dialServiceHotline
 * runs only if the hook proceeds.
 */
package com.ys7.enterprise.account.ui.simple;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAbout2Activity$8 implements View.OnClickListener {
   final SimpleAbout2Activity activity;
   /**
    * The same view this listener is attached to; its text is written by the activity's onCreate.
    */
   final TextView telView;
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   static {
      ajc$preClinit();
   }

   SimpleAbout2Activity$8(SimpleAbout2Activity activity, TextView telView) {
      this.activity = activity;
      this.telView = telView;
   }

   static final void dialServiceHotline(SimpleAbout2Activity$8 listener, View view, JoinPoint joinPoint) {
      // The guard tests a fixed non-empty literal, so the body runs on every call that gets this
      // far.
      if (!TextUtils.isEmpty("400-555-0100")) {
         // Strips the prefix that onCreate writes. For example, "客服热线: 400-555-0100" is trimmed,
         // then the prefix is replaced, leaving "400-555-0100", which becomes the Uri
         // "tel:400-555-0100". If onCreate's prefix changes, this replace must change with it.
         String number = listener.telView.getText().toString().trim().replace("客服热线: ", "");
         Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
         // ACTION_DIAL only fills the number into the dialer and places no call.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // startActivity throws ActivityNotFoundException if no installed app handles the dial
         // action.
         listener.activity.startActivity(intent);
      }
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SimpleAbout2Activity.java", SimpleAbout2Activity$8.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.SimpleAbout2Activity$8", "android.view.View", "v", "", "void"), 115);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Order must match the casts in the closure's run: listener at 0, view at 1, join point
         // at 2.
         Object[] closureState = new Object[]{this, view, joinPoint};
         aspect.singleClickHook((new SimpleAbout2Activity$8$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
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
