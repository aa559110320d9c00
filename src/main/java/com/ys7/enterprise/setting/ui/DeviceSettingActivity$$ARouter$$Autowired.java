/*
 * Copies the DeviceSettingActivity route's intent extras into its @Autowired fields when
 * ARouter.getInstance().inject is called on the activity, which initData does as its first step.
 */
package com.ys7.enterprise.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceSettingActivity substitute = (DeviceSettingActivity)target;
    // Primitive extras fall back to the field's current value, so an absent IS_NVR, IS_TRUST or
    // CAMERA_ID leaves false or 0. An absent DEVICE_NAME gives null.
    substitute.isNvr = substitute.getIntent().getBooleanExtra("IS_NVR", substitute.isNvr);
    substitute.isTrust = substitute.getIntent().getBooleanExtra("IS_TRUST", substitute.isTrust);
    substitute.deviceName = substitute.getIntent().getStringExtra("DEVICE_NAME");
    substitute.cameraId = substitute.getIntent().getLongExtra("CAMERA_ID", substitute.cameraId);
  }
}
