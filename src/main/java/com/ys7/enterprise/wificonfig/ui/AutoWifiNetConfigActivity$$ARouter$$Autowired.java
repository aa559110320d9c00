/*
 * Fills the activity's routed fields from its launching Intent when ARouter's inject is called on
 * it: the parcelable under DEVICE_CONFIG goes into mDeviceConfigInfo and the boolean under MODE_AP
 * goes into isModeAp.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class AutoWifiNetConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiNetConfigActivity substitute = (AutoWifiNetConfigActivity)target;
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // A missing DEVICE_CONFIG only logs an error; the field stays null and injection carries on.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiNetConfigActivity.class.getName() + "!");
    }

    // The field's current value is the default, so without MODE_AP the flag keeps what it had,
    // false on a fresh activity.
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);
  }
}
