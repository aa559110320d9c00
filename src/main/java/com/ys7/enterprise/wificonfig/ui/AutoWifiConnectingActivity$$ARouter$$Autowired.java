/*
 * Fills the activity's routed fields from its launching Intent: the "DEVICE_CONFIG" parcelable
 * goes into mDeviceConfigInfo, with an error log when it is absent, and the "MODE_AP" boolean goes
 * into isModeAp.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class AutoWifiConnectingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiConnectingActivity substitute = (AutoWifiConnectingActivity)target;
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiConnectingActivity.class.getName() + "!");
    }
    // The field's current value is the fallback, so a missing extra leaves isModeAp as it was
    // before injection.
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);
  }
}
