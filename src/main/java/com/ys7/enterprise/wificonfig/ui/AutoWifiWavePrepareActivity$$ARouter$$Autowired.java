/*
 * Fills the prepare screen's mDeviceConfigInfo from the Parcelable extra "DEVICE_CONFIG" of its
 * launching intent whenever ARouter inject is called on that activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class AutoWifiWavePrepareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoWifiWavePrepareActivity substitute = (AutoWifiWavePrepareActivity)target;
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // A missing extra is only logged, so the field stays null and the screen still opens.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoWifiWavePrepareActivity.class.getName() + "!");
    }
  }
}
