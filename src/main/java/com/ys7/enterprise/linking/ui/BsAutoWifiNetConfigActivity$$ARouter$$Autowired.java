/*
 * Copies two launch-intent extras into the activity's fields: the parcelable under "DEVICE_CONFIG"
 * and the boolean under "MODE_AP".
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class BsAutoWifiNetConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.f().a(SerializationService.class);
    BsAutoWifiNetConfigActivity substitute = (BsAutoWifiNetConfigActivity)target;
    substitute.mDeviceConfigInfo = (com.ys7.enterprise.linking.util.DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // A missing config only logs an error. Injection goes on and the field stays null.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + BsAutoWifiNetConfigActivity.class.getName() + "!");
    }
    // The field's current value is the default, so without a "MODE_AP" extra the flag keeps its
    // value, which is false on a fresh activity.
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);
  }
}
