/*
 * Copies intent extras into an AutoWifiConnectingActivity's fields when ARouter injects it. It
 * reads the device config Parcelable from DEVICE_CONFIG and the MODE_AP and DEVICE_IS_NET flags.
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class AutoWifiConnectingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiConnectingActivity substitute = (AutoWifiConnectingActivity)target;
    // A missing extra leaves the field null. Because startConnecting finishes the activity on a
    // null config, this only logs an error and does not throw.
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    if (null == substitute.mDeviceConfigInfo){
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiConnectingActivity.class.getName() + "!");
    }
    // The current field value is the default, so an absent extra keeps what the field already held
    // (false on a fresh activity).
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);
    substitute.isBs = substitute.getIntent().getBooleanExtra("DEVICE_IS_NET", substitute.isBs);
  }
}
