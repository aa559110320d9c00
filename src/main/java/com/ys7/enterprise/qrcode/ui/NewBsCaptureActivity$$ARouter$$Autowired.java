/*
 * Copies launch extras from the activity's intent into the scanner's @Autowired fields when
 * ARouter injects it. The int and boolean fields keep their current values if the extra is absent.
 * The three string fields become null when their extra is missing.
 */
package com.ys7.enterprise.qrcode.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewBsCaptureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a NewBsCaptureActivity; any other object throws
    // ClassCastException before a field is set.
    NewBsCaptureActivity substitute = (NewBsCaptureActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("EXTRA_FROM", substitute.from);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.mSerialNoStr = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.mSerialVeryCodeStr = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.captureType = substitute.getIntent().getIntExtra("CAPTURE_TYPE", substitute.captureType);
  }
}
