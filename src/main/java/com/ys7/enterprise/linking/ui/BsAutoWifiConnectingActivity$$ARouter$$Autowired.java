/*
 * Copies the routed intent extras into a BsAutoWifiConnectingActivity through ARouter's ISyringe
 * contract. The activity calls ARouter inject from initData before startConfig reads these two
 * fields.
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class BsAutoWifiConnectingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BsAutoWifiConnectingActivity substitute = (BsAutoWifiConnectingActivity)target;
    // DEVICE_CONFIG is declared required, but a missing parcel only produces an error log. The
    // field stays null, and startConfig then finishes the activity.
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + BsAutoWifiConnectingActivity.class.getName() + "!");
    }
    // Passing the field's current value as the default leaves isModeAp unchanged when MODE_AP is
    // absent.
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);

  }
}
