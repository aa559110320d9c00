/*
 * Broadcast receiver bound to one YsHybridFragment that reacts to device-added broadcasts.
 * onReceive does not handle the intent itself. It builds an AspectJ join point, wraps the call in
 * a closure and hands it to HookCrash.aroundOnReceive, and that closure invokes handleReceive.
 * handleReceive passes a plain device-added intent to the fragment's presenter. For the BS1 action
 * it instead opens a rename page for the new device and closes the fragment's screen.
 */
package com.ys7.enterprise.hybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.hook.HookCrash;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.DeviceSimple;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$18 extends BroadcastReceiver {
  private static JoinPoint.StaticPart joinPointStaticPart;
  final YsHybridFragment hybridFragment;

  YsHybridFragment$18(YsHybridFragment hybridFragment) { this.hybridFragment = hybridFragment; }

  private static void initStaticPart() {
    Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$18.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.hybird.ui.YsHybridFragment$18", "android.content.Context:android.content.Intent", "context:intent", "", "void"),2939);
  }

  static {
    initStaticPart();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
    HookCrash hookCrash = HookCrash.getInstance();
    // The array order must match the indexes that YsHybridFragment$18$AjcClosure1.run reads back.
    Object[] state = new Object[] { this, context, intent, joinPoint };
    hookCrash.aroundOnReceive((new YsHybridFragment$18$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
  }

  static final void handleReceive(YsHybridFragment$18 outer, Context context, Intent intent, JoinPoint joinPoint) {
      LG.e("onReceive11111===" + intent.getAction());
      // Actions other than these two are only logged above and then ignored.
      if(TextUtils.equals(intent.getAction(), "com.ys7.enterprise.core.DEVICE_ADDED")){
      outer.hybridFragment.presenter.handleDeviceAdded(intent);
    } else if (TextUtils.equals(intent.getAction(), "com.ys7.enterprise.core.DEVICE_ADDED_BS1")) {
      DeviceSimple deviceSimple = intent.getParcelableExtra("DEVICE_SIMPLE");
      // Without a DEVICE_SIMPLE extra nothing is opened and the fragment stays.
      if (deviceSimple != null) {
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", HttpCache.getInstance().getHost() + "/saasBs1H5/addDevice/deviceRename?deviceSerial=" + deviceSimple.getDeviceSerial())
                .navigation();

        // Runs after the navigation request, so the rename page replaces the current screen.
        outer.hybridFragment.finish();
      }
    }
  }
}
