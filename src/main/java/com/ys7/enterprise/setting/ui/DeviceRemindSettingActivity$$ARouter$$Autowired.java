/*
 * Copies the launch Intent's extras into the matching fields of DeviceRemindSettingActivity when
 * ARouter injects it. Each int and boolean read passes the field's current value as the default,
 * so a missing extra leaves that field unchanged. The serial string has no default and becomes
 * null when its extra is absent.
 */
package com.ys7.enterprise.setting.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceRemindSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with any target other than
    // DeviceRemindSettingActivity.
    DeviceRemindSettingActivity substitute = (DeviceRemindSettingActivity)target;
    // Extra keys must match the names given in the activity's @Autowired annotations, or the value
    // is silently skipped.
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    // Passing the field as the default keeps its initial value of 0 or false when the caller did
    // not supply the extra.
    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
    substitute.alarmSoundMode = substitute.getIntent().getIntExtra("alarmSoundMode", substitute.alarmSoundMode);
    substitute.status = substitute.getIntent().getBooleanExtra("status", substitute.status);
    substitute.isSupportSupportAlarmVoice = substitute.getIntent().getBooleanExtra("isSupportSupportAlarmVoice", substitute.isSupportSupportAlarmVoice);
    substitute.isSupportCustomVoice = substitute.getIntent().getBooleanExtra("isSupportCustomVoice", substitute.isSupportCustomVoice);
    substitute.isSupportLightActivityRemind = substitute.getIntent().getBooleanExtra("isSupportLightActivityRemind", substitute.isSupportLightActivityRemind);
    substitute.isSupportVolumnSet = substitute.getIntent().getBooleanExtra("isSupportVolumnSet", substitute.isSupportVolumnSet);
    substitute.isgetSupportCustomPlan = substitute.getIntent().getBooleanExtra("isgetSupportCustomPlan", substitute.isgetSupportCustomPlan);
  }
}
