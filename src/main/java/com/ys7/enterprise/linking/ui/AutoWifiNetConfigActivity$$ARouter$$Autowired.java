/*
 * Copies extras from the activity's launching intent into its fields when ARouter injection runs
 * on it. It sets the device config parcel, the AP-mode and network flags, the device JSON and the
 * serial. The two boolean flags keep their current field values when their extra is absent, and a
 * missing config is only logged, not rejected.
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class AutoWifiNetConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiNetConfigActivity substitute = (AutoWifiNetConfigActivity)target;
    substitute.mDeviceConfigInfo = substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiNetConfigActivity.class.getName() + "!");
    }
    substitute.isModeAp = substitute.getIntent().getBooleanExtra("MODE_AP", substitute.isModeAp);
    substitute.deviceJson = substitute.getIntent().getStringExtra("DEVICE_JSON");
    substitute.isBs = substitute.getIntent().getBooleanExtra("DEVICE_IS_NET", substitute.isBs);
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
  }
}
