/*
 * Copies the extras of the Intent that opened a DeviceSearchActivity into that activity's fields
 * when ARouter injects it. Each of the four string fields is overwritten, and becomes null when
 * its extra is absent. Each of the three boolean fields keeps its current value when its extra is
 * missing.
 */
package com.ys7.enterprise.linking.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceSearchActivity substitute = (DeviceSearchActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.deviceVerifyCode = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.appId = substitute.getIntent().getStringExtra("APP_ID");
    // The field itself is the fallback, so a flag the caller leaves out stays at its declared
    // default of false.
    substitute.fromInput = substitute.getIntent().getBooleanExtra("FROM_INPUT", substitute.fromInput);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.isDetector = substitute.getIntent().getBooleanExtra("IS_DETECTOR", substitute.isDetector);
  }
}
