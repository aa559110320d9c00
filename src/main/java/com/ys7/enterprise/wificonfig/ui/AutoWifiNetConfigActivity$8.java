/*
 * Click listener for the next button. Like the other listeners of this screen, it hands a closure
 * to SingleClickAspect.singleClickHook, and goToNextStep runs when that closure does. goToNextStep
 * stores the typed password under the shown SSID and picks the next screen from the activity's AP
 * flag and the device's capabilities. It then forwards the device configuration and finishes the
 * activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.device.DeviceCache;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiNetConfigActivity$8 implements View.OnClickListener {
  final AutoWifiNetConfigActivity activity;

  AutoWifiNetConfigActivity$8(AutoWifiNetConfigActivity autoWifiNetConfigActivity) {
    this.activity = autoWifiNetConfigActivity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPointPart, this, this,v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      View.OnClickListener listener = this;
      Object[] state = new Object[]{listener,v,jp};
      aspect.singleClickHook(new AutoWifiNetConfigActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Throwables from the hook pass through unchanged by way of rethrow.
      throw rethrow(throwable);
    }
  }

  static final void goToNextStep(AutoWifiNetConfigActivity$8 listener, View v, JoinPoint joinPoint) {
    // The password is saved before navigating, keyed by the SSID text, so the activity's
    // loadWifiSsid can refill it the next time the same network is shown.
    DeviceCache.saveWifiPassword(listener.activity.ssidView.getText().toString(), listener.activity.passwordEdit.getText().toString());
    // Checks run in order: AP mode wins (the routed flag, or getSupportApMode equal to 2), then
    // sound wave (getSupportSoundWave above 0), else the plain connecting screen. For example,
    // supportApMode 1 with soundWave 1 goes to the wave prepare screen. Only the AP branch adds
    // MODE_AP true.
    if(listener.activity.isModeAp || listener.activity.mDeviceConfigInfo.getSupportApMode() == 2) {
      ARouter.getInstance().build("/wificonfig/AutoWifiConnectingActivity").withBoolean("MODE_AP", true).withParcelable("DEVICE_CONFIG", listener.activity.mDeviceConfigInfo).navigation();
      listener.activity.finish();
    } else if(listener.activity.mDeviceConfigInfo.getSupportSoundWave() > 0) {
      ARouter.getInstance().build("/wificonfig/AutoWifiWavePrepareActivity").withParcelable("DEVICE_CONFIG", listener.activity.mDeviceConfigInfo).navigation();
      listener.activity.finish();
    } else {
      ARouter.getInstance().build("/wificonfig/AutoWifiConnectingActivity").withParcelable("DEVICE_CONFIG", listener.activity.mDeviceConfigInfo).navigation();
      listener.activity.finish();
    }

  }

  private static void initJoinPoint() {
    Factory factory = new Factory ("AutoWifiNetConfigActivity.java",AutoWifiNetConfigActivity$8.class);
    joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.ys7.enterprise.wificonfig.ui.AutoWifiNetConfigActivity$8","android.view.View", "view","","void"),275);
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
