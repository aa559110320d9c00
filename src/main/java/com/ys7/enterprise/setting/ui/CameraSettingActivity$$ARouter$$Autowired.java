/*
 * Copies launch Intent extras into the @Autowired fields of a CameraSettingActivity when ARouter
 * inject runs on it; any other target type fails the cast. An absent IS_TRUST or CAMERA_NO leaves
 * the field's current value, while an absent CAMERA_BEAN or DEVICE_SERIAL sets null.
 */
package com.ys7.enterprise.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.app.DeviceBean;

public class CameraSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraSettingActivity substitute = (CameraSettingActivity)target;
    substitute.isTrust = substitute.getIntent().getBooleanExtra("IS_TRUST", substitute.isTrust);

    substitute.mDeviceBean = (DeviceBean) substitute.getIntent().getParcelableExtra("CAMERA_BEAN");

    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");

    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
  }
}
