/*
 * Copies intent extras into a SelectDeviceRemindActivity when ARouter injects it: DEVICE_SERIAL as
 * a string, vioceInfo as a serialized VoiceInfo, and CAMERA_NO and SOUND_INDEX as ints.
 */
package com.ys7.enterprise.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.VoiceInfo;

public class SelectDeviceRemindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectDeviceRemindActivity substitute = (SelectDeviceRemindActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    substitute.voiceInfo = (VoiceInfo)substitute.getIntent().getSerializableExtra("vioceInfo");
    // Each int extra falls back to the field's current value, so an absent CAMERA_NO or
    // SOUND_INDEX leaves that field unchanged.
    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
    substitute.mIndex = substitute.getIntent().getIntExtra("SOUND_INDEX", substitute.mIndex);
  }
}
