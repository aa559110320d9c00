/*
 * Copies the launch Intent's extras into the matching fields of a BsDeviceSearchActivity when
 * ARouter injects it, so the activity must call ARouter's inject before it reads those fields.
 * Each String extra becomes null when it is absent. Each boolean extra falls back to the field's
 * current value.
 */
package com.ys7.enterprise.linking.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BsDeviceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The router looks this up again on every injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BsDeviceSearchActivity substitute = (BsDeviceSearchActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.deviceVerifyCode = substitute.getIntent().getStringExtra("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getIntent().getStringExtra("DEVICE_TYPE");
    substitute.appId = substitute.getIntent().getStringExtra("APP_ID");
    // The field itself is passed as the default, so it keeps its prior value (false unless set
    // elsewhere) when FROM_INPUT is missing.
    substitute.fromInput = substitute.getIntent().getBooleanExtra("FROM_INPUT", substitute.fromInput);
    substitute.isRescanHikDevice = substitute.getIntent().getBooleanExtra("IS_RESCAN_HIK_DEVICE", substitute.isRescanHikDevice);
    substitute.isDetector = substitute.getIntent().getBooleanExtra("IS_DETECTOR", substitute.isDetector);
  }
}
