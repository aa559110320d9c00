/*
 * Fills ResetStepTwoActivity's device configuration from the intent that started it;
 * ResetStepTwoActivity.initData triggers this through ARouter.inject before it reads the field.
 */
package com.ys7.enterprise.wificonfig.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class ResetStepTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetStepTwoActivity substitute = (ResetStepTwoActivity)target;
    // Reads the parcelable stored under "DEVICE_CONFIG", the same key the wificonfig screens use
    // with withParcelable when they navigate.
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
  }
}
