/*
 * Copies three string extras from a DeviceSearchActivity's launching intent into its fields when
 * ARouter injects into it; the activity does this in initData before its presenter searches, so
 * the search sees these values.
 */
package com.ys7.enterprise.wificonfig.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DeviceSearchActivity, or the cast throws ClassCastException.
    DeviceSearchActivity substitute = (DeviceSearchActivity)target;
    // A missing extra leaves its field null, which the activity's getters turn into an empty
    // string.
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.deviceVerifyCode = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
  }
}
