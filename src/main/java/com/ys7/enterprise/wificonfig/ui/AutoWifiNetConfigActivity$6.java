/*
 * Click listener for the change-Wi-Fi link that opens the system Wi-Fi settings screen. onClick
 * does not act directly: it packs itself, the view and a join point into an
 * AutoWifiNetConfigActivity$6$AjcClosure1 and gives it to SingleClickAspect.singleClickHook.
 * openWifiSettings runs only when that closure's run is called. The static join point part that
 * describes onClick for the hook is built once, when the class initializes.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiNetConfigActivity$6 implements View.OnClickListener {
  final AutoWifiNetConfigActivity activity;

  AutoWifiNetConfigActivity$6(AutoWifiNetConfigActivity autoWifiNetConfigActivity) {
    this.activity = autoWifiNetConfigActivity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPointPart, this, this,v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      View.OnClickListener listener = this;
      Object[] state = new Object[]{listener,v,jp};
      aspect.singleClickHook(new AutoWifiNetConfigActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any throwable from the hook leaves onClick unchanged, checked ones included, because the
      // generic throws clause of rethrow lets it pass undeclared.
      throw rethrow(throwable);
    }
  }

  static final void openWifiSettings(AutoWifiNetConfigActivity$6 listener, View v, JoinPoint joinPoint) {
    listener.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
  }

  private static void initJoinPoint() {
    Factory factory = new Factory ("AutoWifiNetConfigActivity.java",AutoWifiNetConfigActivity$6.class);
    joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.ys7.enterprise.wificonfig.ui.AutoWifiNetConfigActivity$6","android.view.View", "view","","void"),254);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    initJoinPoint();
  }

  private static JoinPoint.StaticPart joinPointPart;
}
