/*
 * Copies the launch intent's extras into the matching fields of a BsCaptureActivity, one fixed key
 * for each field.
 */
package com.ys7.enterprise.qrcode.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BsCaptureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.f().navigation(SerializationService.class);
    BsCaptureActivity substitute = (BsCaptureActivity)target;
    // A missing int or boolean extra falls back to the field's current value, so a field default
    // survives. The three string extras below become null when missing.
    substitute.from = substitute.getIntent().getIntExtra("EXTRA_FROM", substitute.from);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.mSerialNoStr = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.mSerialVeryCodeStr = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.captureType = substitute.getIntent().getIntExtra("CAPTURE_TYPE", substitute.captureType);
  }
}
