/*
 * Handles clicks on the title bar's right (save) button for DeviceRemindSettingActivity. onClick
 * does not call the activity directly. It packs the listener, the view and an AspectJ join point
 * into an argument array and hands a closure over them to SingleClickAspect.singleClickHook, which
 * decides whether the click proceeds. The click body, onClickBody, calls saveAlarmSound on the
 * outer activity.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Title bar save click, routed through the single-click aspect
class DeviceRemindSettingActivity$1 implements View.OnClickListener {
   /**
    * Static join point descriptor for onClick, built once by ajc$preClinit when the class
    * initialises and reused on every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   /**
    * The outer activity whose saveAlarmSound the click body calls.
    */
   final DeviceRemindSettingActivity this$0;

   static {
      ajc$preClinit();
   }

   DeviceRemindSettingActivity$1(DeviceRemindSettingActivity activity) {
      this.this$0 = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("DeviceRemindSettingActivity.java", DeviceRemindSettingActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.DeviceRemindSettingActivity$1", "android.view.View", "v", "", "void"), 137);
   }

   static final void onClickBody(DeviceRemindSettingActivity$1 listener, View view, JoinPoint joinPoint) {
      // Runs only when the aspect lets the click proceed through the closure.
      listener.this$0.saveAlarmSound();
   }

   public void onClick(View view) {
      try {
         // A fresh join point per click carries this listener and the clicked view as arguments.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         Object[] args = new Object[]{this, view, joinPoint};
         SingleClickAspect.aspectOf().singleClickHook((new DeviceRemindSettingActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable from the aspect chain, checked or not, leaves onClick unchanged and
         // unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
