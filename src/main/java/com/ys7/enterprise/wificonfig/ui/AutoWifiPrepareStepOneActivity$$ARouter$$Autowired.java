/*
 * Copies the launching intent's "DEVICE_CONFIG" parcelable extra into
 * AutoWifiPrepareStepOneActivity.mDeviceConfigInfo when ARouter injects that activity, after first
 * looking up the SerializationService through ARouter.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class AutoWifiPrepareStepOneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiPrepareStepOneActivity substitute = (AutoWifiPrepareStepOneActivity)target;
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // A missing extra is only logged, not thrown, so the field stays null and the activity's later
    // code has to cope with that.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiPrepareStepOneActivity.class.getName() + "!");
    }
  }
}
